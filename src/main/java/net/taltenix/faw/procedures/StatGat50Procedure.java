/*
 * Handles a command that copies the "dmg" and "dist" double arguments into the GAT50 damage and
 * distance of the per-world MapVariables. It syncs after each field, then tells a calling Player
 * the stats changed.
 */
package net.taltenix.faw.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.taltenix.faw.network.FawModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class StatGat50Procedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The argument names must match those registered for the command, or getDouble throws; any
		// double, including negatives, is stored as given.
		FawModVariables.MapVariables.get(world).GAT50Damage = DoubleArgumentType.getDouble(arguments, "dmg");
		FawModVariables.MapVariables.get(world).syncData(world);
		FawModVariables.MapVariables.get(world).GAT50Distance = DoubleArgumentType.getDouble(arguments, "dist");
		FawModVariables.MapVariables.get(world).syncData(world);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Stats updated"), false);
	}
}
