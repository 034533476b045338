/*
 * Feature module with no database tables, views or creation scripts, so each of those returns
 * null. Its cache cleanup only clears three GMW flags in the settings manager: hub closed, task
 * update and survey.
 */
package org.kp.m.gmw

import android.content.Context
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.commons.SettingsManagerImpl
import org.kp.mdk.log.KaiserLogComponentProvider

object GmwCacheCleaner : BaseFeatureModule() {
    override fun getTableNames(): Array<String>? {
        return null
    }

    override fun getViewNames(): Array<String>? {
        return null
    }

    override fun getCreateTableScripts(): List<String>? {
        return null
    }

    /**
     * Each removal gets the settings manager instance again with the device log, and none of them
     * depends on the others.
     */
    override fun cleanupCache(context: Context) {
        SettingsManagerImpl.getInstance(context, KaiserLogComponentProvider.getKaiserDeviceLog()).removeGMWHubClosedFlag()
        SettingsManagerImpl.getInstance(context, KaiserLogComponentProvider.getKaiserDeviceLog()).removeGmwTaskUpdateFlag()
        SettingsManagerImpl.getInstance(context, KaiserLogComponentProvider.getKaiserDeviceLog()).removeSurveyFlag()
    }
}
