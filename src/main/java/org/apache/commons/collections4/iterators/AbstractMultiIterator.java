package org.apache.commons.collections4.iterators;

import java.util.Iterator;

public abstract class AbstractMultiIterator implements Iterator<Object> {
	/** The current index. */
	public int index = 0;
	/** Whether all iterators have been exhausted*/
	public boolean exhausted = false;
	/** The current iterator. */
	public Iterator<? extends Object> current = null;
	/** The last iterator visited. */
	public Iterator<? extends Object> last = null;
	/**
	 * Updates the current iterator, proceeding to the next
	 * if necessary.
	 */
	public final void updateCurrentIterator() {
		// index starts at 0, so the first call asks nextIterator for index 1. Indexes passed in
		// therefore start at 1.
		if (index == 0) { //当前迭代器尚未初始化
			current = nextIterator(++index);
			if (current == null) {
				// A null first iterator is replaced by the empty one, so current is never null
				// after this block.
				current = EmptyIterator.emptyIterator();
				exhausted = true;
			}
			last = current;
		}
		// Empty iterators are skipped until one has elements or nextIterator returns null.
		while (!current.hasNext() && !exhausted) { //如果当前迭代器没有数据了就会尝试更换到下一个迭代器
			final Iterator<Object> tempIterator = nextIterator(++index);
			if (tempIterator != null) { //如果可以拿到下一个迭代器就使用下一个迭代器
				current = tempIterator;
			} else {
				exhausted = true;
			}
		}
	}
	/**
	 * Gets the next iterator, whose elements will be iterated.
	 *
	 * @param index    the index of the iterator to fetch
	 * @return the iterator, or null if there are no more
	 */
	public abstract Iterator<Object> nextIterator(int index);
	/**
	 * 判断是否能从已探测到的迭代器以及正在探测的迭代器集合中
	 * 得到下一个可用的元素
	 * @see Iterator#hasNext()
	 */
	public boolean hasNext() {
		updateCurrentIterator();
		last = current;
		return current.hasNext();
	}
	/**
	 * 从已探测到的迭代器集合中取出后续元素并返回
	 *
	 */
	public Object next() {
		updateCurrentIterator();
		last = current;
		return current.next();
	}
	/**
	 * Remove is supported by this Iterator if the underlying Iterator
	 * doesn't throw an UnsupportedOperationException
	 * 
	 * @throws UnsupportedOperationException if the underlying collection's
	 * remove method does so
	 * @throws IllegalStateException most recent call to next was already
	 * coverd by a call to remove
	 */
	public void remove() {
		// Before any hasNext() or next(), current and last are still null. Updating first gives
		// last a value.
		if (current == null) {
			updateCurrentIterator();
		}
		last.remove();
	}
}
