package org.apache.commons.collections4.iterators;

import java.util.Iterator;

import org.apache.commons.collections4.Transformer;

public class TransformIterator implements Iterator {
	public Iterator iterator;
	public Transformer transformer;
	/**
	 *
	 * @param iterator  被转化的原始迭代器
	 * @param transformer  用于转换元素的转换器
	 */
	public TransformIterator(final Iterator<Object> iterator,
													 final Transformer transformer) {
		super();
		this.iterator = iterator;
		this.transformer = transformer;
	}
	/**
	 * 用转换器对源数据进行转换
	 * <p>
	 * This implementation transforms objects using the iterators transformer.
	 *
	 * @param source  the object to transform
	 * @return the transformed object
	 */
	public Object transform(final Object source) {
		// This method is public and not final, so a subclass can override it to change how each
		// element is converted.
		return transformer.transform(source);
	}
	// Iterator
	/**
	 * {@inheritDoc}
	 */
	public boolean hasNext() {
		return iterator.hasNext();
	}
	/**
	 *
	 * @return the transformed next element
	 */
	public Object next() {
		// The element is transformed only as next() returns it. hasNext() and remove() act on the
		// source iterator directly.
		return transform(iterator.next());
	}
	public void remove() {
		iterator.remove();
	}
}
