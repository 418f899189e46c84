// Stand-in for Minecraft 1.20.1: InventoryMenu, the player's own menu with its 2x2 crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public class InventoryMenu {
    private final Player owner;
    private final CraftingContainer craftSlots = new CraftingContainer(2, 2);

    public InventoryMenu(Player owner) { this.owner = owner; }

    public CraftingContainer m_39730_() { return craftSlots; }
}
