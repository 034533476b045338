/*
 * Declares an empty abstract class; the component builder has a constructor that takes one.
 */
package org.kp.mdk.kpmario.library.core.di;

public abstract class EnvironmentModuleBase {
}
