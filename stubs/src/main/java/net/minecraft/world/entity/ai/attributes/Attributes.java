// Stand-in for Minecraft 1.20.1: Attributes, the vanilla attributes the mod uses.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute("minecraft:generic.movement_speed");
}
