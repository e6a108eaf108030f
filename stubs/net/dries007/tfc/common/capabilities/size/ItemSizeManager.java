// Small working TFC replacement.
package net.dries007.tfc.common.capabilities.size;

import net.minecraft.world.item.*;

public final class ItemSizeManager {
	private static final IItemSize DEFAULT = stack -> Size.SMALL;
	public static IItemSize get(ItemStack stack) { return stack.m_41720_() instanceof IItemSize size ? size : DEFAULT; }
}
