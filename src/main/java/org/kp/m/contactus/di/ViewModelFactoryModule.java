/*
 * Turns the class-to-provider map of ViewModels into a ViewModelFactory2 by delegating to the
 * module and rejecting a null result. The component reaches it through the static method.
 */
package org.kp.m.contactus.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ViewModelFactoryModule implements Factory<ViewModelFactory2> {

    public static ViewModelFactory2 providesViewModelFactory(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return Preconditions.checkNotNullFromProvides(ContactUsModule.INSTANCE.providesViewModelFactory(viewModels));
    }
}
