// Stand-in for Minecraft 1.20.1: AbstractClientPlayer, a player as the client sees it (with a skin).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	private final ResourceLocation skin = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");

	protected AbstractClientPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	public ResourceLocation m_108560_() { // getSkinTextureLocation: the default skin, as offline
		return skin;
	}
}
