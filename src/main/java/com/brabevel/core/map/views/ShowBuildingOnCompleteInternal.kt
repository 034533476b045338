/*
 * Handles the result of showing a building identified by its site and building external
 * identifiers. A task on the fragment's executor service initializes components and, on error,
 * hides the loading view on the UI thread and advertises a ShowBuildingLoadCallback built from the
 * error and those identifiers. onComplete receives the result whether or not there was an error.
 */
package com.brabevel.core.map.views

import android.view.View
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowBuildingOnCompleteInternal(
    private val animationType: PTRMapAnimationType,
    private val fragment: PTRMapWidgetFragment,
    private val siteExternalIdentifier: String,
    private val buildingExternalIdentifier: String,
    private val onComplete: CompletionBlock,
    private val errorHolder: Ref.ObjectRef<PTRError>
) : (String?) -> Unit {
    private companion object {
        private fun runOnCompletion(
            fragment: PTRMapWidgetFragment,
            err: String?,
            onComplete: CompletionBlock,
            errorHolder: Ref.ObjectRef<PTRError>,
            siteExternalIdentifier: String,
            buildingExternalIdentifier: String,
            animationType: PTRMapAnimationType
        ) {
            fragment.initializeComponents()
            if (err != null) {
                fragment.executor.runOnUiThread { fragment.mapWidgetBinding?.loadingView?.visibility = View.GONE }
                // errorHolder is a shared mutable Ref handed on unchanged, so code holding the
                // same Ref sees a single PTRError value.
                fragment.advertise(
                    ShowBuildingLoadCallback(
                        fragment,
                        err,
                        onComplete,
                        errorHolder,
                        siteExternalIdentifier,
                        buildingExternalIdentifier,
                        animationType
                    )
                )
            }
            // Called after advertise, for both success and error.
            onComplete(err)
        }

    }
    override fun invoke(err: String?) {
        // Submitting to executorService keeps the completion work out of invoke itself.
        fragment.executorService
            .submit {
                runOnCompletion(
                    fragment,
                    err,
                    onComplete,
                    errorHolder,
                    siteExternalIdentifier,
                    buildingExternalIdentifier,
                    animationType
                )
            }
    }
}
