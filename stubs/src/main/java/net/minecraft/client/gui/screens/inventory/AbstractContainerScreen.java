// Stand-in for Minecraft 1.20.1: AbstractContainerScreen, a screen over a container menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public class AbstractContainerScreen extends Screen {
	public AbstractContainerScreen(String title) {
		super(title);
	}
}
