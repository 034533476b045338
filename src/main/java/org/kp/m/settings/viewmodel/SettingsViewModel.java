/*
 * Abstract DisposableViewModel whose subclasses must handle category selection and per-category
 * preference toggles.
 */
package org.kp.m.settings.viewmodel;

import org.kp.mobile.core.DisposableViewModel;

public abstract class SettingsViewModel extends DisposableViewModel {

    public abstract void onCategorySelected(String category);

    public abstract void updatePreference(String category, String preference, boolean emailEnabled);

}
