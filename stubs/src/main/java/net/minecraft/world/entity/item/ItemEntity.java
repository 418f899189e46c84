// Stand-in for Minecraft 1.20.1 with Forge 47: ItemEntity, a dropped stack; its item's onEntityItemUpdate runs each tick.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack stack;
    private int age;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        setPos(x, y, z);
        this.stack = stack;
    }

    @Override
    public void tick() {
        if (stack.m_41619_()) { m_146870_(); return; }
        if (stack.m_41720_().onEntityItemUpdate(stack, this)) return;
        super.tick();
        // Despawns after 5 minutes, as in the game.
        if (++age >= 6000 && !isRemoved()) m_146870_();
    }
}
