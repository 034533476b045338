package org.kp.mdk.kpmario.library.testusers.di;

/**
 * Marker type that selects the component's accessor constructor.
 */
public abstract class TestUserComponentBase {
}
