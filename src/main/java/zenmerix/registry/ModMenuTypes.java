/*
 * Registers the electric fridge menu type under zenmerix:electric_fridge. The MenuType creates
 * each ElectricFridgeMenu through the ElectricFridgeMenu::new constructor reference, with
 * FeatureFlags.f_244332_ as its flag set.
 */
package zenmerix.registry;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import zenmerix.block.ElectricFridgeMenu;

public final class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, "zenmerix");

    public static final RegistryObject<MenuType<ElectricFridgeMenu>> ELECTRIC_FRIDGE =
        MENU_TYPES.register("electric_fridge",
            () -> new MenuType<>(ElectricFridgeMenu::new, FeatureFlags.f_244332_));

    private ModMenuTypes() { }
}
