package net.taltenix.faw.block;

import java.util.function.Supplier;

import net.taltenix.faw.block.entity.GunMountTileEntity;
import net.taltenix.faw.network.FawModVariables;
import net.taltenix.faw.procedures.CheckIfMountProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Shared part of the four gun blocks. No collision, so the player stands inside the block while
 * mounted; CheckItemInHandProcedure unmounts once the player leaves a faw:mgs block.
 */
public abstract class GunMountBlock extends BaseEntityBlock {
	private final Supplier<Item> gun;
	private final Supplier<? extends BlockEntityType<?>> type;

	protected GunMountBlock(Supplier<Item> gun, Supplier<? extends BlockEntityType<?>> type) {
		super(BlockBehaviour.Properties.of().noCollission());
		this.gun = gun;
		this.type = type;
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only this block's own type ticks; the ticker keeps blockstateNew up to date.
		return type == this.type.get() ? (world, pos, blockstate, entity) -> GunMountTileEntity.tick(world, pos, blockstate, (GunMountTileEntity) entity) : null;
	}

	@Override
	public InteractionResult use(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Mounting happens on the server only; a mounted player's click changes nothing.
		if (!world.m_5776_() && !CheckIfMountProcedure.execute(entity)) {
			entity.teleportTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
			entity.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(gun.get()));
			{
				boolean _setval = true;
				entity.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.isMounted = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		return InteractionResult.SUCCESS;
	}
}
