/*
 * Abstract base that orders and hashes items by their name field.
 */
package org.kp.m.mmr.data.model;

public abstract class NamedItem implements Comparable {
    public String name = null;
    public int compareTo(Object obj) {
        return compareTo((NamedItem) obj);
    }

    /**
     * Throws NullPointerException when this item's name is null. Distinct items with equal names
     * still differ under equals.
     */
    public int compareTo(NamedItem namedObject) {
        return name.compareTo(namedObject.getName());
    }

    public boolean equals(Object obj) {
        return this == obj;
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String getName() {
        return name;
    }
}
