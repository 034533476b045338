package com.brabevel.core.augmentedreality

import com.brabevel.BaseAdvertiser
import com.brabevel.core.util.CppSharedPtr

/**
 * The augmented reality controller of the native core. This SDK build ships no AR session, so AR
 * is reported as not supported.
 */
class ARControllerImpl(cppARController: CppSharedPtr) : BaseAdvertiser<ARController.Listener>(cppARController), ARController {

    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    override val isARSupported: Boolean
        get() = false

    override fun createNativeListener(nativeRef: CppSharedPtr, listener: ARController.Listener): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("ARControllerImpl.createNativeListener", arrayOf<Any?>(nativeRef, listener)) as CppSharedPtr

    override fun removeListener0(nativeRef: CppSharedPtr, listenerRef: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("ARControllerImpl.removeListener0", arrayOf<Any?>(nativeRef, listenerRef))
    }
}
