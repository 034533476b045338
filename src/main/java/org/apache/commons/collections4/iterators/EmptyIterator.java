/*
 * Exposes one shared EmptyIterator. INSTANCE holds it, ITERATOR refers to the same object, and
 * both static factories return it, so callers never get a fresh instance.
 */
package org.apache.commons.collections4.iterators;

import java.util.Iterator;

public class EmptyIterator extends AbstractEmptyIterator implements org.apache.commons.collections4.ResettableIterator {
    public static final org.apache.commons.collections4.ResettableIterator INSTANCE = new EmptyIterator();
    public static final Iterator ITERATOR = INSTANCE;
    
    public static <E> Iterator<E> emptyIterator() {
        // The raw ITERATOR is cast to the caller's element type, and every call returns the same
        // reference.
        return (Iterator<E>) ITERATOR;
    }
    
    public static <E> org.apache.commons.collections4.ResettableIterator resettableEmptyIterator() {
        return INSTANCE;
    }
}
