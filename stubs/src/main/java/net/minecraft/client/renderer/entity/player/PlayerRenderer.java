// Stand-in for Minecraft 1.20.1: PlayerRenderer, draws players with a PlayerModel.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
	private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();

	public PlayerModel<AbstractClientPlayer> m_7200_() { // getModel
		return model;
	}
}
