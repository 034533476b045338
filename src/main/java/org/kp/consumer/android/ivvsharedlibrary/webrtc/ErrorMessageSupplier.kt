package org.kp.consumer.android.ivvsharedlibrary.webrtc

import kotlin.jvm.internal.Ref

/**
 * Reads element on each call, so later writes to the ref appear.
 */
internal class ErrorMessageSupplier(private val errorMsg: Ref.ObjectRef<String>) : () -> String {
    override fun invoke(): String {
        return errorMsg.element
    }
}
