/*
 * Mount block for the PKM gun. It hands GunMountBlock that item and the BPKM block entity type,
 * and creates a BPKMTileEntity for each placed block.
 */
package net.taltenix.faw.block;

import net.taltenix.faw.block.entity.BPKMTileEntity;
import net.taltenix.faw.init.FawModBlockEntities;
import net.taltenix.faw.init.FawModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BPKMBlock extends GunMountBlock {
	public BPKMBlock() {
		super(FawModItems.PKM, FawModBlockEntities.BPKM);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BPKMTileEntity(pos, state);
	}
}
