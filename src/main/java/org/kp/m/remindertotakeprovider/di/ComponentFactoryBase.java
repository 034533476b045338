/*
 * Empty type that ComponentImpl accepts as an ignored extra constructor argument.
 */
package org.kp.m.remindertotakeprovider.di;

public abstract class ComponentFactoryBase {
}
