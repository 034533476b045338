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
            System.loadLibrary("multiplatform")
        }
    }

    override val isARSupported: Boolean
        get() = false

    external override fun createNativeListener(nativeRef: CppSharedPtr, listener: ARController.Listener): CppSharedPtr

    external override fun removeListener0(nativeRef: CppSharedPtr, listenerRef: CppSharedPtr)
}
