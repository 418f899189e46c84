/*
 * Block entity of the M2B mount. Each instance looks up the registered FawModBlockEntities.BM_2_B
 * type when built and takes all its behaviour from GunMountTileEntity.
 */
package net.taltenix.faw.block.entity;

import net.taltenix.faw.init.FawModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BM2BTileEntity extends GunMountTileEntity {
	public BM2BTileEntity(BlockPos pos, BlockState state) {
		super(FawModBlockEntities.BM_2_B.get(), pos, state);
	}
}
