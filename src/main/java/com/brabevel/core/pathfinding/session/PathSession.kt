package com.brabevel.core.pathfinding.session

import android.util.ArrayMap
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess
import com.brabevel.core.util.internal.orElse

/**
 * A path session holds everything about a path, such as the source and destination, as well as a calculated path, and the navigation state.
 */
@JniAccess(source = ["PathManager.cpp", "PathSessionListenerWrapper.h"])
class PathSession(private val cppRef: CppSharedPtr) {
    /**
     * Map marker for path destination.
     * @see PTRMapViewMarker
     */
    var destinationMarker: PTRMapViewMarker? = null
    /**
     * Gets the destination of a path session.
     */
    val destination: LocationAware
        get() = getDestination0(cppRef)
    /**
     * Get failure message in case we are on FAILED state:
     * When path session changes it's state to FAILED, this giver the reason.
     * If there is no message, it returns null.
     *
     */
    val failureMessage: String?
        get() {
            // Blank and missing messages are treated alike, so callers get either null or a
            // non-empty reason.
            val failureMessage0 = getFailureMessage0(cppRef)
            if (failureMessage0 == null || failureMessage0.isEmpty()) {
                return null
            }

            return failureMessage0
        }

    /**
     * Gets current calculated path described by {@link Path}
     */
    val currentPath: Path?
        get() {
            // When native code has no path, this logs a warning and still yields null, so callers
            // must handle a missing path.
            return getCurrentPath0(cppRef).orElse {
                Plog.w("Current path does not exist")
                null
            }
        }
    /**
     * Gets start of a path session
     */
    val source: LocationAware
        get() = getSource0(cppRef)
    /**
     *
     * Retrieves the directions state of the path which is based on {@link LiveDirection} class.
     *
     * @return live direction's current state
     */
    val liveDirection: LiveDirection
        get() = getLiveDirection0(cppRef)
    /**
     *  This method gets the state of a path session.
     *  See {@link PathSessionState}
     */
    val state: PathSessionState
        get() = PathSessionState.getStateFromOrdinal(getState0(cppRef))

    /**
     * Maps each listener to the native handle returned when it was registered. Removal needs that
     * handle, not the listener. Access goes only through the synchronized add and remove methods.
     */
    private val listeners = ArrayMap<PathSessionListener, CppSharedPtr>()

    /**
     * This method aborts the path session.
     */
    fun abort() {
        abort0(cppRef)
    }

    /**
     * A listener added twice is registered natively only once. Without the check, the second
     * handle would replace the first, which could then never be passed to removeListener0.
     */
    @Synchronized
    fun addListener(listener: PathSessionListener) {
        if (!this.listeners.containsKey(listener)) {
            this.listeners[listener] = addListener0(cppRef, listener)
        }
    }

    /**
     * Remove a listener that previous initialized with {@link #addListener(PathSessionListener)}
     * @param listener listener that will be removed
     */
    @Synchronized
    fun removeListener(listener: PathSessionListener) {
        // An unknown or already removed listener is a no-op. Otherwise the stored handle is
        // dropped from the map and released natively.
        this.listeners.remove(listener)?.let { removeListener0(cppRef, it) }
    }

    companion object {
        init {
            // Runs when PathSession is first initialized, so the native library is loaded before
            // any external method below is called.
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    private fun abort0(
        p0: CppSharedPtr
    ) {
        com.brabevel.multiplatform.Multiplatform.call("PathSession.abort0", arrayOf<Any?>(p0))
    }
    private fun addListener0(
        cppObject: CppSharedPtr, pathSessionListener: PathSessionListener
    ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PathSession.addListener0", arrayOf<Any?>(cppObject, pathSessionListener)) as CppSharedPtr

    private fun getCurrentPath0(
        cppObject: CppSharedPtr
    ): Path? =
        com.brabevel.multiplatform.Multiplatform.call("PathSession.getCurrentPath0", arrayOf<Any?>(cppObject)) as Path?

    private fun getDestination0(
        cppObject: CppSharedPtr
    ): LocationAware =
        com.brabevel.multiplatform.Multiplatform.call("PathSession.getDestination0", arrayOf<Any?>(cppObject)) as LocationAware

    private fun getFailureMessage0(
        cppObject: CppSharedPtr
    ): String? =
        com.brabevel.multiplatform.Multiplatform.call("PathSession.getFailureMessage0", arrayOf<Any?>(cppObject)) as String?

    private fun getLiveDirection0(
        cppSharedPtr: CppSharedPtr
    ): LiveDirection =
        com.brabevel.multiplatform.Multiplatform.call("PathSession.getLiveDirection0", arrayOf<Any?>(cppSharedPtr)) as LiveDirection

    private fun getSource0(
        cppObject: CppSharedPtr
    ): LocationAware =
        com.brabevel.multiplatform.Multiplatform.call("PathSession.getSource0", arrayOf<Any?>(cppObject)) as LocationAware

    private fun getState0(
        cppObject: CppSharedPtr
    ): Int =
        com.brabevel.multiplatform.Multiplatform.call("PathSession.getState0", arrayOf<Any?>(cppObject)) as Int

    private fun removeListener0(p0: CppSharedPtr, p1: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("PathSession.removeListener0", arrayOf<Any?>(p0, p1))
    }
}
