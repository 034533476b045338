/*
 * Wraps a map from ViewModel class to ViewModel provider into a ViewModelFactory2 by delegating to
 * MemberServicesChatModule. A null result is rejected with NullPointerException.
 */
package org.kp.m.memberserviceschat.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.core.di.ViewModelFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelFactoryModule implements Factory {
    public static ViewModelFactory2 providesViewModelFactory(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesViewModelFactory(viewModelMap));
    }
}
