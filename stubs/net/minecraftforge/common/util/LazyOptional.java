// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public class LazyOptional<T>
{
	private Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

	public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }

	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	public Optional<T> resolve()
	{
		if (value == null && supplier != null)
			value = supplier.get();
		return Optional.ofNullable(value);
	}

	/**
	 * Clears the value without the listener callbacks that Forge's invalidate runs.
	 */
	public void invalidate()
	{
		supplier = null;
		value = null;
	}
}
