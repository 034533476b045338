/*
 * Tests char arrays for being null or empty. Only length counts, so an array holding just a space
 * has length one and is not blank.
 */
package org.kp.m.domain;

public abstract class CharArrayUtils {
  public static final boolean isArrayNotNullOrBlank(char[] array) {
    boolean bool;
    if (!isArrayNullOrBlank(array)) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }

  public static final boolean isArrayNullOrBlank(char[] array) {
    boolean bool;
    if (array == null) {
      bool = true;
    } else if (array.length == 0) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
}
