/*
 * Declares an abstract class with no fields or methods, so it adds no behavior.
 */
package org.kp.mdk.kpconsumerauth.ui;

public abstract class UiBase {
}
