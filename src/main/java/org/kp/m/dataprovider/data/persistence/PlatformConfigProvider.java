/*
 * Get and set access to a single PlatformConfig, implemented by PlatformConfigStore.
 */
package org.kp.m.dataprovider.data.persistence;

public interface PlatformConfigProvider {
	PlatformConfig getPlatformConfig();
	void setPlatformConfig(PlatformConfig config);
}
