// Small working TFC replacement.
package net.dries007.tfc.common.capabilities.food;

import net.minecraft.resources.*;

public final class FoodTraits {
	public static final FoodTrait PRESERVED = FoodTrait.register(new ResourceLocation("tfc", "preserved"), new FoodTrait(() -> 0.5F, "tfc.tooltip.food_trait.preserved"));
}
