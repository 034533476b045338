/*
 * Routes the result of a building lookup made by name. On an error or a missing building, it shows
 * the returned site if there is one, otherwise it completes at once. When a building is found, it
 * shows that building with the chosen animation.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.nativecore.wrappers.Plog
import kotlin.jvm.internal.Ref

internal class BuildingResultHandler6(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit,
    private val errorHolder: Ref.ObjectRef<PTRError>
) : (Building?, Site?, String?) -> Unit {
    override fun invoke(building: Building?, site: Site?, error: String?) {
        when {
            // Error wins over any returned building, and NoBuilding is recorded for later failure
            // notices.
            error != null -> {
                errorHolder.element = PTRError.NoBuilding
                Plog.e(error)
                if (site != null) {
                    // The site is shown, but the original lookup error is forwarded to the caller
                    // instead of the showSite result.
                    fragment.showSite(site, onComplete = ErrorForwardingCallback6(onComplete, error))
                } else {
                    onComplete(error)
                }
                return
            }

            // With no error and no building, the caller receives null, which counts as success.
            building == null -> {
                if (site != null) {
                    fragment.showSite(site, onComplete = NullBuildingCallback6(onComplete))
                } else {
                    onComplete(null)
                }
                return
            }
        }
        fragment.showBuildingInternal(building, animationType, onComplete)
    }
}
