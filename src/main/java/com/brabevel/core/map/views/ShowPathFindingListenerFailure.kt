/*
 * Listener action that reports a path-finding failure to one listener. It passes the current error
 * kind, the message, and a retry action that repeats the request from origin to destination with
 * the same callback and animation type.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowPathFindingListenerFailure(
    private val fragment: PTRMapWidgetFragment,
    private val errorMessage: String,
    private val callback: (String?) -> Unit,
    private val errorRef: Ref.ObjectRef<PTRError>,
    private val origin: String,
    private val destination: String,
    private val type: PTRMapAnimationType
) : (PTRListener) -> Unit {
    override operator fun invoke(listener: PTRListener) {
        // Read on every listener invocation, so it reflects whatever a result handler last stored
        // in the shared ref, such as NoPoi or NoSite.
        val error = errorRef.element

        fragment.advertiseFailureToListener(
            error,
            ShowPathFindingRetryAction(fragment, origin, callback, destination, type),
            listener,
            errorMessage
        )
    }
}
