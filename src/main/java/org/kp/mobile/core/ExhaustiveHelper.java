/*
 * Returns the argument unchanged, with its static type kept; null passes through as null.
 */
package org.kp.mobile.core;

public abstract class ExhaustiveHelper {
    public static final <T> T getExhaustive(T value) {
        return value;
    }
}
