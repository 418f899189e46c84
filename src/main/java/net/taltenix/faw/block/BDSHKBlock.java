/*
 * Mount block for the D_SH_K gun. It hands GunMountBlock that item and the BDSHK block entity
 * type, and creates a BDSHKTileEntity for each placed block.
 */
package net.taltenix.faw.block;

import net.taltenix.faw.block.entity.BDSHKTileEntity;
import net.taltenix.faw.init.FawModBlockEntities;
import net.taltenix.faw.init.FawModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BDSHKBlock extends GunMountBlock {
	public BDSHKBlock() {
		super(FawModItems.D_SH_K, FawModBlockEntities.BDSHK);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BDSHKTileEntity(pos, state);
	}
}
