// Stand-in for Minecraft 1.20.1: AttributeInstance, an entity's value of one attribute (no modifiers here).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
    public double m_22115_() { return baseValue; }
    public void m_22100_(double v) { baseValue = v; }
}
