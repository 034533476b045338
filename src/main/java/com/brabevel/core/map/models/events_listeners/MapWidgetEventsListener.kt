/*
 * Declares map widget loading callbacks; unlike the other listeners in this package, none has a
 * default body, so every implementer must define all four.
 */
package com.brabevel.core.map.models.events_listeners

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.PtrDataLoadState
import com.brabevel.core.map.models.PTRError

interface MapWidgetEventsListener : PTRListener {
    fun onDidStartLoading()
    fun onDidEndLoading(siteId: String? = null)
    fun onFailure(error: PTRError)
    fun onMapLoadStateUpdate(ptrDataLoadState: PtrDataLoadState)
}
