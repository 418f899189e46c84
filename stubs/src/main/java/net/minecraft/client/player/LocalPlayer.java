// Stand-in for Minecraft 1.20.1: LocalPlayer, the player this client controls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, int id, String name) {
		super(level, name);
		setId(id);
	}

	// Closing the container also closes the open screen.
	@Override
	public void m_6915_() {
		super.m_6915_();
		Minecraft mc = Minecraft.m_91087_();
		if (mc != null)
			mc.f_91080_ = null;
	}
}
