/*
 * Writes the view-model factory straight into the feature flag toggle activity's field, so that
 * field must be visible within this package.
 */
package org.kp.m.devtools.featureflagtoggle.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class FeatureFlagToggleActivityInjector {
    public static void injectViewModelFactory(FeatureFlagToggleActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
