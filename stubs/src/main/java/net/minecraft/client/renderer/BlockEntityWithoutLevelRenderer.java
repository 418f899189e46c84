// Stand-in for Minecraft 1.20.1: BlockEntityWithoutLevelRenderer, the custom item renderer base.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
	// renderByItem; the game's own version draws nothing for items without a special model.
	public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers,
			int light, int overlay) {
	}
}
