/*
 * Mount block for the GAT_50 gun. It hands GunMountBlock that item and the B_GAT_50 block entity
 * type, and creates a BGat50TileEntity for each placed block.
 */
package net.taltenix.faw.block;

import net.taltenix.faw.block.entity.BGat50TileEntity;
import net.taltenix.faw.init.FawModBlockEntities;
import net.taltenix.faw.init.FawModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BGat50Block extends GunMountBlock {
	public BGat50Block() {
		super(FawModItems.GAT_50, FawModBlockEntities.B_GAT_50);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BGat50TileEntity(pos, state);
	}
}
