/*
 * Registers the electric fridge block entity type through a deferred register under the zenmerix
 * namespace, pairing ElectricFridgeBlockEntity::new with the fridge block when the supplier runs.
 */
package zenmerix.registry;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import zenmerix.block.ElectricFridgeBlockEntity;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "zenmerix");

    public static final RegistryObject<BlockEntityType<ElectricFridgeBlockEntity>> ELECTRIC_FRIDGE =
        BLOCK_ENTITIES.register("electric_fridge",
            () -> BlockEntityType.Builder.m_155273_(ElectricFridgeBlockEntity::new, ModBlocks.ELECTRIC_FRIDGE.get()).m_58966_(null));

    private ModBlockEntities() { }
}
