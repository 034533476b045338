/*
 * Completion wrapper for the external-id show flow. It moves the work onto the fragment's executor
 * service and reinitializes the components. On failure it also hides the cloud view and advertises
 * a failure with a retry, then calls the caller's onComplete.
 */
package com.brabevel.core.map.views

import android.view.View

internal class ShowSiteExternalOnComplete(
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit,
    private val siteExternalId: String,
    private val animationType: PTRMapAnimationType
) :
    ((String?) -> Unit) {
    override fun invoke(errorMessage: String?) {
        // The work runs on the executor service rather than the calling thread, so the caller's
        // onComplete is also called from there.
        fragment.executorService.submit {
            runOnComplete(fragment, errorMessage, onComplete, siteExternalId, animationType)
        }
    }

    private fun runOnComplete(
        fragment: PTRMapWidgetFragment,
        errorMessage: String?,
        onComplete: (String?) -> Unit,
        siteExternalId: String,
        animationType: PTRMapAnimationType
    ) {
        fragment.initializeComponents()

        if(errorMessage != null) {
            // The view change is posted to the UI thread because this code runs on the executor
            // service.
            fragment.executor.runOnUiThread { hideCloudView(fragment) }
            fragment.advertise(
                ShowSiteExternalFailureListener(
                    fragment,
                    errorMessage,
                    siteExternalId,
                    animationType,
                    onComplete
                )
            )
        }

        // Runs on both success and failure, after the failure has been advertised.
        onComplete(errorMessage)
    }

    private fun hideCloudView(fragment: PTRMapWidgetFragment) {
        fragment.mapWidgetBinding?.cloudView?.visibility = View.GONE
    }
}
