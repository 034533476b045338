/*
 * Dagger-style provider that assembles a DynamicCareGapsListUseCaseImpl from fifteen dependencies.
 * They are the remote care-gaps API, a device logger, access levels, entitlements, the kill
 * switch, local content and config sources, session state, the landing-page and arrival-permission
 * use cases, and the resurface timing checker and opt-in config. Each get() reads every stored
 * provider, casts each value and passes them positionally to newInstance, which calls the
 * constructor. Several provider field names do not match the type they supply, so the casts in
 * get() are the only guide to which provider feeds which parameter.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionLocalSource;
import org.kp.m.dashboard.dynamiccaregaps.repository.local.DepartmentLocalSource;
import org.kp.m.dashboard.dynamiccaregaps.repository.local.DynamicCareGapsContentSource;
import org.kp.m.dashboard.dynamiccaregaps.repository.local.WaitTimeAppConfigSource;
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.CareGapsRemoteApi;
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DynamicCareGapsUseCaseFactory implements Factory {
    public final Provider careGapsRemoteApiProvider;
    public final Provider deviceLogProvider;
    /**
     * Supplies the AccessLevelProvider.
     */
    public final Provider featureAccessProvider;
    /**
     * Supplies the EntitlementChecker, despite the dashboard local repository name.
     */
    public final Provider dashboardLocalRepoProvider;
    public final Provider killSwitchProvider;
    /**
     * Supplies the DynamicCareGapsContentSource, passed sixth to the constructor.
     */
    public final Provider careGapsLocalRepoProvider;
    public final Provider configProvider;
    /**
     * Supplies the DepartmentLocalSource, not a wait-time source.
     */
    public final Provider waitTimeLocalRepoProvider;
    public final Provider userSessionProvider;
    public final Provider landingPageUseCaseProvider;
    /**
     * Supplies the ArrivalPermissionExperienceUseCase.
     */
    public final Provider arrivalNotificationUseCaseProvider;
    /**
     * Supplies the ArrivalPermissionLocalSource, passed twelfth to the constructor.
     */
    public final Provider resurfaceLocalRepoProvider;
    /**
     * Supplies a ResurfaceTimingChecker. That class has no fields and reads only the system clock,
     * so any instance of it behaves the same.
     */
    public final Provider resurfaceCheckerProvider;
    /**
     * Supplies the ResurfaceOptInConfig. ResurfaceOptInConfigImpl keeps its values in static
     * fields, so every instance of that class reports the same thresholds.
     */
    public final Provider resurfaceConfigProvider;
    /**
     * Supplies the WaitTimeAppConfigSource, the last constructor argument, despite the care-gaps
     * name.
     */
    public final Provider careGapsLocalDataProvider;

    /**
     * create passes its arguments to this constructor by position, so both signatures must change
     * together or the providers land in the wrong fields.
     */
    public DynamicCareGapsUseCaseFactory(Provider careGapsRemoteApiProvider, Provider deviceLogProvider, Provider featureAccessProvider, Provider dashboardLocalRepoProvider, Provider killSwitchProvider, Provider careGapsLocalRepoProvider, Provider configProvider, Provider waitTimeLocalRepoProvider, Provider userSessionProvider, Provider landingPageUseCaseProvider, Provider arrivalNotificationUseCaseProvider, Provider resurfaceLocalRepoProvider, Provider resurfaceCheckerProvider, Provider resurfaceConfigProvider, Provider careGapsLocalDataProvider) {
        this.careGapsRemoteApiProvider = careGapsRemoteApiProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.featureAccessProvider = featureAccessProvider;
        this.dashboardLocalRepoProvider = dashboardLocalRepoProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.careGapsLocalRepoProvider = careGapsLocalRepoProvider;
        this.configProvider = configProvider;
        this.waitTimeLocalRepoProvider = waitTimeLocalRepoProvider;
        this.userSessionProvider = userSessionProvider;
        this.landingPageUseCaseProvider = landingPageUseCaseProvider;
        this.arrivalNotificationUseCaseProvider = arrivalNotificationUseCaseProvider;
        this.resurfaceLocalRepoProvider = resurfaceLocalRepoProvider;
        this.resurfaceCheckerProvider = resurfaceCheckerProvider;
        this.resurfaceConfigProvider = resurfaceConfigProvider;
        this.careGapsLocalDataProvider = careGapsLocalDataProvider;
    }

    public static DynamicCareGapsUseCaseFactory create(Provider careGapsRemoteApiProvider, Provider deviceLogProvider, Provider featureAccessProvider, Provider dashboardLocalRepoProvider, Provider killSwitchProvider, Provider careGapsLocalRepoProvider, Provider configProvider, Provider waitTimeLocalRepoProvider, Provider userSessionProvider, Provider landingPageUseCaseProvider, Provider arrivalNotificationUseCaseProvider, Provider resurfaceLocalRepoProvider, Provider resurfaceCheckerProvider, Provider resurfaceConfigProvider, Provider careGapsLocalDataProvider) {
        return new DynamicCareGapsUseCaseFactory(careGapsRemoteApiProvider, deviceLogProvider, featureAccessProvider, dashboardLocalRepoProvider, killSwitchProvider, careGapsLocalRepoProvider, configProvider, waitTimeLocalRepoProvider, userSessionProvider, landingPageUseCaseProvider, arrivalNotificationUseCaseProvider, resurfaceLocalRepoProvider, resurfaceCheckerProvider, resurfaceConfigProvider, careGapsLocalDataProvider);
    }

    /**
     * Each parameter has a distinct type, so a provider mix-up in get() shows up as a
     * ClassCastException at runtime rather than as silent miswiring.
     */
    public static DynamicCareGapsListUseCaseImpl newInstance(CareGapsRemoteApi careGapsRemoteApi, KaiserDeviceLog kaiserDeviceLog, AccessLevelProvider accessLevelProvider, EntitlementChecker entitlementChecker, KillSwitch killSwitch, DynamicCareGapsContentSource dynamicCareGapsContentSource, BuildConfiguration buildConfiguration, DepartmentLocalSource departmentLocalSource, UserSessionManager userSessionManager, LandingPageUseCase landingPageUseCase, ArrivalPermissionExperienceUseCase arrivalPermissionExperienceUseCase, ArrivalPermissionLocalSource arrivalPermissionLocalSource, ResurfaceTimingChecker resurfaceTimingChecker, ResurfaceOptInConfig resurfaceOptInConfig, WaitTimeAppConfigSource waitTimeAppConfigSource) {
        return new DynamicCareGapsListUseCaseImpl(careGapsRemoteApi, kaiserDeviceLog, accessLevelProvider, entitlementChecker, killSwitch, dynamicCareGapsContentSource, buildConfiguration, departmentLocalSource, userSessionManager, landingPageUseCase, arrivalPermissionExperienceUseCase, arrivalPermissionLocalSource, resurfaceTimingChecker, resurfaceOptInConfig, waitTimeAppConfigSource);
    }

    @Override // javax.inject.Provider
    public DynamicCareGapsListUseCaseImpl get() {
        // Every call reads all fifteen providers and builds a new use case. Whether the
        // dependencies themselves are shared is decided by the providers, not here.
        return newInstance((CareGapsRemoteApi) this.careGapsRemoteApiProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AccessLevelProvider) this.featureAccessProvider.get(), (EntitlementChecker) this.dashboardLocalRepoProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (DynamicCareGapsContentSource) this.careGapsLocalRepoProvider.get(), (BuildConfiguration) this.configProvider.get(), (DepartmentLocalSource) this.waitTimeLocalRepoProvider.get(), (UserSessionManager) this.userSessionProvider.get(), (LandingPageUseCase) this.landingPageUseCaseProvider.get(), (ArrivalPermissionExperienceUseCase) this.arrivalNotificationUseCaseProvider.get(), (ArrivalPermissionLocalSource) this.resurfaceLocalRepoProvider.get(), (ResurfaceTimingChecker) this.resurfaceCheckerProvider.get(), (ResurfaceOptInConfig) this.resurfaceConfigProvider.get(), (WaitTimeAppConfigSource) this.careGapsLocalDataProvider.get());
    }
}
