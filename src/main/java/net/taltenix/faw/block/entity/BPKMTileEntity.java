/*
 * Block entity of the PKM mount. Each instance looks up the registered FawModBlockEntities.BPKM
 * type when built and takes all its behaviour from GunMountTileEntity.
 */
package net.taltenix.faw.block.entity;

import net.taltenix.faw.init.FawModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BPKMTileEntity extends GunMountTileEntity {
	public BPKMTileEntity(BlockPos pos, BlockState state) {
		super(FawModBlockEntities.BPKM.get(), pos, state);
	}
}
