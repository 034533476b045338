/*
 * Keeps one PlatformConfig in a static field shared by all instances; getPlatformConfig returns
 * null until setPlatformConfig is called.
 */
package org.kp.m.dataprovider.data.persistence;

public final class PlatformConfigStore implements PlatformConfigProvider {
	public static final PlatformConfigStore instance = new PlatformConfigStore();
	public static PlatformConfig platformConfig;
	@Override
	public PlatformConfig getPlatformConfig() {
		return platformConfig;
	}
	@Override
	public void setPlatformConfig(PlatformConfig config) {
		PlatformConfigStore.platformConfig = config;
	}
}
