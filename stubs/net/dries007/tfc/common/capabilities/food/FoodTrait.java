// Part of the small working replacement of TFC.
package net.dries007.tfc.common.capabilities.food;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;

public class FoodTrait {
	private static final Map<ResourceLocation, FoodTrait> TRAITS = new HashMap<>();
	private final Supplier<Float> decayModifier;
	private final String translationKey;
	private ResourceLocation id;

	public FoodTrait(Supplier<Float> decayModifier, String translationKey) {
		this.decayModifier = decayModifier;
		this.translationKey = translationKey;
	}

	public static FoodTrait register(ResourceLocation id, FoodTrait trait) {
		trait.id = id;
		TRAITS.put(id, trait);
		return trait;
	}

	public static FoodTrait get(ResourceLocation id) { return TRAITS.get(id); }
	public float getDecayModifier() { return decayModifier.get(); }
	public String getTranslationKey() { return translationKey; }

	@Override
	public String toString() { return String.valueOf(id); }
}
