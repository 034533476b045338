/*
 * Runs the watcher's font-scale and density check when a broadcast arrives, using the current font
 * scale and display density read from the context. A null context means nothing is done.
 */
package org.kp.m.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import org.kp.m.commons.util.getDeviceDisplayDensity
import org.kp.mobile.core.MediaStoreUtil
import org.kp.m.di.AppComponent
import org.kp.app.AppComponentProvider.Companion.getAppComponent

class DeviceConfigurationChangedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var configurationChangeWatcher: ConfigurationChangeListener

    private lateinit var appComponent: AppComponent
    private fun injectDependencies(context: Context) {
        appComponent = getAppComponent(context.applicationContext)
        appComponent.inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            // The receiver gets its dependencies from the application component on each broadcast;
            // injection has to come before the lateinit watcher is read, or that read throws.
            injectDependencies(it)
            val fontScale = MediaStoreUtil.getFontScaleOrDefault(it)
            val deviceDensity = it.getDeviceDisplayDensity()

            configurationChangeWatcher.logoutIfFontScaleOrDensityChanged(fontScale, deviceDensity)
        }
    }
}
