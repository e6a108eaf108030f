// Small working TFC replacement.
package net.dries007.tfc.common.capabilities.food;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class FoodTrait {
	private static final Map<ResourceLocation, FoodTrait> TRAITS = new HashMap<>();
	private final Supplier<Float> decayModifier;
	private ResourceLocation id;
	/**
	 * Drops the translation key; TFC keeps it for the trait tooltip.
	 */
	public FoodTrait(Supplier<Float> decayModifier, String translationKey) { this.decayModifier = decayModifier; }
	public static FoodTrait register(ResourceLocation id, FoodTrait trait) { trait.id = id; TRAITS.put(id, trait); return trait; }
	public static FoodTrait get(ResourceLocation id) { return TRAITS.get(id); }
	public float getDecayModifier() { return decayModifier.get(); }
	public String toString() { return id.toString(); }
}
