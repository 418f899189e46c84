// Stand-in for Minecraft 1.20.1: InventoryScreen, the inventory inventory screen.
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen extends AbstractContainerScreen {
	public InventoryScreen() {
		super("inventory");
	}
}
