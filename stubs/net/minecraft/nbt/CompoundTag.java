// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public void put(String key, Object value) { values.put(key, value); }
	public Object get(String key) { return values.get(key); }
	public void m_128405_(String key, int value) { values.put(key, value); }
	public void m_128379_(String key, boolean value) { values.put(key, value); }
	public void m_128356_(String key, long value) { values.put(key, value); }
	/**
	 * These getters throw ClassCastException when the key holds another type, where Minecraft's
	 * return the default instead.
	 */
	public int m_128451_(String key) { return (int) values.getOrDefault(key, 0); }
	public boolean m_128471_(String key) { return (boolean) values.getOrDefault(key, false); }
	public long m_128454_(String key) { return (long) values.getOrDefault(key, 0L); }
	public boolean m_128441_(String key) { return values.containsKey(key); }
	public void m_128473_(String key) { values.remove(key); }
	public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); copy.values.putAll(values); return copy; }
	public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }
	public int hashCode() { return values.hashCode(); }
}
