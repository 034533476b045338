/*
 * Callbacks reporting a tap on a permission banner and a tap on its close button, each with the
 * banner's content model.
 */
package org.kp.m.sharedfeatures.permissionbanner;

public interface PermissionBannerListener {
	void onBannerClick(PermissionContentModel permissionContentModel);
	void onBannerCloseButtonClick(PermissionContentModel permissionContentModel);
}
