/*
 * Gives client code the f_91074_ and f_91073_ fields of the Minecraft instance from m_91087_;
 * @OnlyIn(Dist.CLIENT) limits the class to the client distribution.
 */
package net.taltenix.faw.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientUtil {
	public static Player getClientPlayer() {
		return Minecraft.m_91087_().f_91074_;
	}

	public static Level getLevel() {
		return Minecraft.m_91087_().f_91073_;
	}
}
