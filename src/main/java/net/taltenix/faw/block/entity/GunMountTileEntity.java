package net.taltenix.faw.block.entity;

import net.taltenix.faw.procedures.CheckIfMountProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Shared part of the four gun block entities. blockstateNew is 1 while a mounted player stands in
 * the block, so the block model swaps to empty_bloc while the gun is in that player's hand.
 */
public abstract class GunMountTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public int blockstateNew = 0;

	protected GunMountTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public static void tick(Level world, BlockPos pos, BlockState state, GunMountTileEntity entity) {
		int value = 0;
		for (Player player : world.players()) {
			if (pos.equals(BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_())) && CheckIfMountProcedure.execute(player))
				value = 1;
		}
		entity.blockstateNew = value;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The block is static; no animation plays.
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
