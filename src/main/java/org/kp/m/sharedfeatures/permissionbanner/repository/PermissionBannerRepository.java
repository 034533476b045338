/*
 * Reactive contract for loading the permission banner's AEM content, reading the stored dismiss
 * count and timestamp, and recording a dismissal; each call returns one Single.
 */
package org.kp.m.sharedfeatures.permissionbanner.repository;

import android.content.Context;

import io.reactivex.Single;
import org.kp.m.sharedfeatures.permissionbanner.repository.model.BannerDismissInfo;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.aem.PermissionBannerContent;
public interface PermissionBannerRepository {

	Single<DataResult<PermissionBannerContent>> fetchPermissionBannerAEMContent(Context context);

	Single<BannerDismissInfo> getBannerDismissInfo();

	Single<Boolean> recordBannerDismissCount();
}
