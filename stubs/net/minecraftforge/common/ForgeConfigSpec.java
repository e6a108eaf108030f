// Forge stand-in.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import net.minecraftforge.fml.config.*;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
	public static class Builder {
		private final List<String> sections = new ArrayList<>();

		public Builder push(String section) { sections.add(section); return this; }
		public Builder pop() { sections.remove(sections.size() - 1); return this; }
		/**
		 * Discards the comment, which Forge writes into the config file.
		 */
		public Builder comment(String comment) { return this; }
		/**
		 * Ignores min and max, which Forge uses to check values read from the file.
		 */
		public IntValue defineInRange(String key, int defaultValue, int min, int max) { return define(new IntValue(), key, defaultValue); }
		public DoubleValue defineInRange(String key, double defaultValue, double min, double max) { return define(new DoubleValue(), key, defaultValue); }
		public <V extends Enum<V>> EnumValue<V> defineEnum(String key, V defaultValue) { return define(new EnumValue<>(), key, defaultValue); }
		public BooleanValue define(String key, boolean defaultValue) { return define(new BooleanValue(), key, defaultValue); }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(); }

		private <T, C extends ConfigValue<T>> C define(C value, String key, T defaultValue) {
			value.path = Stream.concat(sections.stream(), Stream.of(key)).toList();
			value.value = value.defaultValue = defaultValue;
			return value;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		List<String> path;
		T defaultValue;
		T value;
		public List<String> getPath() { return path; }
		public T getDefault() { return defaultValue; }
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}

	public static class IntValue extends ConfigValue<Integer> { }
	public static class DoubleValue extends ConfigValue<Double> { }
	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> { }
	public static class BooleanValue extends ConfigValue<Boolean> { }
}
