/*
 * Finishes a coordinate-based building request away from the calling thread. It reinitialises the
 * widget components. On error, it hides the loading view on the UI thread and advertises a failure
 * with a retry. It then passes the result to onComplete.
 */
package com.brabevel.core.map.views

import android.view.View
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class LoadingCompletionHandler4(
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: (String?) -> Unit,
    private val errorHolder: Ref.ObjectRef<PTRError>,
    private val mapX: Int,
    private val mapY: Int,
    private val animationType: PTRMapAnimationType
) : (String?) -> Unit {

    override fun invoke(error: String?) {
        // invoke returns immediately, and onComplete later runs on the executor thread, not the
        // caller's.
        fragment.executorService.submit {
            finishLoading(error)
        }
    }

    private fun finishLoading(error: String?) {
        fragment.initializeComponents()
        error?.let {
            // The view change is posted to the UI thread because this code runs on the executor.
            fragment.executor.runOnUiThread {
                hideLoadingIndicator(fragment)
            }
            fragment.advertise(AdvertiseFailure4(fragment, it, onComplete, errorHolder, mapX, mapY, animationType))
        }
        // Runs for both success and failure, after components are initialised and any failure has
        // been advertised.
        onComplete(error)
    }

    private fun hideLoadingIndicator(fragment: PTRMapWidgetFragment) {
        fragment.mapWidgetBinding?.cloudView?.visibility = View.GONE
    }
}
