/*
 * Adds an abstract update-button click handler to SettingsViewModel's preference callbacks.
 */
package org.kp.m.settings.viewmodel;

public abstract class PreferencesViewModel extends SettingsViewModel {
    public abstract void onUpdateButtonClick();
}
