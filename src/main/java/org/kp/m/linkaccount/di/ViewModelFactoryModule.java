/*
 * Wraps the module's view-model factory method for the component. It takes the class-to-provider
 * map, casts it to a raw Map for the module call, and rejects a null factory at the provides
 * check.
 */
package org.kp.m.linkaccount.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryModule implements Factory {
    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider> map) {
        return Preconditions.checkNotNullFromProvides(LinkAccountModule.Companion.providesViewModelFactory((Map) map));
    }
}
