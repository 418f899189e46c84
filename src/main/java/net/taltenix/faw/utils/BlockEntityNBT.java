/*
 * Stores and reads int and double values under string keys in the persistent data of the block
 * entity at a position. The setters act only when the level's m_5776_ check is false: they write
 * the value, call m_6596_ on the block entity, then call sync. sync passes the block's current
 * state as both the old and the new state to m_7260_ with flags 3. The getters fall back to a
 * caller-supplied default.
 */
package net.taltenix.faw.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityNBT {
	public static void setInt(LevelAccessor world, BlockPos pos, String key, int value) {
		if (!world.m_5776_()) {
			BlockEntity be = world.m_7702_(pos);
			// A position without a block entity is ignored, so nothing is stored and sync is not
			// called.
			if (be != null) {
				CompoundTag nbt = be.getPersistentData();
				nbt.m_128405_(key, value);
				be.m_6596_();
				sync(world, pos);
			}
		}
	}

	public static int getInt(LevelAccessor world, BlockPos pos, String key, int defaultValue) {
		BlockEntity be = world.m_7702_(pos);
		// A missing block entity or key yields defaultValue.
		return be != null && be.getPersistentData().m_128441_(key) ? be.getPersistentData().m_128451_(key) : defaultValue;
	}

	public static void setDouble(LevelAccessor world, BlockPos pos, String key, double value) {
		if (!world.m_5776_()) {
			BlockEntity be = world.m_7702_(pos);
			if (be != null) {
				CompoundTag nbt = be.getPersistentData();
				nbt.m_128347_(key, value);
				be.m_6596_();
				sync(world, pos);
			}
		}
	}

	public static double getDouble(LevelAccessor world, BlockPos pos, String key, double defaultValue) {
		BlockEntity be = world.m_7702_(pos);
		// The key is checked first, so an absent key returns defaultValue rather than whatever
		// m_128459_ would give for it.
		return be != null && be.getPersistentData().m_128441_(key) ? be.getPersistentData().m_128459_(key) : defaultValue;
	}

	private static void sync(LevelAccessor world, BlockPos pos) {
		// Only a Level can be synced; other LevelAccessor types skip m_7260_, though the value was
		// still written.
		if (world instanceof Level level) { 
			BlockState state = level.m_8055_(pos);
			level.m_7260_(pos, state, state, 3);
		}
	}
}
