/*
 * Turns a content result into a banner event: a success yields a dismiss-and-dialog event built
 * from the multiple-permission dismiss scenario through the use case's toAlertModel.
 */
package org.kp.m.sharedfeatures.permissionbanner.usecase

import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.PermissionBannerContent
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.BannerEvent

internal class DismissAlertScenarioMapper(private val useCase: PermissionBannerUseCaseImpl) : (DataResult<PermissionBannerContent>) -> BannerEvent {
    override fun invoke(result: DataResult<PermissionBannerContent>) = when (result) {
        is DataResult.Success -> {
            BannerEvent.DismissBannerAndShowDialog(
                useCase.toAlertModel(
                    result.data.multiplePermissionAlertDismissScenario
                )
            )
        }
        else -> {
            // An error result, or any other non-success, produces no dialog.
            BannerEvent.EmptyBannerEvent
        }
    }
}
