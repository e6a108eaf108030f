// Small working TFC replacement.
package net.dries007.tfc.common.capabilities.size;

import net.minecraft.world.item.*;

public interface IItemSize {
	Size getSize(ItemStack stack);
}
