/*
 * Keeps one shared EmptyMapIterator in INSTANCE, and emptyMapIterator ignores its type parameters
 * and returns that instance each time. getValue always throws, through AbstractEmptyMapIterator.
 */
package org.apache.commons.collections4.iterators;

public class EmptyMapIterator extends AbstractEmptyMapIterator implements org.apache.commons.collections4.MapIterator, org.apache.commons.collections4.ResettableIterator {
    public static final org.apache.commons.collections4.MapIterator INSTANCE = new EmptyMapIterator();

    public static <K, V> org.apache.commons.collections4.MapIterator emptyMapIterator() {
        return INSTANCE;
    }
}
