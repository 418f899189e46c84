// Stand-in for Minecraft 1.20.1: CreativeModeInventoryScreen, the creative inventory screen.
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen extends AbstractContainerScreen {
	public CreativeModeInventoryScreen() {
		super("creative");
	}
}
