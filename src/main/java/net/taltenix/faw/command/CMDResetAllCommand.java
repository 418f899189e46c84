/*
 * Registers faw_restore_stats, a command with no arguments. A level-2 check on the source gates
 * it, and it passes the source's level and entity to ResetAllStatsProcedure.
 */
package net.taltenix.faw.command;

import net.taltenix.faw.procedures.ResetAllStatsProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CMDResetAllCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("faw_restore_stats")
						.requires(s -> s.m_6761_(2)).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();

							Entity entity = arguments.getSource().m_81373_();

							// A source without an entity gets a Forge fake player for the server
							// level; on a level that is not a ServerLevel, null is passed on.
							if (entity == null && world instanceof ServerLevel server)
								entity = FakePlayerFactory.getMinecraft(server);

							ResetAllStatsProcedure.execute(world, entity);

						// Returns 0 as the command result, whatever the procedure did.
						return 0;
					}));
	}
}
