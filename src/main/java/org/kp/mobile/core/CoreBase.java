/*
 * An abstract class with no members; a subclass gains only the type.
 */
package org.kp.mobile.core;

public abstract class CoreBase {
}
