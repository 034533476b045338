package com.brabevel.core.obstacle.impl

import com.brabevel.BaseAdvertiser
import com.brabevel.core.management.models.Site
import com.brabevel.core.obstacle.ObstacleManager
import com.brabevel.core.util.CppSharedPtr

internal class ObstacleManagerImpl(cppObstacleManager: CppSharedPtr) :
    BaseAdvertiser<ObstacleManager.Listener>(cppObstacleManager),
    ObstacleManager {

    companion object {
        /**
         * Runs on first use of the class, so the native library is loaded before any external
         * function here is called.
         */
        init {
            System.loadLibrary("multiplatform")
        }
    }

    override fun hasContentForSite(site: Site) : Boolean {
        // The native side identifies the site by its internalIdentifier, not by the Site object.
        return hasContentForSite0(nativeRef, site.internalIdentifier)
    }

    private external fun hasContentForSite0(
        nativeRef: CppSharedPtr,
        siteId: Int): Boolean

    external override fun createNativeListener(nativeRef: CppSharedPtr, listener: ObstacleManager.Listener): CppSharedPtr

    external override fun removeListener0(nativeRef: CppSharedPtr, listenerRef: CppSharedPtr)
}
