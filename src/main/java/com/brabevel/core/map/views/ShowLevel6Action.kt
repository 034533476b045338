/*
 * Starts loading a level located by site and building external identifiers plus a numeric level
 * id. It follows the same sequence as the numeric-id variant: announce loading, hide the widget
 * components, then call mapActionWorker. The result handler passed there feeds a completion
 * handler, and both share one mutable error holder.
 */
package com.brabevel.core.map.views

import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowLevel6Action(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val levelId: Int,
    private val siteExternalIdentifier: String,
    private val buildingExternalIdentifier: String,
    private val onComplete: (String?) -> Unit,
    private val animated: Boolean
) : () -> Unit {
    override fun invoke() {
        // Advertise loading started to eventsListener
        fragment.advertise(ShowLevel6LoadingStarted)

        // Hide components
        fragment.hideWidgetComponents(animationType)

        // Shared holder that the failure listener reads later; it starts as NoLevel.
        val ptrError = Ref.ObjectRef<PTRError>().apply {
            element = PTRError.NoLevel
        }

        val completeHandler = ShowLevel6CompleteHandler(
            fragment,
            onComplete,
            ptrError,
            siteExternalIdentifier,
            buildingExternalIdentifier,
            levelId,
            animationType,
            animated
        )

        val handler = ShowLevel6LevelResultHandler(fragment, animationType, animated, completeHandler, ptrError)

        // The arguments go in site, building, level order here, unlike the level-first order of
        // the constructor.
        fragment.mapActionWorker.loadLevel(
            siteExternalIdentifier,
            buildingExternalIdentifier,
            levelId,
            handler
        )
    }
}
