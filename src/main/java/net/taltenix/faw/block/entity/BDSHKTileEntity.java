/*
 * Block entity of the BDSHK mount. Each instance looks up the registered FawModBlockEntities.BDSHK
 * type when built and takes all its behaviour from GunMountTileEntity.
 */
package net.taltenix.faw.block.entity;

import net.taltenix.faw.init.FawModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BDSHKTileEntity extends GunMountTileEntity {
	public BDSHKTileEntity(BlockPos pos, BlockState state) {
		super(FawModBlockEntities.BDSHK.get(), pos, state);
	}
}
