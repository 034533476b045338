package org.kp.mdk.kpmario.library.environment.di;

/**
 * Marker type that selects the builder's accessor constructor.
 */
public abstract class EnvironmentBaseModule {
}
