/*
 * Returns the receiver when it is non-null; block runs only for null.
 */
package com.brabevel.core.util.internal

inline infix fun <R> R?.orElse(block: () -> R): R {
  return this ?: block()
}
