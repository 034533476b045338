/*
 * Implements PathManager by sending each request to Multiplatform.call under a string key, with
 * the path manager handle first, and casting the result. Every public method calls notifySDKUse,
 * except the empty-list case of startPathSession. Starting a session also does some work on the
 * Kotlin side: an empty destination list is rejected with a warning, and a marker given as the
 * last destination is attached to the returned session. Listener wiring goes through
 * createNativeListener and removeListener0 with the nativeRef from BaseAdvertiser.
 */
package com.brabevel.core.pathfinding

import com.brabevel.BaseAdvertiser
import com.brabevel.core.analytics.notifySDKUse
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.poi.models.PoiContainer
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.CppSharedPtr

internal class PathManagerImpl(cppPathManager: CppSharedPtr) : BaseAdvertiser<PathManager.Listener>(cppPathManager),
    PathManager {

    /**
     * Holds the same handle that was passed to BaseAdvertiser; all pathfinding calls use this
     * field, while the listener calls receive nativeRef.
     */
    private val nativePathManager = cppPathManager

    companion object {

        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    override fun calculatePath(source: LocationAware, destinations: List<LocationAware>): Path? {
        notifySDKUse()
        return calculatePath0(
            ptrPathManager = nativePathManager,
            source = source,
            destinations = destinations
        )
    }

    override fun startPathSession(destination: PoiContainer): PathSession? {
        notifySDKUse()
        // Hands over the container's poiList, so the list overload applies its empty check and
        // marker step, and for a non-empty list it calls notifySDKUse a second time.
        return startPathSession(destination.poiList)
    }

    override fun calculatePath(
        destinations: List<LocationAware>
    ): Path? {
        notifySDKUse()
        return calculatePathWithoutSource0(nativePathManager, destinations)
    }

    override fun startPathSession(
        destinations: List<LocationAware>
    ): PathSession? {
        // An empty list returns null at once, with no backend call and no notifySDKUse.
        if(destinations.isEmpty()) {
            Plog.w("Please provide a non destination list to start PathSession")
            return null
        }

        // Only the final destination is checked; if it is not a PTRMapViewMarker, the session's
        // destinationMarker is set to null.
        val selectedDestinationMarker: PTRMapViewMarker? =
            destinations.last() as? PTRMapViewMarker

        val pathSession =
            startPathSession0(ptrPathManager = nativePathManager, destinations = destinations)

        pathSession?.destinationMarker = selectedDestinationMarker

        notifySDKUse()
        return pathSession
    }

    override fun getApproximateDistance(first: LocationAware, second: LocationAware): Double {
        notifySDKUse()
        return getApproximateDistance0(ptrPathManager = nativePathManager, first = first, second = second)
    }

    override fun setCurrentMode(newMode: PathFindingMode) {
        // Converts the mode to the integer the backend call takes: EASY gives 1, ACCESSIBLE gives
        // 2, and any other mode gives 0.
        val mode = when (newMode) {
            PathFindingMode.EASY -> 1
            PathFindingMode.ACCESSIBLE -> 2
            else -> 0
        }
        notifySDKUse()
        setCurrentMode0(nativePathManager, mode)
    }

    // Gets state by calling native isReadyForSite0 function
    override fun isReadyForSite(site: Site): Boolean {
        notifySDKUse()
        // The site is passed by its internalIdentifier.
        return isReadyForSite0(ptrPathManager = nativePathManager, site = site.internalIdentifier)
    }

    /**
     * A null result goes straight back to the caller of startPathSession, and the marker
     * assignment is skipped.
     */
    private fun startPathSession0(
        ptrPathManager: CppSharedPtr,
        destinations: List<LocationAware>
    ): PathSession? =
        com.brabevel.multiplatform.Multiplatform.call("PathManagerImpl.startPathSession0", arrayOf<Any?>(ptrPathManager, destinations)) as PathSession?

    private fun isReadyForSite0(ptrPathManager: CppSharedPtr, site: Int): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("PathManagerImpl.isReadyForSite0", arrayOf<Any?>(ptrPathManager, site)) as Boolean

    /**
     * The source and destinations are passed on as LocationAware objects, without conversion.
     */
    private fun calculatePath0(
        ptrPathManager: CppSharedPtr,
        source: LocationAware,
        destinations: List<LocationAware>
    ): Path? =
        com.brabevel.multiplatform.Multiplatform.call("PathManagerImpl.calculatePath0", arrayOf<Any?>(ptrPathManager, source, destinations)) as Path?

    private fun calculatePathWithoutSource0(
        ptrPathManager: CppSharedPtr,
        destinations: List<LocationAware>
    ): Path? =
        com.brabevel.multiplatform.Multiplatform.call("PathManagerImpl.calculatePathWithoutSource0", arrayOf<Any?>(ptrPathManager, destinations)) as Path?

    private fun getApproximateDistance0(
        ptrPathManager: CppSharedPtr,
        first: LocationAware,
        second: LocationAware
    ): Double =
        com.brabevel.multiplatform.Multiplatform.call("PathManagerImpl.getApproximateDistance0", arrayOf<Any?>(ptrPathManager, first, second)) as Double

    private fun setCurrentMode0(nativePathManager: CppSharedPtr, mode: Int) {
        com.brabevel.multiplatform.Multiplatform.call("PathManagerImpl.setCurrentMode0", arrayOf<Any?>(nativePathManager, mode))
    }
    override fun createNativeListener(nativeRef: CppSharedPtr, listener: PathManager.Listener): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PathManagerImpl.createNativeListener", arrayOf<Any?>(nativeRef, listener)) as CppSharedPtr

    override fun removeListener0(nativeRef: CppSharedPtr, listenerRef: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("PathManagerImpl.removeListener0", arrayOf<Any?>(nativeRef, listenerRef))
    }
}
