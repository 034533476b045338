package org.kp.m.sharedfeatures.permissionbanner.repository;

import android.content.Context;

import io.reactivex.Single;
/**
 * Banner content, dismiss history and dismiss recording; each call returns a z.
 */
public interface PermissionBannerRepository {

	Single fetchPermissionBannerAEMContent(Context context);

	Single getBannerDismissInfo();

	Single recordBannerDismissCount();
}
