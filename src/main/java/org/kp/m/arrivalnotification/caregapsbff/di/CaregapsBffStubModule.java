package org.kp.m.arrivalnotification.caregapsbff.di;

/**
 * Marker type used by the component implementation's constructor overload.
 */
public abstract class CaregapsBffStubModule {
}
