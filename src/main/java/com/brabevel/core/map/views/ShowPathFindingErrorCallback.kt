/*
 * Error callback for a path-finding request between an origin and a destination. On each error it
 * advertises a ShowPathFindingListenerFailure to the fragment, which reports the failure to
 * listeners and offers a retry of the same request.
 */
package com.brabevel.core.map.views

import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowPathFindingErrorCallback(
    private val type: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val origin: String,
    private val destination: String,
    private val callback: (String?) -> Unit,
    private val errorRef: Ref.ObjectRef<PTRError>
) : (String) -> Unit {
    /**
     * The error kind is not read here; the failure action reads errorRef when it reaches each
     * listener, so a kind stored just before this call is still seen.
     */
    override operator fun invoke(error: String) {
        fragment.advertise(
            ShowPathFindingListenerFailure(
                fragment,
                error,
                callback,
                errorRef,
                origin,
                destination,
                type
            )
        )
    }
}
