/*
 * Session bindings: the local session repository and a preferences store built by
 * createEncryptedSharedPreferences under its own file name, apart from the preference files other
 * modules provide.
 */
package org.kp.m.core.di

import android.app.Application
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.Reusable
import org.kp.mobile.core.createEncryptedSharedPreferences
import org.kp.m.core.usersession.repository.local.SessionDataLocalRepositoryImpl
import org.kp.m.core.usersession.repository.local.UserSessionLocalRepository

@Module
abstract class SessionModule{
    companion object Providers {
        @Provides
        @Reusable
        fun provideSessionDataLocalRepository(): UserSessionLocalRepository {
            // Returns the SessionDataLocalRepositoryImpl object itself rather than a new instance.
            return SessionDataLocalRepositoryImpl
        }

        @Provides
        @Reusable
        fun providesSecuredUserPreferences(app: Application): SharedPreferences {
            return createEncryptedSharedPreferences(app, "secure-user-session-prefs")
        }
    }

}
