/*
 * Wraps a string in a new StringBuilder ready for appending.
 */
package com.brabevel;

public abstract class StringBuilders {
    public static StringBuilder toBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
