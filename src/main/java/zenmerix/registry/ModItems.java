/*
 * Registers the electric fridge's item, a plain BlockItem with default properties, under
 * zenmerix:electric_fridge through a deferred register.
 */
package zenmerix.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "zenmerix");

    public static final RegistryObject<BlockItem> ELECTRIC_FRIDGE =
        ITEMS.register("electric_fridge",
            () -> new BlockItem(ModBlocks.ELECTRIC_FRIDGE.get(), new Item.Properties()));

    private ModItems() { }
}
