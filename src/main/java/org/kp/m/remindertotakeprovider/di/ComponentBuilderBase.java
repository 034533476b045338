/*
 * Empty type that the component Builder takes as an ignored constructor argument.
 */
package org.kp.m.remindertotakeprovider.di;

public abstract class ComponentBuilderBase {
}
