/*
 * Builds the per-listener failure notice for a building request made by map coordinates. It pairs
 * the error stored in the shared holder with a retry that repeats the same coordinate request.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class AdvertiseFailure4(
    private val fragment: PTRMapWidgetFragment,
    private val message: String,
    private val onComplete: (String?) -> Unit,
    private val errorHolder: Ref.ObjectRef<PTRError>,
    private val mapX: Int,
    private val mapY: Int,
    private val animationType: PTRMapAnimationType
) : (PTRListener) -> Unit {
    override fun invoke(listener: PTRListener) {
        val retry = RetryShowBuilding4(mapX, mapY, animationType, fragment, onComplete)
        // The holder is read when a listener is notified, so the notice carries whatever error was
        // stored last.
        fragment.advertiseFailureToListener(errorHolder.element, retry, listener, message)
    }
}
