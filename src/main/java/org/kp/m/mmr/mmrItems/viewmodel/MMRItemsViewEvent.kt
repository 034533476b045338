/*
 * Defines the sealed set of events for this screen: back, retry, close, and a learn-more page.
 */
package org.kp.m.mmr.mmrItems.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MMRItemsViewEvent: ViewModelMarker {
    object BackEvent : MMRItemsViewEvent()

    object RetryEvent : MMRItemsViewEvent()

    /**
     * This event carries the page URL and the web view title.
     */
    data class LaunchLearnMoreScreen(val url: String,val webViewTitle: String) : MMRItemsViewEvent()

    object CloseEvent: MMRItemsViewEvent()
}
