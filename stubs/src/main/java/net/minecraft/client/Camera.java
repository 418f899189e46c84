// Stand-in for Minecraft 1.20.1: Camera, the view point and the entity it follows.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Camera {
	private Entity entity;

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity m_90592_() {
		return entity;
	}
}
