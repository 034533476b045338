/*
 * Routes the outcome of a building lookup made by coordinates. An error or a missing building
 * falls back to showing the returned site, or completes at once if there is no site. Otherwise the
 * building is shown with the requested animation. In every path, onComplete is reached either
 * directly or through the showSite callback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.nativecore.wrappers.Plog
import kotlin.jvm.internal.Ref

internal class BuildingResultHandler4(
    private val fragment: PTRMapWidgetFragment,
    private val animationType: PTRMapAnimationType,
    private val onComplete: (String?) -> Unit,
    private val errorHolder: Ref.ObjectRef<PTRError>
) : (Building?, Site?, String?) -> Unit {
    override fun invoke(building: Building?, site: Site?, error: String?) {
        when {
            // An error takes priority even if a building also came back. NoBuilding is stored for
            // any later failure notice.
            error != null -> {
                errorHolder.element = PTRError.NoBuilding
                Plog.e(error)
                if (site != null) {
                    // The site is still shown, but the wrapper replaces whatever showSite reports
                    // with the lookup error, so the caller still sees that error.
                    val forwarding: (String?) -> Unit = ErrorForwardingCallback4(onComplete, error)
                    fragment.showSite(site, onComplete = forwarding)
                } else {
                    onComplete(error)
                }
                return
            }

            // A missing building with no error counts as success, so the caller gets null whether
            // or not a site is shown.
            building == null -> {
                if (site != null) {
                    val completeWithoutError: (String?) -> Unit = NullBuildingCallback4(onComplete)
                    fragment.showSite(site, onComplete = completeWithoutError)
                } else {
                    onComplete(null)
                }
                return
            }
        }
        // Reached only when there is no error and the building is non-null.
        fragment.showBuildingInternal(building, animationType, onComplete)
    }
}
