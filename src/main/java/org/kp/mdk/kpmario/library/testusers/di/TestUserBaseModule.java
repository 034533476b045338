package org.kp.mdk.kpmario.library.testusers.di;

/**
 * Marker type that selects the builder's accessor constructor.
 */
public abstract class TestUserBaseModule {
}
