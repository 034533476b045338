/*
 * Reports an error to the map events worker as an Exception whose message is the string resource
 * for PTRError.InvalidUrl's title.
 */
package com.brabevel.core.map.views

import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.titleId

internal class LoadStyleErrorAction(private val fragment: PTRMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.mapEventsWorker?.notifyError(Exception(fragment.getString(PTRError.InvalidUrl.titleId)))
    }
}
