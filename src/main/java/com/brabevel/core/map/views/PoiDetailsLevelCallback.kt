/*
 * Handles the outcome of showing a poi's level before opening its details. A non-null error is
 * logged, listeners are told through PoiDetailsFailureNotifier, and the optional callback later
 * gets the error on the executor service. A null error means success: onPoiClicked runs for the
 * poi's id on the UI thread, with the callback and origin passed on.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi

class PoiDetailsLevelCallback(
        private val fragment: PTRMapWidgetFragment,
        private val poi: Poi,
        private val animationType: PTRMapAnimationType,
        private val origin: PTRPoiEventOrigin,
        private val callback: ((String?) -> Unit)?) : ((String?) -> Unit) {

    companion object {

        private fun reportFailure(function: ((String?) -> Unit)?, errorNonNull: String) {
            // A null callback makes this a no-op.
            function?.invoke(errorNonNull)
        }

        private fun clickPoi(mapFragment: PTRMapWidgetFragment,
                             poi: Poi,
                             callback: ((String?) -> Unit)?,
                             origin: PTRPoiEventOrigin) {
            mapFragment.onPoiClicked(poi.id, callback = callback, origin = origin)
        }
    }

    override fun invoke(error: String?) {
        error?.let { errorNonNull ->
            Plog.e("Could not show level, will not be able to perform poi action.")
            Plog.e("Reason: $errorNonNull")
            fragment.advertise(
                    PoiDetailsFailureNotifier(fragment, poi, animationType, origin, callback))
            fragment.executorService.submit { reportFailure(callback, errorNonNull) }
        } ?: run {
            fragment.executor.runOnUiThread {
                clickPoi(fragment, poi, callback, origin = origin)
            }
        }
    }
}
