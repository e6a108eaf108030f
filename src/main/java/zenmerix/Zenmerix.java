package zenmerix;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import zenmerix.config.FridgeConfig;
import zenmerix.registry.ModBlockEntities;
import zenmerix.registry.ModBlocks;
import zenmerix.registry.ModFoodTraits;
import zenmerix.registry.ModItems;
import zenmerix.registry.ModMenuTypes;

@Mod("zenmerix")
public final class Zenmerix {
    public Zenmerix() {
        // Blocks first: the item and the block entity type look the block up.
        final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenuTypes.MENU_TYPES.register(modBus);
        // COMMON: the client builds the menu from its own row count.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FridgeConfig.SPEC);
        ModFoodTraits.init();
    }
}
