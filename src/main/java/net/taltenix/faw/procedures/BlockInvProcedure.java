/*
 * On the client, at the start of every tick, checks the camera's entity: while its
 * player-variables capability has isMounted set and the open screen is a container screen, m_6915_
 * is called on that player, so the screen is handled again on each tick it stays open.
 */
package net.taltenix.faw.procedures;

import javax.annotation.Nullable;

import net.taltenix.faw.network.FawModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class BlockInvProcedure {
	@SubscribeEvent
	public static void updateWorldTick(TickEvent.ClientTickEvent event) {
		// ClientTickEvent fires in both START and END phases, so this keeps the work to once per
		// tick.
		if (event.phase != TickEvent.Phase.START)
			return;
		Minecraft minecraft = Minecraft.m_91087_();
		ClientLevel world = minecraft.f_91073_;
		Entity entity = minecraft.f_91063_.m_109153_().m_90592_();
		// The level is null until one is loaded, so nothing runs while no world is open.
		if (world != null && entity != null) {
			execute(event, entity);
		}
	}

	/**
	 * Entry for callers that have no event; it shares the private method below.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// When the capability is missing, orElse gives a fresh PlayerVariables, so the check then
		// uses that object's default isMounted.
		if ((entity.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FawModVariables.PlayerVariables())).isMounted == true) {
			if (Minecraft.m_91087_().f_91080_ instanceof CreativeModeInventoryScreen) {
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else if (Minecraft.m_91087_().f_91080_ instanceof InventoryScreen) {
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else if (Minecraft.m_91087_().f_91080_ instanceof HorseInventoryScreen) {
				if (entity instanceof Player _player)
					_player.m_6915_();
			} else if (Minecraft.m_91087_().f_91080_ instanceof AbstractContainerScreen) {
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
