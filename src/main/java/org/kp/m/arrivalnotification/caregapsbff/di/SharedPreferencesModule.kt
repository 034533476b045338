/*
 * Dagger module supplying the common shared preferences from SharedPrefsHelper, one instance per
 * ArrivalsUnauthBffScope component, built from the injected Application.
 */
package org.kp.m.arrivalnotification.caregapsbff.di

import android.app.Application
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import org.kp.m.commons.util.SharedPrefsHelper

@Module
internal abstract class SharedPreferencesModule {
    companion object {
        @Provides
        @ArrivalsUnauthBffScope
        fun provideSharedPreference(context: Application): SharedPreferences {
            return SharedPrefsHelper.getCommonSharedPrefs(context)
        }
    }
}
