/*
 * Counts and removes a chosen item from an entity's inventory. The item is looked up in the Forge
 * item registry by its string ID, and its stack sizes are summed over every slot of the entity's
 * ITEM_HANDLER capability. For a Player, m_36022_ is then called on its inventory with a predicate
 * matching that item and the requested amount. getItemCountInInventory uses the same summing loop
 * without removing anything.
 */
package net.taltenix.faw.utils;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;

public class AmmoUtils {
	public static void execute(LevelAccessor world, Entity entity) {
		// This overload fixes the item to minecraft:dirt and the amount to 100.
		execute(world, entity, "minecraft:dirt", 100);
	}

	public static void execute(LevelAccessor world, Entity entity, String itemID, int amount) {
		if (entity == null || itemID == null || itemID.isEmpty())
			return;

		// new ResourceLocation throws on a malformed ID, so itemID must be a valid namespace:path
		// string.
		Item targetItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemID));
		if (targetItem == null)
			return;

		// An AtomicInteger holds the sum because the lambda passed to ifPresent cannot reassign a
		// local; without the capability the count stays 0.
		AtomicInteger totalCount = new AtomicInteger(0);
		entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
			for (int i = 0; i < handler.getSlots(); i++) {
				ItemStack stack = handler.getStackInSlot(i);
				if (stack.m_41720_() == targetItem)
					totalCount.addAndGet(stack.m_41613_());
			}
		});

		// Both branches make the same call, and one of >= and <= always holds, so every Player
		// gets the removal call whatever the count. For example, with 30 matching items and amount
		// 100, the second branch runs.
		if (totalCount.get() >= amount && entity instanceof Player _other) {
			_other.m_150109_().m_36022_(
				item -> item.m_41720_() == targetItem, 
				amount,
				_other.f_36095_.m_39730_()
			);
		} else if (totalCount.get() <= amount && entity instanceof Player _other) {
			_other.m_150109_().m_36022_(
				item -> item.m_41720_() == targetItem, 
				amount,
				_other.f_36095_.m_39730_()
			);
		}
	}

	public static int getItemCountInInventory(Entity entity, Item item) {
		if (entity == null || item == null)
			return 0;
		AtomicInteger count = new AtomicInteger(0);
		entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
			for (int i = 0; i < handler.getSlots(); i++) {
				ItemStack stack = handler.getStackInSlot(i);
				if (stack.m_41720_() == item)
					count.addAndGet(stack.m_41613_());
			}
		});
		return count.get();
	}

	/**
	 * Resolves the ID through the registry and delegates to the Item overload, returning 0 for a
	 * null lookup.
	 */
	public static int getItemCountInInventory(Entity entity, String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			return 0;
		return getItemCountInInventory(entity, item);
	}
}
