/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package org.kp.m.widget;

public abstract class AbstractWidgetBase {
}
