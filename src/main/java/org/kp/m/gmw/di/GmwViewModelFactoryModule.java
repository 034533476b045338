/*
 * Turns the class-keyed view-model provider map into a ViewModelFactory2 by delegating to
 * SettingsModule.providesViewModelFactory, and throws NullPointerException if that returns null.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class GmwViewModelFactoryModule implements Factory<ViewModelFactory2> {

    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.providesViewModelFactory(creators));
    }
}
