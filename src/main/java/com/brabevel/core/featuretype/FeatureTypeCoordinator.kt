package com.brabevel.core.featuretype

import com.brabevel.BaseAdvertiser
import com.brabevel.PositioningType
import com.brabevel.core.management.PTRListener
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

/**
 * Listener registration goes through createNativeListener, which hands the listener to native
 * code; isOfClass asks native code whether a type code belongs to a positioning class.
 */
open class FeatureTypeCoordinator(nativeRef: CppSharedPtr) : BaseAdvertiser<PTRListener>(nativeRef) {

   @JniAccess(method = ["constructor"], source = ["FeatureTypeCoordinatorListenerWrapper"])
    interface Listener : PTRListener {
        fun onFeatureTypeCoordinatorFeatureTypesChanged()
    }

    companion object {
        /**
         * Loads the native library before any external method of this class can run.
         */
        init {
            System.loadLibrary("multiplatform")
        }
    }

    /**
     * The listener must be a FeatureTypeCoordinator.Listener, or the cast throws
     * ClassCastException. Final, so subclasses cannot skip the cast.
     */
    final override fun createNativeListener(nativeRef: CppSharedPtr, listener: PTRListener): CppSharedPtr = addListener0(nativeRef, listener as Listener)
    external override fun removeListener0(nativeRef: CppSharedPtr, listenerPtr: CppSharedPtr)
    /**
     * The enum crosses JNI as its integer value.
     */
    fun isOfClass(typeCode: String, classType: PositioningType): Boolean = isOfClass0(nativeRef, typeCode, classType.value)

    open external fun addListener0(nativeRef: CppSharedPtr, listener: Listener): CppSharedPtr
    external fun isOfClass0(nativeRef: CppSharedPtr, typeCode: String, classType: Int): Boolean
}
