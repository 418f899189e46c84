// Stand-in for Minecraft 1.20.1: DamageSources, the common damage sources of a level.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic", null);

    public DamageSource m_269264_() { return generic; }
}
