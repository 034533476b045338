/*
 * Keeps one shared EmptyOrderedMapIterator in INSTANCE, and emptyOrderedMapIterator returns it on
 * each call. Being an AbstractEmptyMapIterator, its getValue always throws IllegalStateException.
 */
package org.apache.commons.collections4.iterators;

public class EmptyOrderedMapIterator extends AbstractEmptyMapIterator implements org.apache.commons.collections4.OrderedMapIterator, org.apache.commons.collections4.ResettableIterator {
    public static final org.apache.commons.collections4.OrderedMapIterator INSTANCE = new EmptyOrderedMapIterator();
    
    public static <K, V> org.apache.commons.collections4.OrderedMapIterator emptyOrderedMapIterator() {
        return INSTANCE;
    }
}
