/*
 * Block item drawn by a BM2BDisplayItemRenderer. createRenderer is client-only, and GunDisplayItem
 * calls it on the first getCustomRenderer request, so the server never builds one.
 */
package net.taltenix.faw.block.display;

import net.taltenix.faw.block.renderer.BM2BDisplayItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BM2BDisplayItem extends GunDisplayItem {
	public BM2BDisplayItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected BlockEntityWithoutLevelRenderer createRenderer() {
		return new BM2BDisplayItemRenderer();
	}
}
