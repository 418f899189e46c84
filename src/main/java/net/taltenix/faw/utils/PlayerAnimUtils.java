/*
 * Plays a named animation on a player. When the level's m_5776_ check is true, it applies the
 * animation through SetupAnimationsProcedure and records the name in lastPlayerAnim. Otherwise,
 * for a Player in a ServerLevel, it sends a FawModAnimationMessage with the name and entity id to
 * each connection passing both checks. The static fields are shared by every caller in the JVM.
 */
package net.taltenix.faw.utils;

import java.util.List;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.procedures.SetupAnimationsProcedure;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkDirection;

public class PlayerAnimUtils {
	public static String lastPlayerAnim = "";
	public static boolean isAnimating = false;
	public static double animStart = -1;

	public static void setPlayerAnim(String anim) {
		lastPlayerAnim = anim;
	}

	public static void Animating(boolean value) {
		isAnimating = value;
	}

	public static void setStart(double value) {
		animStart = value;
	}

	public static void playAnimation(Entity entity, String anim, LevelAccessor world, boolean rep) {
		if (entity == null)
			return;
		// A repeat of the recorded name is skipped. Only the m_5776_ branch of this method records
		// a name, so on the other side this check filters nothing unless setPlayerAnim is called
		// elsewhere.
		if (lastPlayerAnim.equals(anim))
			return;

		if (world.m_5776_()) {
			// The cast requires a Player here; any other entity type makes it throw
			// ClassCastException.
			SetupAnimationsProcedure.setAnimationClientside((Player) entity, anim, rep);
			setPlayerAnim(anim);
		}

		if (!world.m_5776_() && entity instanceof Player) {
			if (world instanceof ServerLevel level) {
				List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
				// Iteration holds the list's monitor, so code that also synchronizes on it cannot
				// change it mid-loop.
				synchronized (connections) {
					// rep is not forwarded to clients; each message carries false.
					for (Connection connection : connections) {
						if (!connection.m_129537_() && connection.m_129536_()) {
							// Send animation to all valid connections
							FawMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.FawModAnimationMessage(Component.m_237113_(anim)
								, entity.m_19879_(), false), connection, NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
			}
		}
	}
}
