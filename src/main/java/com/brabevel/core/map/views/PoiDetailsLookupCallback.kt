/*
 * Handles the result of a POI lookup by internal identifier. A found POI is shown with the stored
 * origin; otherwise the message is logged, a failure action holding every lookup argument is
 * passed to fragment.advertise, and the optional callback is run on the fragment's executor
 * service. When the site is known but the POI is not, the site is shown instead.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi

class PoiDetailsLookupCallback(private val poiInternalId: Int,
                               private val origin: PTRPoiEventOrigin,
                               private val type: PTRMapAnimationType,
                               private val fragment: PTRMapWidgetFragment,
                               private val poiExternalId: String,
                               private val function: ((String) -> Unit)?,
) : (Site?, Poi?, String?) -> Unit {
    override operator fun invoke(site: Site?, poi: Poi?, message: String?) {
        // Only cases that carry a message are handled on failure; a missing POI or missing site
        // with a null message does nothing at all.
        if (site != null) {
            if (poi != null) {
                fragment.showPoiDetails(poi, type, origin, function)
            } else if (message != null) {
                Plog.e(message)
                // The failure action keeps the message and all lookup arguments, including origin,
                // so the same request can be rebuilt later.
                fragment.advertise(
                        SiteLookupFailureAction(
                                fragment,
                                message,
                                poiInternalId,
                                poiExternalId,
                                type,
                                function,
                                origin,
                        )
                )
                // The callback receives the raw message, without the prefix deliverError adds, and
                // runs on the executor service rather than the calling thread.
                fragment.executorService.submit {
                    deliverResult(function, message)
                }
                // Fallback so the map still moves to the site even though its POI could not be
                // found.
                fragment.showSite(site, type)
            }
        } else if (message != null) {
            // No site means no fallback view; the callback gets the prefixed message instead of
            // the raw one.
            Plog.e(message)
            fragment.advertise(PoiNoSiteFailureCallback(fragment, message, poiInternalId, poiExternalId, type, function, origin))
            fragment.executorService.submit {
                deliverError(function, message)
            }
        }
    }

    /**
     * For example a message "timeout" reaches the callback as "Could not show site due to:
     * timeout"; a null function makes this a no-op.
     */
    private fun deliverError(function: ((String) -> Unit)?, it: String) {
        function?.invoke("Could not show site due to: $it")
    }

    private fun deliverResult(function: ((String) -> Unit)?, it: String) {
        function?.invoke(it)
    }

}
