// Stand-in for Minecraft 1.20.1: Player, with inventory, inventory menu and chat messages.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.PlayerInvWrapper;
import standin.Host;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu f_36095_ = new InventoryMenu(this);
    private final LazyOptional<PlayerInvWrapper> invHandler = LazyOptional.of(() -> new PlayerInvWrapper(inventory));

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }
    @Override public String m_6302_() { return name; }
    /**
     * This is fixed at standing height; Minecraft's eye height drops with pose, such as crouching.
     */
    @Override public float getEyeHeight() { return 1.62f; }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    // What the player sees: lines for the host's output.
    public void m_5661_(Component message, boolean actionBar) { Host.seen.add((actionBar ? "actionbar: " : "chat: ") + message.getString()); }
    public void displayClientMessage(Component message, boolean actionBar) { m_5661_(message, actionBar); }

    // Closes the open container menu; the player's own inventory menu needs nothing (the client side closes its screen).
    public void m_6915_() {}

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The side is ignored here; Forge's Player gives the main slots for a vertical side, armor
        // and offhand for a horizontal one, and only while alive.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return invHandler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag);
        tag.put("Inventory", inventory.save());
        tag.m_128405_("SelectedItemSlot", inventory.selected);
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        inventory.load(tag.getCompound("Inventory"));
        inventory.selected = tag.m_128451_("SelectedItemSlot");
    }
}
