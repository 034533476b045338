/*
 * Supplies the What's New view model and a view model factory built from a map of view model
 * classes to providers.
 */
package org.kp.m.whatsnew.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.FingerprintAvailability
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel
import org.kp.mdk.log.KaiserDeviceLog

internal abstract class WhatsNewModule {
    companion object {
        /**
         * Passes its five dependencies straight into WhatsNewViewModel and returns the result
         * under the base ViewModel type.
         */
        @JvmStatic
        fun provideVm(killSwitch: KillSwitch, wrapper: FingerprintAvailability, settingsManager: AppSettingsStore, analyticsManager: AnalyticsManager2, kaiserDeviceLog: KaiserDeviceLog): ViewModel = WhatsNewViewModel(killSwitch, wrapper, settingsManager, analyticsManager, kaiserDeviceLog)

        /**
         * Hands the whole map to ViewModelFactory2.create, and the factory decides which provider
         * serves a requested class.
         */
        @JvmStatic
        fun providesViewModelFactory(viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
        ): ViewModelFactory2 = ViewModelFactory2.create(viewModels)
    }
}
