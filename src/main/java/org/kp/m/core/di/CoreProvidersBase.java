/*
 * An empty abstract class with no members, so it adds no behaviour to subclasses.
 */
package org.kp.m.core.di;

public abstract class CoreProvidersBase {
}
