package org.apache.commons.collections4.iterators;

import java.util.Iterator;

import org.apache.commons.collections4.Unmodifiable;

public final class UnmodifiableIterator implements Iterator, Unmodifiable {
	public final Iterator iterator;
	public UnmodifiableIterator(final Iterator iterator) {
		super();
		this.iterator = iterator;
	}
	/**
	 * 生成一个不可变迭代器实例
	 *
	 * @param <E> the element type
	 * @param iterator  目标迭代器
	 * @return 一个不可变的迭代器实例
	 */
	@SuppressWarnings("unchecked")
	public static <E> Iterator<E> unmodifiableIterator(final Iterator<? extends E> iterator) {
		// Null is rejected here, while the public constructor does no such check.
		if (iterator == null) {
			throw new NullPointerException("Iterator must not be null");
		}
		// An iterator that is already Unmodifiable is returned as is, so repeated calls never nest
		// wrappers.
		if (iterator instanceof Unmodifiable) {
			return (Iterator<E>) iterator;
		}
		return new UnmodifiableIterator(iterator);
	}
	// Iterator interface
	/**
	 *
	 * @return true if the underlying iterator has more elements
	 */
	public boolean hasNext() {
		return iterator.hasNext();
	}
	/**
	 *
	 * @return the next element from the underlying iterator.
	 */
	public Object next() {
		return iterator.next();
	}
	/**
	 * 由于迭代器不可变，所以该方法永远都只是抛出一个不支持操作异常
	 *
	 * @throws java.lang.UnsupportedOperationException always
	 */
	public void remove() {
		throw new UnsupportedOperationException("remove() is not supported");
	}
}
