/*
 * Marks an item as exposing a viewType value; the type is Any, so any object can serve as that
 * value.
 */
package org.kp.m.core.view.itemstate

interface ViewTypeItem {
    val viewType: Any
}
