/*
 * Yields one value at most once per reset. pending stays true until next returns the value,
 * removed records a successful remove, and reset sets pending again so the value can be returned
 * again.
 */
package org.apache.commons.collections4.iterators;

import java.util.NoSuchElementException;

public class SingletonIterator implements org.apache.commons.collections4.ResettableIterator {
	public Object value;
	public final boolean removeSupported;
	public boolean pending = true;
	public boolean removed = false;
	public SingletonIterator(final Object value, final boolean removeSupported) {
		super();
		this.value = value;
		this.removeSupported = removeSupported;
	}
	public boolean hasNext() {
		return pending && !removed;
	}
	public Object next() {
		if (pending && !removed) {
			pending = false;
			return value;
		}
		throw new NoSuchElementException();
	}
	public void remove() {
		if (removeSupported == false) {
			throw new UnsupportedOperationException();
		}
		// remove is allowed only after next and only once. For example, on a new iterator pending
		// is true, so the call throws.
		if (removed || pending) {
			throw new IllegalStateException();
		}
		value = null;
		removed = true;
	}
	public void reset() {
		// Only pending is restored, so after a remove hasNext stays false because removed is never
		// cleared.
		pending = true;
	}
}
