package org.apache.commons.collections4.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilterIterator implements Iterator {
	public Iterator iterator;
	public Object nextObject;
	public boolean nextObjectSet = false;
	public org.apache.commons.collections4.Predicate predicate;
	/**
	 * Constructs a new <code>FilterIterator</code> that will use the
	 * given iterator and predicate.
	 *
	 * @param iterator  the iterator to use
	 * @param predicate  the predicate to use
	 */
	public FilterIterator(final Iterator<Object> iterator, final org.apache.commons.collections4.Predicate predicate) {
		super();
		this.iterator = iterator;
		this.predicate = predicate;
	}
	/**
	 * 该函数用以从迭代器中查找符合要求的下一个元素并存储到属性nextObject中
	 *
	 * @return true if object found
	 */
	public final boolean findNext() {
		// Elements that fail the predicate are consumed from the underlying iterator and skipped
		// for good. A match is cached with nextObjectSet raised, so the next hasNext() or next()
		// does not advance again.
		while (iterator.hasNext()) {
			final Object object = iterator.next();
			if (predicate.evaluate(object)) {
				nextObject = object;
				nextObjectSet = true;
				return true;
			}
		}
		return false;
	}
	// Iterator
	/**
	 * Returns true if any further objects match the predicate.
	 *
	 * @return true if there are further objects
	 */
	public boolean hasNext() {
		// A cached match short-circuits the search, so repeated hasNext() calls never skip
		// elements.
		return nextObjectSet || findNext();
	}
	/**
	 * 获取迭代器中下一个符合predicate的元素
	 *
	 * @return the next object which matches the predicate
	 * @throws java.util.NoSuchElementException if there are no more elements that
	 *   match the predicate
	 */
	public Object next() {
		if (!nextObjectSet) {
			if (!findNext()) {
				throw new NoSuchElementException();
			}
		}
		// The flag is cleared before returning, so the following call searches afresh.
		nextObjectSet = false;
		return nextObject;
	}
	/**
	 * Removes from the underlying collection the last element
	 * returned by the iterator.
	 * <p>
	 * Invoking this method after a call to {@link #hasNext()} that found
	 * a further element will result in an <code>IllegalStateException</code>.
	 *
	 * @throws IllegalStateException if <code>next()</code> hasn't yet
	 *  been called, or the <code>remove()</code> method has already
	 *  been called after the last call to the <code>next()</code>
	 *  method.
	 */
	public void remove() {
		// After hasNext() has cached a match, the underlying iterator has already moved past the
		// element last returned. Removing now would delete the cached one instead.
		if (nextObjectSet) {
			//如果已经查找到了nextObject，说明此时iterator的next元素已经查找完毕，
			//无法再进行remove操作
			throw new IllegalStateException("remove() cannot be called");
		} else {
			iterator.remove();
		}
	}
}
