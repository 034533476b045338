/*
 * Supplies the app flow ViewModel from DevToolsModule2's shared instance, which takes no inputs;
 * the factory itself is a single shared object reached through create().
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFlowViewModelFactory implements Factory<ViewModel> {
    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideAppFlowViewModel();
    }

    public static AppFlowViewModelFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ViewModel provideAppFlowViewModel() {
        // A null ViewModel from the module ends in a NullPointerException here rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideAppFlowViewModel());
    }

    public abstract static class SingletonHolder {
        public static final AppFlowViewModelFactory instance = new AppFlowViewModelFactory();

        public static AppFlowViewModelFactory getInstance() {
            return instance;
        }
    }
}
