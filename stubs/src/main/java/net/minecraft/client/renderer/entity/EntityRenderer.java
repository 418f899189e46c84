// Stand-in for Minecraft 1.20.1: EntityRenderer, the base of the per-type entity renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
}
