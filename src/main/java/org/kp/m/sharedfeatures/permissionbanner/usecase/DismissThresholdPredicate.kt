/*
 * Reports the dismiss limit as exceeded once the stored count is above five, from the sixth
 * dismiss onward.
 */
package org.kp.m.sharedfeatures.permissionbanner.usecase

import org.kp.m.sharedfeatures.permissionbanner.repository.model.BannerDismissInfo

object DismissThresholdPredicate : (BannerDismissInfo) -> Boolean {
    override operator fun invoke(dismissModel: BannerDismissInfo) = dismissModel.totalDismissCount > 5
}
