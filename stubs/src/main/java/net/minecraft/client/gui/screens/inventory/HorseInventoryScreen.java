// Stand-in for Minecraft 1.20.1: HorseInventoryScreen, the horse inventory screen.
package net.minecraft.client.gui.screens.inventory;

public class HorseInventoryScreen extends AbstractContainerScreen {
	public HorseInventoryScreen() {
		super("horse");
	}
}
