// Stand-in for Minecraft 1.20.1 with Forge 47: Item, with Forge's client-extension and item-entity hooks.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final Rarity rarity;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.rarity = properties.rarity;
    }

    public Item m_5456_() { return this; }
    public int getMaxStackSize() { return maxStackSize; }

    // Called each tick for a stack in an entity's inventory.
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    // Forge: hands the item's client extensions (its renderer) to the game; none by default.
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    // Forge: runs each tick of a dropped stack; true skips the item entity's own tick.
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) { return false; }

    // Forge: whether swapping from oldStack to newStack replays the equip animation.
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || oldStack != newStack;
    }

    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int max) { maxStackSize = max; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
    }
}
