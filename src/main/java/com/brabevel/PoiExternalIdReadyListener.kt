/*
 * Waits for site data until the POI with externalId is found in that site. It then reports the
 * site and POI to callback with a null error, unregisters from the data manager and releases the
 * semaphore so a waiting thread can continue.
 */
package com.brabevel

import com.brabevel.core.management.DataManager
import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.Poi
import java.util.concurrent.Semaphore

class PoiExternalIdReadyListener(
        private val siteResolver: PointrProvider,
        private val externalId: String,
        private val callback: (Site?, Poi?, String?) -> Unit,
        private val semaphore: Semaphore): DataManager.Listener {

    override fun onDataManagerReadyForSite(site: Site) {
        super.onDataManagerReadyForSite(site)

        var poi: Poi? =
                PointrProvider.pointr(this.siteResolver)
                        ?.poiManager
                        ?.getPoiByExternalIdentifier(site, this.externalId)
        // Not found: stays registered for later sites.
        if (poi == null) {
            return
        }
        this.callback(site, poi, null)

        PointrProvider.pointr(this.siteResolver)
                ?.dataManager
                ?.removeListener(this)
        this.semaphore.release()
    }
}
