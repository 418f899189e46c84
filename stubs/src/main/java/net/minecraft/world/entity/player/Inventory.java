// Stand-in for Minecraft 1.20.1: Inventory, a player's 36 main slots (0-8 hotbar), 4 armor slots and offhand (slot 40).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Inventory implements Container {
    public final List<ItemStack> items = slots(36), armor = slots(4), offhand = slots(1);
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }

    private static List<ItemStack> slots(int n) { return new ArrayList<>(Collections.nCopies(n, ItemStack.f_41583_)); }

    public int getContainerSize() { return 41; }
    public ItemStack getSelected() { return items.get(selected); }

    public ItemStack getItem(int slot) {
        for (List<ItemStack> c : compartments) { if (slot < c.size()) return c.get(slot); slot -= c.size(); }
        return ItemStack.f_41583_;
    }

    public void setItem(int slot, ItemStack stack) {
        for (List<ItemStack> c : compartments) { if (slot < c.size()) { c.set(slot, stack); return; } slot -= c.size(); }
    }

    // Merges into matching stacks, then fills free main slots; the given stack shrinks by what was taken.
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack s = items.get(i);
            if (!s.m_41619_() && ItemStack.isSameItemSameTags(s, stack)) {
                int n = Math.min(stack.m_41613_(), s.getMaxStackSize() - s.m_41613_());
                s.grow(n);
                stack.shrink(n);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                int n = Math.min(stack.m_41613_(), stack.getMaxStackSize());
                ItemStack put = stack.copy();
                put.setCount(n);
                items.set(i, put);
                stack.shrink(n);
            }
        }
        // This is true only when all of the stack fit; Minecraft's add returns true when any was
        // taken, and it tries the selected slot and offhand first.
        return stack.m_41619_();
    }

    // Removes up to max matching items (max < 0: all, max 0: only counts) from every slot and the
    // crafting grid; returns how many matched.
    public int m_36022_(Predicate<ItemStack> predicate, int max, Container craftSlots) {
        // Minecraft also takes from the stack on the menu cursor; this stub does not.
        int n = 0;
        boolean simulate = max == 0;
        for (int i = 0; i < getContainerSize(); i++) n += take(this, i, predicate, max < 0 ? -1 : max - n, simulate);
        for (int i = 0; i < craftSlots.getContainerSize(); i++) n += take(craftSlots, i, predicate, max < 0 ? -1 : max - n, simulate);
        return n;
    }

    private static int take(Container c, int slot, Predicate<ItemStack> predicate, int max, boolean simulate) {
        ItemStack s = c.getItem(slot);
        if (s.m_41619_() || !predicate.test(s)) return 0;
        int n = max < 0 ? s.m_41613_() : Math.min(max, s.m_41613_());
        if (!simulate) {
            s.shrink(n);
            if (s.m_41619_()) c.setItem(slot, ItemStack.f_41583_);
        }
        return n;
    }

    // Saved form: one compound per non-empty slot, keyed by slot number.
    public CompoundTag save() {
        // Minecraft writes a list of stacks with Slot bytes instead of this compound keyed by slot
        // index.
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack s = getItem(i);
            if (s.m_41619_()) continue;
            CompoundTag t = new CompoundTag();
            t.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_())));
            t.m_128405_("Count", s.m_41613_());
            if (s.m_41783_() != null) t.put("tag", s.m_41783_().m_6426_());
            tag.put(Integer.toString(i), t);
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        // Minecraft clears every slot before loading; here, slots missing from the tag keep their
        // stacks.
        for (String key : tag.getAllKeys()) {
            CompoundTag t = tag.getCompound(key);
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("id")));
            if (item == null) continue;
            ItemStack s = new ItemStack(item, t.m_128451_("Count"));
            if (t.m_128441_("tag")) s.m_41751_(t.getCompound("tag").m_6426_());
            setItem(Integer.parseInt(key), s);
        }
    }
}
