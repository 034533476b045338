/*
 * Supplies a ViewModelFactory2 by passing a view-model provider map to
 * WhatsNewModule.providesViewModelFactory, throwing NullPointerException if that returns null.
 */
package org.kp.m.whatsnew.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class WhatsNewFactoryModule implements Factory<ViewModelFactory2> {

    public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return Preconditions.checkNotNullFromProvides(WhatsNewModule.providesViewModelFactory(viewModels));
    }
}
