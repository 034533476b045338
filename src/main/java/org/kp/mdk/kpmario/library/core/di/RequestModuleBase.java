/*
 * Declares an empty abstract class; one DaggerEnvironmentComponent constructor accepts it and
 * ignores it.
 */
package org.kp.mdk.kpmario.library.core.di;

public abstract class RequestModuleBase {
}
