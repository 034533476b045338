/*
 * Adds getValue to the empty-iterator base, and it always throws IllegalStateException.
 */
package org.apache.commons.collections4.iterators;

public abstract class AbstractEmptyMapIterator extends AbstractEmptyIterator {
    public Object getValue(){
        throw new IllegalStateException("Iterator contains no elements");
    }
}
