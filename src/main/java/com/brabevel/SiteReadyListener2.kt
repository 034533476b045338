/*
 * Releases the semaphore each time the path manager reports readiness for a site equal to the
 * captured one. It never removes itself, so repeated reports release again.
 */
package com.brabevel

import com.brabevel.core.management.models.Site
import com.brabevel.core.pathfinding.PathManager
import java.util.concurrent.Semaphore

class SiteReadyListener2(private val site: Site, private val semaphore: Semaphore) : PathManager.Listener {

    override fun onPathManagerReadyForSite(site: Site) {
        if (site == this.site) {
            semaphore.release()
        }
    }
}
