/*
 * An abstract class with no members, so it declares nothing.
 */
package org.kp.m.appts.di;

public abstract class AppointmentsBindingsModule {
}
