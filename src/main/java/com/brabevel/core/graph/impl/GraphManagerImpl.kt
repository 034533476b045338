/*
 * Adapts a native graph manager handle to the GraphManager interface. The two overrides supply the
 * native side of listener handling for BaseAdvertiser. The content query sends the site's internal
 * identifier to native code together with the shared native reference.
 */
package com.brabevel.core.graph.impl

import com.brabevel.BaseAdvertiser
import com.brabevel.core.graph.GraphManager
import com.brabevel.core.management.models.Site
import com.brabevel.core.util.CppSharedPtr

internal class GraphManagerImpl constructor(cppPoiManager: CppSharedPtr) :
    BaseAdvertiser<GraphManager.Listener>(cppPoiManager), GraphManager {

    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    override fun removeListener0(nativeRef: CppSharedPtr, listenerPtr: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("GraphManagerImpl.removeListener0", arrayOf<Any?>(nativeRef, listenerPtr))
    }
    /**
     * The Kotlin listener is handed to native code, which returns a native handle for it.
     */
    override fun createNativeListener(
        nativeRef: CppSharedPtr,
        listener: GraphManager.Listener
    ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("GraphManagerImpl.createNativeListener", arrayOf<Any?>(nativeRef, listener)) as CppSharedPtr

    private fun hasContentForSite0(nativeRef: CppSharedPtr, siteId: Int): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("GraphManagerImpl.hasContentForSite0", arrayOf<Any?>(nativeRef, siteId)) as Boolean

    /**
     * The answer comes entirely from native state for this site's internalIdentifier.
     */
    override fun hasContentForSite(site: Site): Boolean =
        hasContentForSite0(nativeRef, site.internalIdentifier)
}
