package com.brabevel.core.graph.impl

import com.brabevel.BaseAdvertiser
import com.brabevel.core.graph.GraphManager
import com.brabevel.core.management.models.Site
import com.brabevel.core.util.CppSharedPtr

/**
 * The nativeRef used below is inherited, not declared here.
 */
internal class GraphManagerImpl constructor(cppPoiManager: CppSharedPtr) :
    BaseAdvertiser<GraphManager.Listener>(cppPoiManager), GraphManager {

    companion object {
        init {
            System.loadLibrary("multiplatform")
        }
    }

    external override fun removeListener0(nativeRef: CppSharedPtr, listenerPtr: CppSharedPtr)

    external override fun createNativeListener(
        nativeRef: CppSharedPtr,
        listener: GraphManager.Listener
    ): CppSharedPtr

    private external fun hasContentForSite0(nativeRef: CppSharedPtr, siteId: Int): Boolean

    /**
     * Sites reach native code only as their internalIdentifier.
     */
    override fun hasContentForSite(site: Site): Boolean =
        hasContentForSite0(nativeRef, site.internalIdentifier)
}
