/*
 * Block item drawn by a BPKMDisplayItemRenderer. createRenderer is client-only, and GunDisplayItem
 * calls it on the first getCustomRenderer request, so the server never builds one.
 */
package net.taltenix.faw.block.display;

import net.taltenix.faw.block.renderer.BPKMDisplayItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BPKMDisplayItem extends GunDisplayItem {
	public BPKMDisplayItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected BlockEntityWithoutLevelRenderer createRenderer() {
		return new BPKMDisplayItemRenderer();
	}
}
