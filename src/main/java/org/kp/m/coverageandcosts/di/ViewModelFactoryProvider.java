/*
 * Turns the map from each ViewModel class to its Provider into the feature's ViewModelFactory2, by
 * forwarding the map to CoverageAndCostsModule.Companion.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryProvider implements Factory {
    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider> map) {
        // The raw Map cast only drops the generic type for the module call; the same map object is
        // passed on. A null factory throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providesViewModelFactory((Map) map));
    }
}
