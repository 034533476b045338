package org.kp.m.finddoctor.presentation.presenter;

/**
 * Screen actions for location choices: request permission, enable services, select current
 * location, open permission settings.
 */
public interface LocationOptionsView {

    void displayLocationPermissions();

    void enableLocationServices();

    void setCurrentLocationOption();

    void displayLocationPermissionSettings();
}
