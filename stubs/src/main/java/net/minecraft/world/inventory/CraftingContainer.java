// Stand-in for Minecraft 1.20.1: CraftingContainer, the slots of a crafting grid.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {
    private final List<ItemStack> items;

    public CraftingContainer(int width, int height) { items = new ArrayList<>(Collections.nCopies(width * height, ItemStack.f_41583_)); }

    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    /**
     * Unlike Minecraft, this does not make the menu recheck its recipe.
     */
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
