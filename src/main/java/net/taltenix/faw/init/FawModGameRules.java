/*
 * Holds the key of one boolean rule, "mgArcadeMode", in the MISC category, built with false as its
 * starting value.
 */
package net.taltenix.faw.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FawModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> MG_ARCADE_MODE = GameRules.m_46189_("mgArcadeMode", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
}
