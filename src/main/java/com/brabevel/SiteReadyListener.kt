package com.brabevel

import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.PathManager
import java.util.concurrent.Semaphore

/**
 * Awaited site and path manager may be null, and a null awaited site never equals a reported site,
 * so nothing is released here.
 */
class SiteReadyListener(
    private val site: Site?,
    private val pathManager: PathManager?,
    private val semaphore: Semaphore
) : PathManager.Listener {

    //reacts only to the awaited site and removes itself, so the semaphore is released once
    override fun onPathManagerReadyForSite(site: Site) {
        if (this.site == site) {
            Plog.v("onPathManagerReadyForSite: ${site.title}")
            pathManager?.removeListener(this)
            semaphore.release()
        }
    }

}
