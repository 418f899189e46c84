// Stand-in for Minecraft 1.20.1: EntityRenderDispatcher, finds the renderer of an entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
	private final PlayerRenderer playerRenderer = new PlayerRenderer();

	// Only players have a renderer here; other entities are not drawn by the stand-in.
	public EntityRenderer<?> m_114382_(Entity entity) {
		return entity instanceof Player ? playerRenderer : null;
	}
}
