/*
 * Declares the contract for loading site data, asking whether a site's content is ready or work is
 * running, and blocking until loading finishes. Listeners hear when data management for a site
 * starts and when each data type begins and ends processing. A final completion callback reports,
 * for the whole site, success, whether cached data was used after a failed update, and the
 * collected errors.
 */
package com.brabevel.core.management

import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.management.models.DataType
import com.brabevel.core.management.models.ErrorMessage
import com.brabevel.core.management.models.Site
import com.brabevel.core.util.JniAccess

interface DataManager : Advertiser<DataManager.Listener> {

    fun isSiteContentReady(site: Site): Boolean

    fun loadDataForSite(site: Site)

    fun loadDataForSite(site: Site, forceDownload: Boolean)

    fun handleMapViewLevelChange(level: Int?)

    fun isRunning(): Boolean

    fun waitUntilDone()

    /**
     * Every callback has an empty default body, so a listener overrides only the events it needs.
     */
    @JniAccess(source = ["DataManagerListenerWrapper.h"])
    interface Listener: PTRListener {

        fun onDataManagerBeginProcessingDataForSite(site: Site, dataType: DataType, isUpdateForced: Boolean) {}

        fun onDataManagerEndProcessingDataForSite(
            site: Site,
            dataType: DataType,
            succeeded: Boolean,
            failedToUpdateButHasCacheInstead: Boolean,
            errors: List<ErrorMessage>
        ) {}

        fun onDataManagerCompleteAllForSite(
            site: Site,
            succeeded: Boolean,
            failedToUpdateButHasCacheInstead: Boolean,
            errors: List<ErrorMessage>
        ) {}

        fun onDataManagerReadyForSite(site: Site) {}

        fun onDataManagerStartDataManagementForSite(site: Site, isUpdateForced: Boolean) {}
    }
}
