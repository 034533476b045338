/*
 * Completion callback for a site load, where a non-null string means failure. The work moves onto
 * the fragment's executor service and initializes the fragment's components. On failure it hides
 * the cloud loading view on the UI thread and notifies listeners through SiteFailureCallback. It
 * then forwards the same value to onComplete.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Site
import android.view.View

internal class SiteLoadedCallback(
    private val fragment: PTRMapWidgetFragment,
    private val site: Site,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        fragment.executorService.submit {
            onSiteLoaded(fragment, s, onComplete, site, animationType)
        }
    }

    companion object {
        private fun hideLoadingView(fragment: PTRMapWidgetFragment) {
            fragment.mapWidgetBinding?.cloudView?.visibility = View.GONE
        }

        private fun onSiteLoaded(fragment: PTRMapWidgetFragment, s: String?, onComplete: (String?) -> Unit, site: Site, animationType: PTRMapAnimationType) {
            fragment.initializeComponents()
            if (s != null) {
                fragment.executor.runOnUiThread {
                    hideLoadingView(fragment)
                }
                // Failed, report immediately
                fragment.advertise(SiteFailureCallback(fragment, s, onComplete, site, animationType))
            }
            // Runs for both outcomes, so callers get null on success and the failure value
            // otherwise.
            onComplete.invoke(s)
        }
    }
}
