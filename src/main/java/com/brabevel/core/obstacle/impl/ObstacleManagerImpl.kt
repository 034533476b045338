/*
 * Implements ObstacleManager by sending each call to Multiplatform.call with a string key and an
 * argument array, then casting the result to the expected type. The handle given to the
 * constructor goes to BaseAdvertiser, whose nativeRef is passed as the first argument of every
 * call. Listener registration and removal go through createNativeListener and removeListener0.
 */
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
         * Runs when the class is first initialized, so the library is loaded by the time an
         * instance exists.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    override fun hasContentForSite(site: Site) : Boolean {
        // Sites are passed by their internalIdentifier, not as objects.
        return hasContentForSite0(nativeRef, site.internalIdentifier)
    }

    private fun hasContentForSite0(
        nativeRef: CppSharedPtr,
        siteId: Int): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("ObstacleManagerImpl.hasContentForSite0", arrayOf<Any?>(nativeRef, siteId)) as Boolean

    override fun createNativeListener(nativeRef: CppSharedPtr, listener: ObstacleManager.Listener): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("ObstacleManagerImpl.createNativeListener", arrayOf<Any?>(nativeRef, listener)) as CppSharedPtr

    override fun removeListener0(nativeRef: CppSharedPtr, listenerRef: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("ObstacleManagerImpl.removeListener0", arrayOf<Any?>(nativeRef, listenerRef))
    }
}
