/*
 * Block entity of the Gat50 mount. Each instance looks up the registered
 * FawModBlockEntities.B_GAT_50 type when built and takes all its behaviour from
 * GunMountTileEntity.
 */
package net.taltenix.faw.block.entity;

import net.taltenix.faw.init.FawModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BGat50TileEntity extends GunMountTileEntity {
	public BGat50TileEntity(BlockPos pos, BlockState state) {
		super(FawModBlockEntities.B_GAT_50.get(), pos, state);
	}
}
