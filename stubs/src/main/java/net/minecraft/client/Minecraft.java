// Stand-in for Minecraft 1.20.1: Minecraft, the client singleton (one per joined world here).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
	private static Minecraft instance;
	// Official and SRG names of one field are kept equal by setPlayer/setLevel.
	public LocalPlayer f_91074_, player;
	public ClientLevel f_91073_, level;
	public final Options f_91066_, options;
	public Screen f_91080_; // the open screen, null in game
	public final GameRenderer f_91063_ = new GameRenderer();
	public final Font font = new Font();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private float partialTick;

	public Minecraft() {
		f_91066_ = options = new Options();
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void setPlayer(LocalPlayer p) {
		f_91074_ = player = p;
		f_91063_.m_109153_().setEntity(p);
	}

	public void setLevel(ClientLevel l) {
		f_91073_ = level = l;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public void setPartialTick(float partialTick) {
		this.partialTick = partialTick;
	}

	public float m_91296_() { // getFrameTime
		return partialTick;
	}
}
