package zenmerix.registry;

import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import zenmerix.block.ElectricFridgeBlock;
import zenmerix.config.FridgeConfig;

/**
 * Register IEnergyStorage + IItemHandler capabilities on the block entity.
 *
 * Energy storage: only on the back face.
 *
 * Item handler: exposed on all faces, config-gated.
 */
@EventBusSubscriber(modid = "zenmerix", bus = EventBusSubscriber.Bus.MOD)
public final class ModCapabilities {
    private ModCapabilities() {}

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Energy — back face only
        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                ModBlockEntities.ELECTRIC_FRIDGE.get(),
                (be, side) -> {
                    // The back face is derived from the current block state, not fixed at
                    // registration.
                    BlockState state = be.m_58900_();
                    // A null side still gets the storage, so side-less queries see it; only a
                    // concrete face other than the back is refused.
                    if (side != null && side != ElectricFridgeBlock.getBackSide(state)) {
                        return null; // invisible on non-back faces
                    }
                    return be.getEnergyStorage();
                });

        // Items — all faces, config-gated
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntities.ELECTRIC_FRIDGE.get(),
                (be, side) -> {
                    // The flag is read on every lookup, so a config change applies to the next
                    // query; while it is off, no face exposes items.
                    if (!FridgeConfig.ENABLE_ITEM_AUTOMATION.get()) {
                        return null;
                    }
                    return be.getItemHandler();
                });
    }
}
