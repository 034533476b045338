package org.kp.m.arrivalnotification.caregapsbff.di;

/**
 * Marker type used by the component builder's constructor overload.
 */
public abstract class CaregapsBffEmptyModule {
}
