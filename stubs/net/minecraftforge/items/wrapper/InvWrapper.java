// Forge stand-in.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class InvWrapper implements IItemHandler {
	private final Container inv;
	public InvWrapper(Container inv) { this.inv = inv; }
	public int getSlots() { return inv.m_6643_(); }
	public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }

	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack existing = inv.m_8020_(slot);
		if (stack.m_41619_() || !inv.m_7013_(slot, stack) || !existing.m_41619_() && !ItemStack.m_150942_(stack, existing)) { return stack; }
		int moved = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_());
		if (moved <= 0) { return stack; }
		ItemStack rest = stack.m_41777_();
		ItemStack placed = rest.m_41620_(moved);
		placed.m_41769_(existing.m_41613_());
		// Unlike Forge's InvWrapper, neither insertItem nor extractItem in this stub calls
		// setChanged on the container, so changes are never marked.
		if (!simulate) { inv.m_6836_(slot, placed); }
		return rest.m_41619_() ? ItemStack.f_41583_ : rest;
	}

	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = inv.m_8020_(slot);
		if (amount <= 0 || existing.m_41619_()) { return ItemStack.f_41583_; }
		return simulate ? existing.m_41777_().m_41620_(amount) : inv.m_7407_(slot, amount);
	}

	public int getSlotLimit(int slot) { return inv.m_6893_(); }
	public boolean isItemValid(int slot, ItemStack stack) { return inv.m_7013_(slot, stack); }
}
