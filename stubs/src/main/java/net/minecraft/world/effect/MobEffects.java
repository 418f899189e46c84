// Stand-in for Minecraft 1.20.1: MobEffects, the vanilla effects the mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19603_ = new MobEffect("jump_boost");
    public static final MobEffect MOVEMENT_SLOWDOWN = new MobEffect("slowness");
}
