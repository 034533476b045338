/*
 * Waits for one POI to become available. Each time the data manager reports a site ready, the
 * listener looks up the POI by identifier in that site. On the first hit it unregisters itself and
 * releases the semaphore, so a thread blocked on that semaphore can continue. The other callbacks
 * only delegate to the interface defaults. A site without the POI leaves the listener registered
 * for later sites. If the POI never appears, the semaphore is never released.
 */
package com.brabevel

import com.brabevel.core.management.models.ErrorMessage

import com.brabevel.core.management.DataManager
import com.brabevel.core.management.models.DataType
import com.brabevel.core.management.models.Site
import java.util.concurrent.Semaphore

class PoiReadyListener(
    private val owner: PointrProvider,
    private val poiIdentifier: String,
    private val readySemaphore: Semaphore
) : DataManager.Listener {

    override fun onDataManagerBeginProcessingDataForSite(site: Site, dataType: DataType, onlyPois: Boolean) {
        super.onDataManagerBeginProcessingDataForSite(site, dataType, onlyPois)
    }

    override fun onDataManagerCompleteAllForSite(site: Site, onlyPois: Boolean, updatePois: Boolean, errors: List<ErrorMessage>) {
        super.onDataManagerCompleteAllForSite(site, onlyPois, updatePois, errors)
    }

    override fun onDataManagerEndProcessingDataForSite(site: Site, dataType: DataType, onlyPois: Boolean, updatePois: Boolean, errors: List<ErrorMessage>) {
        super.onDataManagerEndProcessingDataForSite(site, dataType, onlyPois, updatePois, errors)
    }

    override fun onDataManagerReadyForSite(site: Site) {
        super.onDataManagerReadyForSite(site)
        val poi = owner.getPointr()?.poiManager?.getPoiByIdentifier(site, poiIdentifier)
        if (poi != null) {
            // Unregistering before the release means a waiter that resumes finds this listener
            // already removed.
            owner.getPointr()?.dataManager?.removeListener(this)
            readySemaphore.release()
        }
    }

    override fun onDataManagerStartDataManagementForSite(site: Site, allSitesReady: Boolean) {
        super.onDataManagerStartDataManagementForSite(site, allSitesReady)
    }
}
