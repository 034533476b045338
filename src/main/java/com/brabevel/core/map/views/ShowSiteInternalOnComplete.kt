/*
 * Completion wrapper for the internal-id show flow. It moves the work onto the fragment's executor
 * service and reinitializes the components. On failure it also hides the cloud view and advertises
 * a failure with a retry that reuses the id, then calls the caller's onComplete.
 */
package com.brabevel.core.map.views

import android.view.View

internal class ShowSiteInternalOnComplete(
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit,
    private val siteInternalId: Int,
    private val animationType: PTRMapAnimationType
) :
    ((String?) -> Unit) {
    override fun invoke(errorMessage: String?) {
        // The work runs on the executor service, so the caller's onComplete is called from that
        // thread and not from the caller's.
        fragment.executorService.submit {
            runOnComplete(fragment, errorMessage, onComplete, siteInternalId, animationType)
        }
    }

    private fun runOnComplete(fragment: PTRMapWidgetFragment, errorMessage: String?, onComplete: (String?) -> Unit, siteInternalId: Int, animationType: PTRMapAnimationType) {
        fragment.initializeComponents()

        if(errorMessage != null) {
            // Views must be changed on the UI thread, so the change is posted there from the
            // executor thread.
            fragment.executor.runOnUiThread { hideCloudView(fragment) }
            fragment.advertise(
                ShowSiteInternalFailureListener(
                    fragment,
                    errorMessage,
                    siteInternalId,
                    animationType,
                    onComplete
                )
            )
        }

        // Runs whether or not there was an error, after any failure has been advertised.
        onComplete(errorMessage)
    }

    private fun hideCloudView(fragment: PTRMapWidgetFragment) {
        fragment.mapWidgetBinding?.cloudView?.visibility = View.GONE
    }
}
