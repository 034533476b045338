/*
 * Handles the result of resolving a coordinate to a level, building and site, the first step of
 * focusing on a coordinate. With both a site and a level, it shows the level and chains
 * FocusOnCoordinateLevelCallback to finish the zoom. With a site but no level, it advertises a
 * retryable level failure, reports the message and shows the site. With no site, it logs and
 * advertises a retryable no-site failure. Failure messages reach the caller through the fragment's
 * executorService.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog

class FocusOnCoordinateSiteResolveCallback (
    private val fragment : PTRMapWidgetFragment,
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val animationType: PTRMapAnimationType,
    private val callback: (String?) -> Unit
): (Level?, Building?, Site?, String?) -> Unit {
    override fun invoke(level: Level?, building: Building?, site: Site?, message: String?) {

        // If the site and level are present but the message is null, or the site and message are
        // both null, nothing happens and the callback is never invoked.
        if (site != null) {

            if (level != null) {
                fragment.showLevel(
                    level,
                    animationType,
                    onComplete = FocusOnCoordinateLevelCallback(
                        fragment,
                        first,
                        second,
                        third,
                        latitude,
                        longitude,
                        animationType,
                        callback
                    )
                )
            }
            else if (message != null)
            {
                // The caller receives this message unchanged, unlike the no-site branch, which
                // prefixes it.
                fragment.advertise(
                    SiteLevelFailureListener(
                        fragment,
                        message,
                        first,
                        second,
                        third,
                        latitude,
                        longitude,
                        animationType,
                        callback
                    )

                )
                fragment.executorService.submit{
                    invokeCallback(callback, message)
                }
                // showSite runs right after the callback task is submitted, so the callback may
                // run before or after the site is shown.
                fragment.showSite(site)
            }
        }
        else if (message != null)
        {
            Plog.e(message)
            fragment.advertise(
                NoSiteFailureListener(
                    fragment,
                    message,
                    first,
                    second,
                    third,
                    latitude,
                    longitude,
                    animationType,
                    callback
                )
            )

            fragment.executorService.submit {
                invokeCallbackWithMessage(
                    callback,
                    message
                )
            }
        }
    }

    private fun invokeCallback(callback: (String?) -> Unit, message: String?) {
        callback.invoke(message)
    }

    private fun invokeCallbackWithMessage(callback: (String?) -> Unit, message: String?) {
        // For the message "timeout", the caller receives "Could not show site due to: timeout".
        callback.invoke("Could not show site due to: $message")
    }
}
