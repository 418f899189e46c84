// Stand-in for Minecraft 1.20.1: AttributeMap, the attributes an entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new IdentityHashMap<>();

    /**
     * Minecraft's map takes attributes from a supplier, not add.
     */
    public void add(Attribute attribute, double base) { instances.put(attribute, new AttributeInstance(base)); }
    public boolean m_22171_(Attribute a) { return instances.containsKey(a); }
    @Nullable public AttributeInstance getInstance(Attribute a) { return instances.get(a); }
}
