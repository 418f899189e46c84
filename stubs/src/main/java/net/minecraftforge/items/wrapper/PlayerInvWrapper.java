// Stand-in for Forge 47: PlayerInvWrapper, the item handler over a player's inventory (main slots, then offhand).
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class PlayerInvWrapper implements IItemHandler {
    private final Inventory inv;

    public PlayerInvWrapper(Inventory inv) { this.inv = inv; }

    public int getSlots() { return inv.getContainerSize(); }
    public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }
}
