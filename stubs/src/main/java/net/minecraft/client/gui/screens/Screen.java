// Stand-in for Minecraft 1.20.1: Screen, an open GUI screen.
package net.minecraft.client.gui.screens;

public class Screen {
	public final String title;

	public Screen(String title) {
		this.title = title;
	}
}
