/*
 * Turns a map from ViewModel classes to their providers into a ViewModelFactory2 by delegating to
 * FindDoctorModule.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

/**
 * Provides the ViewModel factory built from the given view model creators.
 */
public abstract class ViewModelFactoryModule implements Factory {
    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider> creators) {
        // The map is passed on as a raw Map, and a null module result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesViewModelFactory((Map) creators));
    }
}
