/*
 * Two public, zero-length char arrays whose contents therefore cannot change.
 */
package org.kp.m.configuration;

public abstract class CharArrayConstants {
    public static final char[] emptyCharsFirst = {};
    public static final char[] emptyCharsSecond = {};
}
