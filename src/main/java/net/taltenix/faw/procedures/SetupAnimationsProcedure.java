/*
 * Lets the server tell clients which animation a given player is playing. FawModAnimationMessage
 * carries the animation name, the player's entity id and an override flag, and its handler finds
 * the matching player in the client level and stores the name and flag through
 * setAnimationClientside. The message is registered at common setup.
 */
package net.taltenix.faw.procedures;

import java.util.function.Supplier;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.utils.ClientUtil;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Keeps a player's current animation in its persistent data, where the player's renderer reads it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SetupAnimationsProcedure {
	public static void setAnimationClientside(Player player, String animation, boolean override) {
		if (player == null)
			return;
		// A later message for the same player overwrites both keys; nothing here clears them.
		player.getPersistentData().m_128359_("PlayerCurrentAnimation", animation);
		player.getPersistentData().m_128379_("PlayerAnimationOverride", override);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		FawMod.addNetworkMessage(FawModAnimationMessage.class, FawModAnimationMessage::buffer, FawModAnimationMessage::new, FawModAnimationMessage::handler);
	}

	/**
	 * Server to client: play the animation on the player with that entity id.
	 */
	public static class FawModAnimationMessage {
		private final Component animation;
		private final int target;
		private final boolean override;

		public FawModAnimationMessage(Component animation, int target, boolean override) {
			this.animation = animation;
			this.target = target;
			this.override = override;
		}

		public FawModAnimationMessage(FriendlyByteBuf buffer) {
			// Fields are read back in the order buffer writes them: the animation's string form,
			// then the id, then the flag. The animation is rebuilt from that plain string, so only
			// its text survives the trip.
			this.animation = Component.m_237113_(buffer.m_130277_());
			this.target = buffer.m_130242_();
			this.override = buffer.readBoolean();
		}

		public static void buffer(FawModAnimationMessage message, FriendlyByteBuf buffer) {
			buffer.m_130070_(message.animation.getString());
			buffer.m_130130_(message.target);
			buffer.writeBoolean(message.override);
		}

		public static void handler(FawModAnimationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				Level level = ClientUtil.getLevel();
				// A message that arrives before a client level exists is dropped.
				if (level == null)
					return;
				for (Player player : level.players()) {
					// Every player in the level is checked; if none has the id, nothing changes.
					if (player.m_19879_() == message.target)
						setAnimationClientside(player, message.animation.getString(), message.override);
				}
			});
			context.setPacketHandled(true);
		}
	}
}
