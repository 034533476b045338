/*
 * Static helper that turns the map from ViewModel class to provider into a ViewModelFactory2
 * through ProxyViewModelModule. It casts the map to a raw type for the call and throws if the
 * module returns null.
 */
package org.kp.m.sharedfeatures.proxy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ProxyViewModelFactoryProvider implements Factory {

	public static ViewModelFactory2 providesViewModelFactory(Map<Class<? extends ViewModel>, Provider> creators) {
		return Preconditions.checkNotNullFromProvides(ProxyViewModelModule.Companion.providesViewModelFactory((Map) creators));
	}
}
