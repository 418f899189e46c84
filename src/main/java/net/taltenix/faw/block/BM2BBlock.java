/*
 * Mount block for the M_2_B gun. It hands GunMountBlock that item and the BM_2_B block entity
 * type, and creates a BM2BTileEntity for each placed block.
 */
package net.taltenix.faw.block;

import net.taltenix.faw.block.entity.BM2BTileEntity;
import net.taltenix.faw.init.FawModBlockEntities;
import net.taltenix.faw.init.FawModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BM2BBlock extends GunMountBlock {
	public BM2BBlock() {
		super(FawModItems.M_2_B, FawModBlockEntities.BM_2_B);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BM2BTileEntity(pos, state);
	}
}
