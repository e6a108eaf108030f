// Forge stand-in.
package net.minecraftforge.common.util;

import java.util.*;

public final class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final NonNullSupplier<T> supplier;
	private boolean valid = true;
	private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
	/**
	 * Calls the supplier on every resolve; Forge's version caches the first result.
	 */
	public Optional<T> resolve() { return valid && supplier != null ? Optional.of(supplier.get()) : Optional.empty(); }
	public void invalidate() { valid = false; }
}
