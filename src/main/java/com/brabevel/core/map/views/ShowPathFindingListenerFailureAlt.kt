/*
 * Listener action that reports a path-finding failure to one listener. It passes the current error
 * kind, the message, and a retry action that repeats the request by index and destination with the
 * same callback and animation type.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowPathFindingListenerFailureAlt(
    private val index: Int,
    private val type: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val errorMessage: String,
    private val destination: String,
    private val callback: (String?) -> Unit,
    private val errorRef: Ref.ObjectRef<PTRError>
) : (PTRListener) -> Unit {
    override operator fun invoke(listener: PTRListener) {
        // Read on every listener invocation, so it reflects whatever a result handler last stored
        // in the shared ref, such as NoPoi or NoSite.
        val error = errorRef.element

        fragment.advertiseFailureToListener(
            error,
            ShowPathFindingRetryActionAlt(fragment, destination, callback, index, type),
            listener,
            errorMessage
        )
    }
}
