// Minecraft stand-in.
package net.minecraft.resources;

public final class ResourceKey<T> {
	/**
	 * Discards the location, unlike Minecraft's.
	 */
	public ResourceKey(ResourceLocation location) { }
}
