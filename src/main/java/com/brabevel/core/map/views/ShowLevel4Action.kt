/*
 * Starts loading a level identified by numeric level, building and site ids. It tells listeners
 * that loading began, hides the widget components, and then hands the load to mapActionWorker. The
 * result handler passed there chains into a completion handler, and both share one mutable error
 * holder that later feeds the failure report.
 */
package com.brabevel.core.map.views

import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowLevel4Action(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val levelId: Int,
    private val buildingId: Int,
    private val siteId: Int,
    private val onComplete: (String?) -> Unit,
    private val animated: Boolean
) : () -> Unit {
    override fun invoke() {
        // Advertise loading started to eventsListener
        fragment.advertise(ShowLevel4LoadingStarted)

        // Hide components
        fragment.hideWidgetComponents(animationType)

        // Shared holder that the failure listener reads later; it starts as NoLevel.
        val ptrError = Ref.ObjectRef<PTRError>().apply {
            element = PTRError.NoLevel
        }

        val completeHandler = ShowLevel4CompleteHandler(
            fragment,
            onComplete,
            ptrError,
            levelId,
            buildingId,
            siteId,
            animationType,
            animated
        )

        val handler = ShowLevel4LevelResultHandler(fragment, animationType, animated, completeHandler, ptrError)

        fragment.mapActionWorker.loadLevel(
            levelId,
            buildingId,
            siteId,
            handler
        )
    }
}
