/*
 * Holds a single shared EmptyListIterator in INSTANCE, with LIST_ITERATOR referring to that same
 * object typed as a plain ListIterator.
 */
package org.apache.commons.collections4.iterators;

import java.util.ListIterator;

public class EmptyListIterator extends AbstractEmptyIterator implements org.apache.commons.collections4.ResettableListIterator {
    public static final org.apache.commons.collections4.ResettableListIterator INSTANCE = new EmptyListIterator();
    public static final ListIterator LIST_ITERATOR = INSTANCE;
}
