// Minecraft stand-in.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public interface Container {
	int m_6643_();
	boolean m_7983_();
	ItemStack m_8020_(int slot);
	ItemStack m_7407_(int slot, int count);
	ItemStack m_8016_(int slot);
	void m_6836_(int slot, ItemStack stack);
	default int m_6893_() { return 64; }

	void m_6596_();
	boolean m_6542_(Player player);
	default void m_5856_(Player player) { }
	default void m_5785_(Player player) { }
	default boolean m_7013_(int slot, ItemStack stack) { return true; }

	void m_6211_();
	static boolean m_272074_(BlockEntity blockEntity, Player player) {
		BlockPos pos = blockEntity.m_58899_();
		return blockEntity.m_58904_() != null && blockEntity.m_58904_().m_7702_(pos) == blockEntity
			&& player.m_20275_(pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D) <= 64.0D;
	}
}
