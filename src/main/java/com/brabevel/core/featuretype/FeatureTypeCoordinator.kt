/*
 * Wraps a native feature-type coordinator. Each operation passes the held native reference and its
 * arguments to Multiplatform.call under a string key, then casts the result. Listeners registered
 * through the BaseAdvertiser base become native listener handles in createNativeListener and are
 * released through removeListener0.
 */
package com.brabevel.core.featuretype

import com.brabevel.BaseAdvertiser
import com.brabevel.PositioningType
import com.brabevel.core.management.PTRListener
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

open class FeatureTypeCoordinator(nativeRef: CppSharedPtr) : BaseAdvertiser<PTRListener>(nativeRef) {

   @JniAccess(method = ["constructor"], source = ["FeatureTypeCoordinatorListenerWrapper"])
    interface Listener : PTRListener {
        fun onFeatureTypeCoordinatorFeatureTypesChanged()
    }

    companion object {
        /**
         * Runs when the class is initialized, so the library is loaded before any call through
         * this class.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    /**
     * The cast throws ClassCastException for a PTRListener that does not implement Listener.
     */
    final override fun createNativeListener(nativeRef: CppSharedPtr, listener: PTRListener): CppSharedPtr = addListener0(nativeRef, listener as Listener)
    override fun removeListener0(nativeRef: CppSharedPtr, listenerPtr: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("FeatureTypeCoordinator.removeListener0", arrayOf<Any?>(nativeRef, listenerPtr))
    }
    /**
     * Passes the enum's value, so the native side receives an Int rather than the enum.
     */
    fun isOfClass(typeCode: String, classType: PositioningType): Boolean = isOfClass0(nativeRef, typeCode, classType.value)

    open fun addListener0(nativeRef: CppSharedPtr, listener: Listener): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("FeatureTypeCoordinator.addListener0", arrayOf<Any?>(nativeRef, listener)) as CppSharedPtr
    fun isOfClass0(nativeRef: CppSharedPtr, typeCode: String, classType: Int): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("FeatureTypeCoordinator.isOfClass0", arrayOf<Any?>(nativeRef, typeCode, classType)) as Boolean
}
