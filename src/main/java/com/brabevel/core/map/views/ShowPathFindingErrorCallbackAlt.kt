/*
 * Error callback for a path-finding request identified by an index and a destination. On each
 * error it advertises a ShowPathFindingListenerFailureAlt to the fragment, which reports the
 * failure to listeners and offers a retry with the same index.
 */
package com.brabevel.core.map.views

import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowPathFindingErrorCallbackAlt(
    private val index: Int,
    private val type: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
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
            ShowPathFindingListenerFailureAlt(
                index,
                type,
                fragment,
                error,
                destination,
                callback,
                errorRef
            )
        )
    }
}
