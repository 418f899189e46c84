/*
 * Block item drawn by a BDSHKDisplayItemRenderer. createRenderer is client-only, and
 * GunDisplayItem calls it on the first getCustomRenderer request, so the server never builds one.
 */
package net.taltenix.faw.block.display;

import net.taltenix.faw.block.renderer.BDSHKDisplayItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BDSHKDisplayItem extends GunDisplayItem {
	public BDSHKDisplayItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected BlockEntityWithoutLevelRenderer createRenderer() {
		return new BDSHKDisplayItemRenderer();
	}
}
