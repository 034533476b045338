/*
 * Handles the result of a POI lookup keyed by two string identifiers. A found POI is shown with
 * origin Unknown; a known site without its POI is reported as NoPoi and the site is shown; a
 * missing site is reported as NoSite. Each failure message is logged, wrapped in an advertised
 * failure callback with a retry, and passed to the optional callback on the executor service.
 */
package com.brabevel.core.map.views

import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi

class PoiDetailsSiteLookupCallback(
    private val fragment: PTRMapWidgetFragment,
    private val firstIdentifier: String,
    private val function: ((String) -> Unit)?,
    private val secondIdentifier: String,
    private val type: PTRMapAnimationType,
) : (Site?, Poi?, String?) -> Unit {
    override operator fun invoke(site: Site?, poi: Poi?, message: String?) {
        // When no POI comes back and message is null, nothing happens, whether or not the site is
        // known.
        if (site != null) {
            if (poi != null) {
                // This lookup carries no origin, so Unknown is always reported for a POI shown
                // here.
                fragment.showPoiDetails(
                    poi,
                    type,
                    PTRPoiEventOrigin.Unknown,
                    function
                )
            } else if (message != null) {
                Plog.e(message)
                fragment.advertise(
                    NoPoiFailureCallback(
                        fragment,
                        message,
                        firstIdentifier,
                        secondIdentifier,
                        type,
                        function,
                    )
                )
                // The callback gets the raw message here, on the executor service, while the site
                // is shown on the calling path.
                fragment.executorService.submit {
                    deliverResult(function, message)
                }
                // Fallback so the map still moves to the site even though its POI could not be
                // found.
                fragment.showSite(site, type)
            }
        } else if (message != null) {
            // Missing site: no view changes, and the callback gets the message with the
            // deliverError prefix.
            Plog.e(message)
            fragment.advertise(
                NoSiteFailureCallback(
                    fragment,
                    message,
                    firstIdentifier,
                    secondIdentifier,
                    type,
                    function,
                )
            )
            fragment.executorService.submit {
                deliverError(function, message)
            }
        }
    }

    /**
     * For example "not found" reaches the callback as "Could not show site due to: not found"; a
     * null function makes this a no-op.
     */
    private fun deliverError(function: ((String) -> Unit)?, it: String) {
        function?.invoke("Could not show site due to: $it")
    }

    private fun deliverResult(function: ((String) -> Unit)?, it: String) {
        function?.invoke(it)
    }

}
