/*
 * Base for wrappers around another iterator. The constructor rejects null, the wrapped iterator is
 * kept in a final field, and hasNext and remove forward straight to it, while next is left to
 * subclasses.
 */
package org.apache.commons.collections4.iterators;

import java.util.Iterator;

public abstract class IteratorDecorator implements Iterator<Object> {
    public final Iterator<Object> iterator;
    
    public IteratorDecorator(final Iterator<Object> iterator) {
        super();
        // Failing here means the forwarding methods can never meet a null iterator later.
        if (iterator == null){
            throw new NullPointerException("Iterator must not be null");
        }
        this.iterator = iterator;
    }
    
    public Iterator<Object> getIterator() {
        return this.iterator;
    }
    
    public boolean hasNext() {
        return iterator.hasNext();
    }
    
    public void remove() {
        iterator.remove();
    }
}
