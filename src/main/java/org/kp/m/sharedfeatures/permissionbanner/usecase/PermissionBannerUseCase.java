/*
 * Contract for loading the banner from permission-denied info, and for recording a dismissal while
 * checking a dismiss limit; both methods return raw Singles.
 */
package org.kp.m.sharedfeatures.permissionbanner.usecase;

import io.reactivex.Single;
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.PermissionDeniedInfoModel;

public interface PermissionBannerUseCase {
	Single fetchPermissionBanner(PermissionDeniedInfoModel permissionDeniedInfo);

	Single recordBannerDismissCountAndCheckDismissThresholdLimit();
}
