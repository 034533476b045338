/*
 * Handles the result of showing a building. The work runs as a task on the fragment's executor
 * service: it initializes components and, on error, hides the loading view on the UI thread and
 * advertises a failure that carries a retry action. onComplete then receives the error or null.
 */
package com.brabevel.core.map.views

import android.view.View
import com.brabevel.core.management.models.Building
import com.brabevel.core.map.models.PTRError

internal class ShowBuildingInternalOnComplete(
    private val widgetFragment: PTRMapWidgetFragment,
    private val onComplete: CompletionBlock,
    private val ptrError: PTRError,
    private val building: Building,
    private val animationType: PTRMapAnimationType
) : (String?) -> Unit {
    private companion object {
        private fun runOnCompletion(
            widgetFragment: PTRMapWidgetFragment,
            err: String?,
            onComplete: CompletionBlock,
            ptrError: PTRError,
            building: Building,
            animationType: PTRMapAnimationType
        ) {
            widgetFragment.initializeComponents()
            if (err != null) {
                widgetFragment.executor.runOnUiThread { widgetFragment.mapWidgetBinding?.loadingView?.visibility = View.GONE }
                widgetFragment.advertise {
                    // The retry lambda calls showBuilding again with the same building, animation
                    // type and onComplete, so a retry reports back to the same caller.
                    widgetFragment.advertiseFailureToListener(
                        ptrError,
                        { widgetFragment.showBuilding(building, animationType, onComplete) },
                        it,
                        err
                    )
                }
            }
            // Runs whether or not err is null, after the failure has been handed to advertise.
            onComplete(err)
        }
    }

    override fun invoke(err: String?) {
        // invoke returns once the task is submitted; the completion work happens later on
        // executorService.
        widgetFragment
            .executorService
            .submit { runOnCompletion(widgetFragment, err, onComplete, ptrError, building, animationType) }
    }
}
