// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public final class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = create();
	public static final IForgeRegistry<Item> ITEMS = create();
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create();
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create();

	private static <V> IForgeRegistry<V> create() {
		// A plain map that is never frozen, unlike Forge registries, which refuse new entries once
		// registration has ended.
		Map<ResourceLocation, V> entries = new HashMap<>();
		return new IForgeRegistry<>() {
			public void register(ResourceLocation key, V value) { entries.put(key, value); }
			public V getValue(ResourceLocation key) { return entries.get(key); }
		};
	}
}
