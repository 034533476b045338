/*
 * Builds the shared ViewModelFactory2 by handing the module a map from ViewModel class to
 * provider, and rejects a null result.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

import java.util.Map;

public abstract class BillPayViewModelFactoryModule implements Factory<ViewModelFactory2> {

    public static ViewModelFactory2 providesViewModelFactory(BillPayModule2 module, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return checkNotNullFromProvides(module.providesViewModelFactory(map));
    }
}
