/*
 * Read-only view of build metadata: app name, version and build code, environment URLs plus an
 * Observable of environment changes, debug flags, two analytics keys, and checks for the running
 * build variant.
 */
package org.kp.m.configuration;

import io.reactivex.Observable;
import org.kp.m.configuration.environment.EnvironmentUrls;

public interface BuildConfiguration {
    String getCurrentAppName();
    String getBuildVersion();
    long getBuildCode();
    EnvironmentUrls getEnvironmentConfiguration();
    Observable<String> getEnvironmentUpdatedObservable();
    boolean shouldSelectEnvironment();
    boolean isAppInDebugMode();
    String getAdobeAppIdKey();
    String getQuantumMetricUUIdKey();
    boolean isRunningDebugVariant();
    boolean isRunningReleaseVariant();
    boolean isRunningCertVariant();
    boolean isRunningSideVariant();
}
