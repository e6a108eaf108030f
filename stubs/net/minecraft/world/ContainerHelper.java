// Minecraft stand-in.
package net.minecraft.world;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class ContainerHelper {
	public static ItemStack m_18969_(List<ItemStack> items, int slot, int count) { return slot >= 0 && slot < items.size() && count > 0 && !items.get(slot).m_41619_() ? items.get(slot).m_41620_(count) : ItemStack.f_41583_; }
	public static ItemStack m_18966_(List<ItemStack> items, int slot) { return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_; }

	/**
	 * Copies every stack, empty ones too, by position; Minecraft saves only non-empty stacks, each
	 * with its slot number.
	 */
	public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) { tag.put("Items", items.stream().map(ItemStack::m_41777_).toList()); return tag; }

	public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
		List<ItemStack> saved = (List<ItemStack>) tag.get("Items");
		for (int i = 0; saved != null && i < Math.min(saved.size(), items.size()); i++) { items.set(i, saved.get(i).m_41777_()); }
	}
}
