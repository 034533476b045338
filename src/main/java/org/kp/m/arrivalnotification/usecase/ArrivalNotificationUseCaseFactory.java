/*
 * Dagger Factory for ArrivalNotificationUseCaseImpl, which needs thirteen dependencies: local
 * arrival data, a care-gaps API, the session, the awareness manager, the detection stream, the AEM
 * local source, an OS version helper, a kill switch, entitlements, analytics, access level, the
 * device log and on-prem beacon settings. The constructor or create() stores the providers. Each
 * get() resolves all thirteen and passes them through the static newInstance to the constructor,
 * returning a new use case per call. Provider order is the same across the fields, constructor,
 * create, get and newInstance.
 */
package org.kp.m.arrivalnotification.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.CareGapsApi;
import org.kp.m.arrivalnotification.repository.local.ArrivalAemLocalSource;
import org.kp.m.commons.SessionManager;
import org.kp.mobile.core.OsVersionUtils;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSource;
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings;
import org.kp.mcoe.kplocationawareness.AwarenessManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ArrivalNotificationUseCaseFactory implements Factory<ArrivalNotificationUseCaseImpl> {
    /**
     * Source of the ArrivalNotificationLocalDataSource. It is distinct from arrivalLocalFProvider
     * below, which supplies OnPremBeaconSettings despite the similar name.
     */
    public final Provider<ArrivalNotificationLocalDataSource> arrivalLocalSourceProvider;
    public final Provider<CareGapsApi> caregapsRemoteProvider;
    /**
     * commonsProvider supplies SessionManager and coreProvider below supplies OsVersionUtils; the
     * names follow modules, not types.
     */
    public final Provider<SessionManager> commonsProvider;
    public final Provider<AwarenessManager> awarenessManagerProvider;
    public final Provider<ArrivalDetectionStream> arrivalDetectionStreamProvider;
    public final Provider<ArrivalAemLocalSource> arrivalAemLocalProvider;
    public final Provider<OsVersionUtils> coreProvider;
    /**
     * killSwitchProvider and entitlementsProvider supply KillSwitch and EntitlementRepository,
     * which are passed eighth and ninth.
     */
    public final Provider<KillSwitch> killSwitchProvider;
    public final Provider<EntitlementRepository> entitlementsProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    /**
     * Supplies an AccessLevelProvider object, which is itself a provider type; get() passes that
     * object on without calling it.
     */
    public final Provider<AccessLevelProvider> accessProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    /**
     * Last in every parameter list; it becomes the thirteenth argument to the use case
     * constructor.
     */
    public final Provider<OnPremBeaconSettings>arrivalLocalFProvider;

    /**
     * Only stores the providers and calls none of them, so nothing is created until get() runs.
     */
    public ArrivalNotificationUseCaseFactory(Provider<ArrivalNotificationLocalDataSource> arrivalLocalSourceProvider,
            Provider<CareGapsApi> caregapsRemoteProvider,
            Provider<SessionManager> commonsProvider, Provider<AwarenessManager> awarenessManagerProvider,
            Provider<ArrivalDetectionStream> arrivalDetectionStreamProvider,
            Provider<ArrivalAemLocalSource> arrivalAemLocalProvider,
            Provider<OsVersionUtils> coreProvider, Provider<KillSwitch> killSwitchProvider,
            Provider<EntitlementRepository> entitlementsProvider, Provider<AnalyticsManager2> analyticsProvider,
            Provider<AccessLevelProvider> accessProvider, Provider<KaiserDeviceLog> deviceLogProvider, Provider<OnPremBeaconSettings> arrivalLocalFProvider) {
        this.arrivalLocalSourceProvider = arrivalLocalSourceProvider;
        this.caregapsRemoteProvider = caregapsRemoteProvider;
        this.commonsProvider = commonsProvider;
        this.awarenessManagerProvider = awarenessManagerProvider;
        this.arrivalDetectionStreamProvider = arrivalDetectionStreamProvider;
        this.arrivalAemLocalProvider = arrivalAemLocalProvider;
        this.coreProvider = coreProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.analyticsProvider = analyticsProvider;
        this.accessProvider = accessProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.arrivalLocalFProvider = arrivalLocalFProvider;
    }

    /**
     * Static twin of the constructor, with identical parameter order.
     */
    public static ArrivalNotificationUseCaseFactory create(Provider<ArrivalNotificationLocalDataSource> arrivalLocalSourceProvider,
            Provider<CareGapsApi> caregapsRemoteProvider, Provider<SessionManager> commonsProvider,
            Provider<AwarenessManager> awarenessManagerProvider,
            Provider<ArrivalDetectionStream> arrivalDetectionStreamProvider,
            Provider<ArrivalAemLocalSource> arrivalAemLocalProvider, Provider<OsVersionUtils> coreProvider,
            Provider<KillSwitch> killSwitchProvider, Provider<EntitlementRepository> entitlementsProvider,
            Provider<AnalyticsManager2> analyticsProvider, Provider<AccessLevelProvider> accessProvider,
            Provider<KaiserDeviceLog> deviceLogProvider, Provider<OnPremBeaconSettings> arrivalLocalFProvider) {
        return new ArrivalNotificationUseCaseFactory(arrivalLocalSourceProvider, caregapsRemoteProvider,
                commonsProvider, awarenessManagerProvider, arrivalDetectionStreamProvider,
                arrivalAemLocalProvider, coreProvider, killSwitchProvider, entitlementsProvider,
                analyticsProvider, accessProvider, deviceLogProvider, arrivalLocalFProvider);
    }

    /**
     * Resolves each provider once per call, in declaration order. The result is not cached, so two
     * calls give two separate use case instances.
     */
    @Override
    public ArrivalNotificationUseCaseImpl get() {
        return newInstance(arrivalLocalSourceProvider.get(), caregapsRemoteProvider.get(),
                commonsProvider.get(), awarenessManagerProvider.get(),
                arrivalDetectionStreamProvider.get(), arrivalAemLocalProvider.get(),
                coreProvider.get(), killSwitchProvider.get(), entitlementsProvider.get(),
                analyticsProvider.get(), accessProvider.get(), deviceLogProvider.get(),arrivalLocalFProvider.get());
    }

    /**
     * The parameters are already resolved instances, and their order must match the
     * ArrivalNotificationUseCaseImpl constructor. All thirteen types differ, so a misplaced
     * argument is a compile error rather than a silent miswiring. Adding a dependency means
     * updating the field list, the constructor, create, get and this method together.
     */
    public static ArrivalNotificationUseCaseImpl newInstance(ArrivalNotificationLocalDataSource arrivalLocalSource,
            CareGapsApi caregapsRemote,
            SessionManager commons, AwarenessManager awarenessManager,
            ArrivalDetectionStream arrivalDetectionStream,
            ArrivalAemLocalSource arrivalAemLocalSource, OsVersionUtils core,
            KillSwitch killSwitch,
            EntitlementRepository entitlementsRepository,
            AnalyticsManager2 analyticsManager2, AccessLevelProvider accessLevelProvider,
            KaiserDeviceLog kaiserDeviceLog, OnPremBeaconSettings onPremBeaconSettings) {
        return new ArrivalNotificationUseCaseImpl(arrivalLocalSource, caregapsRemote, commons,
                awarenessManager, arrivalDetectionStream, arrivalAemLocalSource, core, killSwitch,
                entitlementsRepository, analyticsManager2, accessLevelProvider, kaiserDeviceLog,
                onPremBeaconSettings);
    }

}
