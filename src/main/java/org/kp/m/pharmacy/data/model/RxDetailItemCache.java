/*
 * Process-wide singleton holding one mutable LinkedList of untyped entries. getRxDetailItemList
 * returns that same list, so callers add and remove items in place.
 */
package org.kp.m.pharmacy.data.model;

import java.util.LinkedList;
import java.util.List;

public class RxDetailItemCache {
    public static RxDetailItemCache instance = null;
    public List rxDetailItemList = new LinkedList<>();

    public static synchronized RxDetailItemCache getInstance() {
        if (instance == null)
            instance = new RxDetailItemCache();
        return instance;
    }

    public List<Object> getRxDetailItemList() {
        return rxDetailItemList;
    }
}
