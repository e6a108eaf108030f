// Small working TFC replacement.
package net.dries007.tfc.common.capabilities.food;

import net.minecraft.world.item.*;

public final class FoodCapability {
	/**
	 * Food here means the item implements IFood; TFC checks the stack's capability.
	 */
	public static boolean has(ItemStack stack) { return stack.m_41720_() instanceof IFood; }
	public static boolean hasTrait(ItemStack stack, FoodTrait trait) { return has(stack) && stack.m_41784_().m_128471_(key(trait)); }

	public static ItemStack applyTrait(ItemStack stack, FoodTrait trait) {
		if (has(stack)) { stack.m_41784_().m_128379_(key(trait), true); }
		return stack;
	}

	public static ItemStack removeTrait(ItemStack stack, FoodTrait trait) { stack.m_41784_().m_128473_(key(trait)); return stack; }
	private static String key(FoodTrait trait) { return "tfc:trait/" + trait; }
}
