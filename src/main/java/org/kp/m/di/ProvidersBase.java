/*
 * Declares an empty abstract class with no members or behavior of its own.
 */
package org.kp.m.di;

public abstract class ProvidersBase {
}
