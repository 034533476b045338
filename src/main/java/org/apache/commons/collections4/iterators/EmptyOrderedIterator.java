/*
 * Keeps one shared EmptyOrderedIterator in INSTANCE, and the generic emptyOrderedIterator factory
 * returns that same object on every call instead of allocating a new one.
 */
package org.apache.commons.collections4.iterators;

public class EmptyOrderedIterator extends AbstractEmptyIterator implements org.apache.commons.collections4.OrderedIterator, org.apache.commons.collections4.ResettableIterator {
    public static final org.apache.commons.collections4.OrderedIterator INSTANCE = new EmptyOrderedIterator();
    
    public static <E> org.apache.commons.collections4.OrderedIterator emptyOrderedIterator() {
        return INSTANCE;
    }
}
