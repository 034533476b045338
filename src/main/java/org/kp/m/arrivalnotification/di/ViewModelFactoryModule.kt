/*
 * Supplies the app-wide common SharedPreferences and a ViewModelFactory2 built from Dagger's
 * multibound map of ViewModel classes to providers. @JvmSuppressWildcards stops Kotlin from
 * emitting Provider<? extends ViewModel>, which keeps the map type identical to the one Dagger
 * collects.
 */
package org.kp.m.arrivalnotification.di

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.m.commons.util.SharedPrefsHelper
import org.kp.m.core.di.ViewModelFactory2

@Module
abstract class ViewModelFactoryModule {

    companion object {
        // Retrieve the common shared preferences
        @Provides
        fun provideSharedPreference(context: Application): SharedPreferences =
            SharedPrefsHelper.getCommonSharedPrefs(context)

        // Get View model factory instance
        @Provides
        @JvmStatic
        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 =
            ViewModelFactory2.create(viewModels)
    }
}
