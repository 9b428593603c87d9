// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E>
{
	private final List<E> list;
	private final E defaultValue;

	protected NonNullList(List<E> list, E defaultValue)
	{
		this.list = list;
		this.defaultValue = defaultValue;
	}

	public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }

	public static <E> NonNullList<E> m_122780_(int size, E defaultValue)
	{
		return new NonNullList<>(Arrays.asList((E[]) Collections.nCopies(size, Objects.requireNonNull(defaultValue)).toArray()), defaultValue);
	}

	public E get(int index) { return list.get(index); }

	public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }

	public void add(int index, E value) { list.add(index, Objects.requireNonNull(value)); }

	public int size() { return list.size(); }

	public void clear()
	{
		if (defaultValue == null)
			list.clear();
		else
			Collections.fill(list, defaultValue);
	}
}
