/*
 * Tags item stacks with a random UUID string under the "uuid" key of the stack's tag. It can
 * create the tag on first read, replace it on request, or read it without creating anything.
 */
package net.taltenix.faw.utils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemUUIDHelper {
	private static final String UNIQUE_ID_TAG = "uuid";

	public static String getOrCreateUUIDString(ItemStack stack) {
		CompoundTag tag = stack.m_41784_();
		if (!tag.m_128441_(UNIQUE_ID_TAG)) {
			String uuid = UUID.randomUUID().toString();
			tag.m_128359_(UNIQUE_ID_TAG, uuid);
			stack.m_41751_(tag.m_6426_());
			return uuid;
		}
		return tag.m_128461_(UNIQUE_ID_TAG);
	}

	public static UUID getOrCreateUUID(ItemStack stack) {
		// UUID.fromString throws if the stored "uuid" text is not in UUID format.
		return UUID.fromString(getOrCreateUUIDString(stack));
	}

	public static void forceNewUUID(ItemStack stack) {
		CompoundTag tag = stack.m_41784_().m_6426_();
		tag.m_128359_(UNIQUE_ID_TAG, UUID.randomUUID().toString());
		stack.m_41751_(tag);
	}

	public static String getUUIDString(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		if (tag != null && tag.m_128441_(UNIQUE_ID_TAG))
			return tag.m_128461_(UNIQUE_ID_TAG);
		// Unlike getOrCreateUUIDString, this never changes the stack and returns null when no ID
		// is set.
		return null;
	}
}
