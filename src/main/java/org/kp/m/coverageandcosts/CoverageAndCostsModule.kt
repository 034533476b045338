/*
 * Registers the coverage-and-costs feature with the shared feature-module framework as a
 * singleton. It declares no SQLite schema and names BillingAndClaimsActivity as its entry screen.
 * When the kill-switch task finishes, it copies a fixed set of flags into KillSwitch. On cache
 * cleanup it resets dual-choice preferences and the local store's proxy and migration state.
 */
package org.kp.m.coverageandcosts

import android.content.Context
import java.util.HashMap
import org.json.JSONObject
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStoreImpl
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivity
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mdk.log.KaiserLogComponentProvider

/**
 * This class is a register to make information about a module clear and available in a single point.
 */

object CoverageAndCostsModule : BaseFeatureModule(), CoverageAndCostsContract {

    override fun getModuleName(): String? {
        return "Coverage and Costs"
    }

    /**
     * Returns a class rather than an Intent, so callers must build the launch Intent with their
     * own Context.
     */
    fun getLaunchActivity(): Class<*> {
        return BillingAndClaimsActivity::class.java
    }

    /**
     * These empty results and requiresSQLiteTables returning false mean the module supplies no
     * create scripts, tables or views.
     */
    override fun getCreateTableScripts(): List<String>? {
        return emptyList()
    }

    override fun getTableNames(): Array<String>? {
        return emptyArray()
    }

    override fun getViewNames(): Array<String>? {
        return emptyArray()
    }

    override fun requiresSQLiteTables(): Boolean {
        return false
    }

    /**
     * Runs the base handler first. Then, for each listed key, it asks KillSwitch whether the map
     * enables that key and stores the answer; a missing key or a null map gets whatever
     * isFeaturedEnabled returns for it.
     */
    override fun onKillSwitchTaskFinished(map: HashMap<String, JSONObject>?) {
        super.onKillSwitchTaskFinished(map)
        // The device log is fetched once and passed to every lookup below.
        val componentProvider = KaiserLogComponentProvider.getKaiserDeviceLog()
        KillSwitch.setFeatureEnabled("MMC_MCE", KillSwitch.isFeaturedEnabled("MMC_MCE", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_DCE", KillSwitch.isFeaturedEnabled("MMC_DCE", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_HYPW", KillSwitch.isFeaturedEnabled("MMC_HYPW", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_SUBC", KillSwitch.isFeaturedEnabled("MMC_SUBC", map, componentProvider))
        KillSwitch.setFeatureEnabled("GO_PL", KillSwitch.isFeaturedEnabled("GO_PL", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_MT", KillSwitch.isFeaturedEnabled("MMC_MT", map, componentProvider))
        KillSwitch.setFeatureEnabled("CC_PC", KillSwitch.isFeaturedEnabled("CC_PC", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_WBC", KillSwitch.isFeaturedEnabled("MMC_WBC", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_DT", KillSwitch.isFeaturedEnabled("MMC_DT", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_PS", KillSwitch.isFeaturedEnabled("MMC_PS", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_MPH", KillSwitch.isFeaturedEnabled("MMC_MPH", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_MFA", KillSwitch.isFeaturedEnabled("MMC_MFA", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_HPB", KillSwitch.isFeaturedEnabled("MMC_HPB", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_DDR", KillSwitch.isFeaturedEnabled("MMC_DDR", map, componentProvider))
        KillSwitch.setFeatureEnabled("MMC_CUS", KillSwitch.isFeaturedEnabled("MMC_CUS", map, componentProvider))
    }

    /**
     * Base cleanup runs before this module's resets. Once selectedProxy is null, a later read
     * finds no proxy chosen until one is set again.
     */
    override fun cleanupCache(ctx: Context) {
        super.cleanupCache(ctx)
        clearDualChoicePreferences()
        CoverageLocalStoreImpl.selectedProxy = null
        CoverageLocalStoreImpl.userMigrationStatus = false
    }
}
