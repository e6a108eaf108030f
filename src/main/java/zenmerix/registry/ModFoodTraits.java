/*
 * Creates two TFC food traits, fridge_unpowered and fridge_powered, whose decay modifiers are
 * suppliers that read the matching FridgeConfig rate on each call. A config change therefore
 * applies without registering the traits again.
 */
package zenmerix.registry;

import java.util.function.Supplier;

import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.minecraft.resources.ResourceLocation;

import zenmerix.config.FridgeConfig;

public final class ModFoodTraits {
    public static final FoodTrait FRIDGE_UNPOWERED = register("fridge_unpowered",
        () -> FridgeConfig.UNPOWERED_SPOILAGE_RATE.get().floatValue());
    public static final FoodTrait FRIDGE_POWERED = register("fridge_powered",
        () -> FridgeConfig.POWERED_SPOILAGE_RATE.get().floatValue());

    /**
     * Has no body; calling it loads the class, which runs the two static registrations above.
     */
    public static void init() { }

    private static FoodTrait register(String name, Supplier<Float> decayModifier) {
        // The translation key follows the name, so fridge_powered gets
        // zenmerix.food_trait.fridge_powered.
        return FoodTrait.register(new ResourceLocation("zenmerix", name),
            new FoodTrait(decayModifier, "zenmerix.food_trait." + name));
    }

    private ModFoodTraits() { }
}
