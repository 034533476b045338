/*
 * Completes a level request made by external identifiers: on the executorService it reinitializes
 * components. On an error it also hides the cloud view on the UI thread and advertises a failure
 * listener that carries the identifiers needed to retry. The caller's onComplete runs last with
 * the message, which is null on success.
 */
package com.brabevel.core.map.views

import android.view.View
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowLevel6CompleteHandler(
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit,
    private val ptrError: Ref.ObjectRef<PTRError>,
    private val siteExternalIdentifier: String,
    private val buildingExternalIdentifier: String,
    private val levelId: Int,
    private val animationType: PTRMapAnimationType,
    private val animated: Boolean
) : (String?) -> Unit {

    override fun invoke(errorMessage: String?) {
        fragment.executorService.submit {
            fragment.initializeComponents()

            if (errorMessage != null) {
                // The cloud view is a UI element, so hiding it is posted to the UI thread from
                // this background task.
                fragment.executor.runOnUiThread {
                    hideMapWidgetView()
                }

                fragment.advertise(
                    ShowLevel6FailureListener(
                        fragment,
                        errorMessage,
                        onComplete,
                        ptrError,
                        siteExternalIdentifier,
                        buildingExternalIdentifier,
                        levelId,
                        animationType,
                        animated
                    )
                )
            }

            onComplete(errorMessage)
        }
    }

    private fun hideMapWidgetView() {
        fragment.mapWidgetBinding?.cloudView?.visibility = View.GONE
    }
}
