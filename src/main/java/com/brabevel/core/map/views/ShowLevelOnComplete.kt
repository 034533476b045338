/*
 * Handles the result of showing a level. A task on the fragment's executor service initializes
 * components and, on error, hides the loading view on the UI thread and advertises a failure with
 * a retry action. onComplete receives the error or null either way.
 */
package com.brabevel.core.map.views

import android.view.View
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.models.PTRError

internal class ShowLevelOnComplete(
    private val fragment: PTRMapWidgetFragment,
    private val onComplete: CompletionBlock,
    private val ptrError: PTRError,
    private val level: Level,
    private val animationType: PTRMapAnimationType,
    private val animate: Boolean
) : (String?) -> Unit {
    private companion object {
        private fun runOnCompletion(
            fragment: PTRMapWidgetFragment,
            err: String?,
            onComplete: CompletionBlock,
            ptrError: PTRError,
            level: Level,
            animationType: PTRMapAnimationType,
            animate: Boolean
        ) {
            fragment.initializeComponents()
            if (err != null) {
                fragment.executor.runOnUiThread { fragment.mapWidgetBinding?.loadingView?.visibility = View.GONE }
                fragment.advertise {
                    // The retry lambda calls showLevel again with the same level, animation type,
                    // animate flag and onComplete, so a retry reports back to the same caller.
                    fragment.advertiseFailureToListener(
                        ptrError,
                        { fragment.showLevel(level, animationType, animate, onComplete) },
                        it,
                        err
                    )
                }
            }
            onComplete(err)
        }

    }

    override fun invoke(err: String?) {
        // invoke only submits the task, and the completion work runs later on executorService.
        fragment.executorService.submit { runOnCompletion(fragment, err, onComplete, ptrError, level, animationType, animate) }
    }
}
