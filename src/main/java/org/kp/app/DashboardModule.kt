/*
 * Feature module for the dashboard. It registers the proxies table without creating any tables of
 * its own, wipes dashboard caches and stored flags on cache cleanup, and copies dashboard feature
 * flags from the kill-switch response.
 */
package org.kp.app

import android.content.Context
import org.json.JSONObject
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.gmw.GmwCookieStore
import org.kp.m.dashboard.getcare.repository.local.GetCareCache
import org.kp.m.dashboard.getcareoption.repository.local.GetCareAdviceLocalRepositoryImpl
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mdk.log.KaiserLogComponentProvider

object DashboardModule : BaseFeatureModule() {
    override fun getModuleName(): String {
        return "Dashboard"
    }

    override fun getTableNames(): Array<String> {
        // Only declares proxies. getCreateTableScripts returns null here, and the proxies table is
        // created by AppDatabaseSchema's scripts.
        return arrayOf("proxies")
    }

    override fun getViewNames(): Array<String>? {
        return null
    }

    override fun requiresSQLiteTables(): Boolean {
        return true
    }

    override fun cleanupCache(context: Context) {
        // The base cleanup runs first; then the in-memory stores and the hub-closed, task-update
        // and survey settings flags are removed.
        super.cleanupCache(context)

        GmwCookieStore.clear()
        GetCareAdviceLocalRepositoryImpl.clear()
        GetCareCache.clear()

        val appSettingsStore = SettingsManagerImpl.getInstance(context, KaiserLogComponentProvider.getKaiserDeviceLog())
        appSettingsStore.removeGMWHubClosedFlag()
        appSettingsStore.removeGmwTaskUpdateFlag()
        appSettingsStore.removeSurveyFlag()
    }

    override fun getCreateTableScripts(): List<String>? {
        return null
    }

    override fun onKillSwitchTaskFinished(featureMap: HashMap<String, JSONObject>) {
        super.onKillSwitchTaskFinished(featureMap)

        // Handling Feature Flags for Dashboard Module
        listOf("ITINERARY_VIEW", "CARE_GAPS_ON_PREM", "WYH_COVID19_BOOSTER",
                "CARE_TEAM", "VUC", "WYFND_FF",
                "geonotification_apptDetails", "MEDCD").forEach { key ->
            KillSwitch.setFeatureEnabled(key, KillSwitch.isFeaturedEnabled(key, featureMap, getKaiserDeviceLog()))
        }
    }
}
