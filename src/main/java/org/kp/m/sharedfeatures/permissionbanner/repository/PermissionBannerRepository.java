package org.kp.m.sharedfeatures.permissionbanner.repository;

import android.content.Context;

import io.reactivex.z;

/**
 * Banner content, dismiss history and dismiss recording; each call returns a z.
 */
public interface PermissionBannerRepository {

	z fetchPermissionBannerAEMContent(Context context);

	z getBannerDismissInfo();

	z recordBannerDismissCount();
}
