/*
 * Wraps a map from each ViewModel class to its Provider into a ViewModelFactory2 through
 * DevToolsModule2's shared instance. Abstract with only a static method, it is called without an
 * instance.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.providesViewModelFactory(map));
    }
}
