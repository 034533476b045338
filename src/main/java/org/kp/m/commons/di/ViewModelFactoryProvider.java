/*
 * Turns a map from ViewModel class to provider into a ViewModelFactory2 through CommonsModule and
 * throws NullPointerException if the module returns null. The raw cast only drops the generics for
 * the module call.
 */
package org.kp.m.commons.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
    public static ViewModelFactory2 providesViewModelFactory(CommonsModule commonsModule, Map<Class<? extends ViewModel>, Provider> map) {
        return Preconditions.checkNotNullFromProvides(commonsModule.providesViewModelFactory((Map) map));
    }
}
