/*
 * Returns one less than a nonzero int; zero throws NullPointerException.
 */
package com.brabevel;

public abstract class IntMath {
    public static int decrement(int x) {
        if (x != 0) {
            return x - 1;
        }
        throw null;
    }
}
