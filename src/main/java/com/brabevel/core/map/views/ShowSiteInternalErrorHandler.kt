/*
 * Error handler for the map fragment's show call. A non-null message is only logged. A null
 * message tells listeners that loading ended, passing null as the message.
 */
package com.brabevel.core.map.views

import com.brabevel.core.nativecore.wrappers.Plog

internal class ShowSiteInternalErrorHandler(
    private val fragment: PTRMapWidgetFragment
) :
    ((String?) -> Unit) {
    override fun invoke(errorMessage: String?) {
        if (errorMessage != null) {
            Plog.e(errorMessage)
        } else {
            fragment.advertise(SiteInternalEndLoadingListener(errorMessage))
        }
    }
}
