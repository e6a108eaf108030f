// NeoForge stand-in.
package net.neoforged.neoforge.capabilities;

import java.util.*;

import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;

public class RegisterCapabilitiesEvent extends Event {
	private final Map<List<Object>, ICapabilityProvider<?, ?, ?>> providers = new HashMap<>();

	/**
	 * A later provider for the same capability and type replaces the earlier one here, whereas
	 * NeoForge keeps all of them and tries each in turn.
	 */
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) { providers.put(List.of(capability, type), provider); }

	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockEntity blockEntity, C context) {
		ICapabilityProvider<BlockEntity, C, T> provider = (ICapabilityProvider<BlockEntity, C, T>) providers.get(List.of(capability, blockEntity.m_58903_()));
		return provider == null ? null : provider.getCapability(blockEntity, context);
	}
}
