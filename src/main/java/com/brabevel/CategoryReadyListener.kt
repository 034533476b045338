/*
 * Waits for site data until a POI category whose title matches categoryName, ignoring case,
 * exists. It then unregisters itself from the data manager and releases the semaphore so a waiting
 * thread can continue.
 */
package com.brabevel

import com.brabevel.core.management.DataManager
import com.brabevel.core.management.models.Site
import com.brabevel.core.poi.models.PoiCategory
import java.util.concurrent.Semaphore

class CategoryReadyListener(
        private val siteResolver: PointrProvider,
        private val categoryName: String,
        private val semaphore: Semaphore): DataManager.Listener {

    override fun onDataManagerReadyForSite(site: Site) {
        super.onDataManagerReadyForSite(site)

        var category: PoiCategory? =
                PointrProvider.pointr(this.siteResolver)
                        ?.poiManager
                        ?.categories
                        ?.find { poiCategory -> poiCategory.title.equals(this.categoryName, ignoreCase = true)  }
        // No match yet: stays registered and waits for a later site.
        if (category == null) {
            return;
        }
        PointrProvider.pointr(this.siteResolver)
                ?.dataManager
                ?.removeListener(this)
        this.semaphore.release()
    }
}
