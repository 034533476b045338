/*
 * Decorator base whose next() forwards to the iterator from getIterator(), while hasNext and
 * remove are inherited from IteratorDecorator.
 */
package org.apache.commons.collections4.iterators;

import java.util.Iterator;

public abstract class AbstractIteratorDecorator extends IteratorDecorator {
    public AbstractIteratorDecorator(final Iterator<Object> iterator) {
        super(iterator);
    }
    
    public Object next() {
        return getIterator().next();
    }
}
