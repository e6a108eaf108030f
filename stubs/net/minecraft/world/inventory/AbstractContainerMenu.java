// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	private ContainerData data = new SimpleContainerData(0);

	/**
	 * Ignores the menu type and id, which Minecraft's menu keeps.
	 */
	protected AbstractContainerMenu(MenuType<?> menuType, int id) { }
	protected static void m_38869_(Container container, int size) { check(container.m_6643_() >= size); }
	protected static void m_38886_(ContainerData data, int count) { check(data.m_6499_() >= count); }

	private static void check(boolean enough) {
		if (!enough) { throw new IllegalArgumentException("Too few slots"); }
	}

	protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
	protected void m_38884_(ContainerData data) { this.data = data; }

	public void syncDataTo(AbstractContainerMenu client) {
		for (int i = 0; i < data.m_6499_(); i++) { client.data.m_8050_(i, data.m_6413_(i)); }
	}

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	/**
	 * Does nothing here; Minecraft's version returns or drops the stack the player was carrying.
	 */
	public void m_6877_(Player player) { }

	protected boolean m_38903_(ItemStack stack, int start, int end, boolean fromEnd) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
				Slot slot = f_38839_.get(fromEnd ? end - 1 - n : start + n);
				ItemStack inSlot = slot.m_7993_();
				int limit = Math.min(slot.m_6641_(), stack.m_41741_());
				if (pass == 0 && ItemStack.m_150942_(stack, inSlot) && inSlot.m_41613_() < limit) {
					inSlot.m_41769_(stack.m_41620_(limit - inSlot.m_41613_()).m_41613_());
					slot.m_6654_();
					moved = true;
				} else if (pass == 1 && inSlot.m_41619_() && slot.m_5857_(stack)) {
					slot.m_5852_(stack.m_41620_(limit));
					moved = true;
				}
			}
		}
		return moved;
	}
}
