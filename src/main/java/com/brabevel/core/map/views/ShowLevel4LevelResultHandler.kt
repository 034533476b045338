/*
 * Receives the outcome of loading a level by numeric ids and routes it toward the completion
 * handler that arrives here as onComplete.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.nativecore.wrappers.Plog
import kotlin.jvm.internal.Ref

internal class ShowLevel4LevelResultHandler(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val animated: Boolean,
    private val onComplete: (String?) -> Unit,
    private val ptrError: Ref.ObjectRef<PTRError>
) : (Level?, Building?, Site?, String?) -> Unit {

    override fun invoke(level: Level?, building: Building?, site: Site?, errorMessage: String?) {
        if (errorMessage != null) {
            Plog.e(errorMessage)
            ptrError.element = PTRError.NoLevel
            // If a failed load still resolved its site, that site is shown as a fallback. The
            // original load error is then reported, not whatever showSite passes back.
            if (site != null) {
                fragment.showSite(site, onComplete = ShowLevel4SiteErrorCallback(onComplete, errorMessage))
            } else {
                onComplete(errorMessage)
            }
        } else {
            // A null errorMessage means success, so level must be non-null here, or the !! throws.
            fragment.showLevelInternal(level!!, animationType, animated, onComplete)
        }
    }
}
