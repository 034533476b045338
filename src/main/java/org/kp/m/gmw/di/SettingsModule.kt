/*
 * Wires shared settings plumbing: a singleton ViewModelFactory2 over Dagger's multibound view
 * model map, plus the AppSettingsStore and common SharedPreferences, both obtained from the
 * Application.
 */
package org.kp.m.gmw.di

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.util.SharedPrefsHelper
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mdk.log.KaiserDeviceLog

@Module
internal abstract class SettingsModule {

    @Module
    companion object {
        /**
         * Map values are Providers, so a view model is created only when the factory asks for it;
         * the factory itself is built once.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun providesViewModelFactory(viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelFactory2 =
            ViewModelFactory2.create(viewModels)

        @Provides
        fun providesSettingsManager(appContext: Application, logger: KaiserDeviceLog): AppSettingsStore = SettingsManagerImpl.getInstance(appContext, logger)

        @Provides
        fun provideSharedPreference(context: Application): SharedPreferences = SharedPrefsHelper.getCommonSharedPrefs(context)
    }
}
