package org.kp.m.finddoctor.presentation.presenter;

import android.location.Location;

/**
 * Receives location outcomes from DeviceLocationPresenter, which checks isFinishing before
 * delivering any of them.
 */
public interface LocationView {

    void onDisabledLocationPermission();

    void onDisabledLocationServices();

    void onLocationNotAvailable();

    void onReceiveLocation(Location location);

    boolean isFinishing();
}
