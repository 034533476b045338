package org.kp.mdk.kpmario.library.environment.di;

/**
 * Marker type that selects the component's accessor constructor.
 */
public abstract class EnvironmentComponentBase {
}
