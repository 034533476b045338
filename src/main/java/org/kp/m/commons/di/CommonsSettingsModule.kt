/*
 * Supplies the settings store and the fingerprint availability check, both obtained through
 * getInstance and exposed only by interface type.
 */
package org.kp.m.commons.di

import android.app.Application
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.FingerprintAvailability
import org.kp.m.commons.KPSecurityWrapperImpl
import org.kp.m.commons.SettingsManagerImpl
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Commons module to provide the settings manager and
 * security class objects.
 */
class CommonsSettingsModule {

    /**
     * The settings implementation receives both the application and a logger, while callers see
     * only AppSettingsStore.
     */
    fun provideSettingsManager(context: Application, logger: KaiserDeviceLog): AppSettingsStore =
            SettingsManagerImpl.getInstance(context, logger)

    fun providesSecurity(application: Application): FingerprintAvailability = KPSecurityWrapperImpl.getInstance(application)
}
