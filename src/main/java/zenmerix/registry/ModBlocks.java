/*
 * Holds the zenmerix block register and its one entry, the electric fridge, whose supplier builds
 * the ElectricFridgeBlock only after BLOCKS is attached to the mod bus and block registration
 * runs.
 */
package zenmerix.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import zenmerix.block.ElectricFridgeBlock;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "zenmerix");

    public static final RegistryObject<Block> ELECTRIC_FRIDGE =
        BLOCKS.register("electric_fridge",
            () -> new ElectricFridgeBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5F, 6.0F)));

    private ModBlocks() { }
}
