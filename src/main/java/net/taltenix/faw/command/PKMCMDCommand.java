/*
 * Registers faw_pkm_stats, gated by a level-2 check on the source, which takes the doubles dmg and
 * dist. It passes the level, the command context and the source's entity on to StatPKMProcedure.
 */
package net.taltenix.faw.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.taltenix.faw.procedures.StatPKMProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PKMCMDCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("faw_pkm_stats")
				.requires(s -> s.m_6761_(2))
						.then(Commands.m_82129_("dmg", DoubleArgumentType.doubleArg(0))
								.then(Commands.m_82129_("dist", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();

									Entity entity = arguments.getSource().m_81373_();

									// With no source entity, a fake player for the server level
									// takes its place; if the level is not a ServerLevel, null is
									// passed.
									if (entity == null && world instanceof ServerLevel server)
										entity = FakePlayerFactory.getMinecraft(server);

									StatPKMProcedure.execute(world, arguments, entity);

									return 0;
								}))));
	}
}
