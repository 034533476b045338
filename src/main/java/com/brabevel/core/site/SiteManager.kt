package com.brabevel.core.site

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.MappedBeacon
import com.brabevel.core.management.models.Site
import com.brabevel.core.util.JniAccess

/**
 * Site lookups by internal or external identifier, plus a listener for data changes.
 */
interface SiteManager : Advertiser<SiteManager.Listener> {

    /**
     * The shown implementation logs a warning and returns null when no building matches.
     */
    fun getBuilding(buildingExternalIdentifier: String): Building?

    /**
     * Returns physical data associated with the building internal identifier provided.
     */
    fun getBuilding(buildingInternalIdentifier: Int): Building?
    fun getMappedBeacons(
        siteId: Int,
        buildingId: Int,
        levelId: Int
    ): Set<MappedBeacon>?

    fun getOutdoorBuilding(): Building?
    fun getSite(siteInternalIdentifier: Int): Site?
    fun getSite(siteExternalIdentifier: String): Site?

    /**
     * Returns a set of all available sites
     */
    fun getSites(): Set<Site>

    /**
     * The JniAccess annotation marks onSiteManagerDataChanged as reached from native code, so keep
     * its name and signature as they are.
     */
    interface Listener : PTRListener {
        /**
         * Called whenever the data in the SiteManager is updated.
         */
        @JniAccess(method = ["constructor"], source = ["SiteManagerListenerWrapper"])
        fun onSiteManagerDataChanged()
    }
}
