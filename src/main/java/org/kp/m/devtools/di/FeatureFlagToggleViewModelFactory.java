/*
 * Builds the feature flag toggle ViewModel from FeatureOverrides, resolving the provider at each
 * get() and passing the value to DevToolsModule2's shared instance, which builds the ViewModel.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.access.FeatureOverrides;

public final class FeatureFlagToggleViewModelFactory implements Factory<ViewModel> {
    /**
     * Named for access but typed as FeatureOverrides, which is what the ViewModel receives.
     */
    public final Provider<FeatureOverrides> accessProvider;

    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideFeatureFlagToggleViewModel(this.accessProvider.get());
    }

    public FeatureFlagToggleViewModelFactory(Provider<FeatureOverrides> accessProvider) {
        this.accessProvider = accessProvider;
    }

    public static FeatureFlagToggleViewModelFactory create(Provider<FeatureOverrides> accessProvider) {
        return new FeatureFlagToggleViewModelFactory(accessProvider);
    }

    public static ViewModel provideFeatureFlagToggleViewModel(FeatureOverrides featureOverrides) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideFeatureFlagToggleViewModel(featureOverrides));
    }
}
