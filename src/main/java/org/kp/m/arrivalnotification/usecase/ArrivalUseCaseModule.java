/*
 * Abstract Dagger Factory base whose static newInstance builds ArrivalDetectionUseCaseImpl from
 * twelve dependencies. As an abstract class it declares no get(), leaving that to concrete
 * subclasses.
 */
package org.kp.m.arrivalnotification.usecase;

import android.content.Context;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings;
import org.kp.m.locationsprovider.locationdb.repository.local.BeaconDao;
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityDao;
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ArrivalUseCaseModule implements Factory<ArrivalDetectionUseCaseImpl> {

    /**
     * Passes each argument straight through, in the order the ArrivalDetectionUseCaseImpl
     * constructor takes them, and makes a new instance on every call. It needs an
     * ArrivalDetectionUseCase that has already been built. The twelve types are all distinct, so
     * misordering fails to compile. The LocationProviderUseCase given here is the same type that
     * ArrivalUseCaseMembersInjector can later assign to the instance's locationUseCase field.
     */
    public static ArrivalDetectionUseCaseImpl newInstance(Context context, FacilityDao facilityDao,
                                                          BeaconDao beaconDao, ArrivalDetectionUseCase arrivalDetectionUseCase,
                                                          UserFeatureConfig userFeatureConfig, KaiserDeviceLog kaiserDeviceLog,
                                                          TraceManager traceManager, AnalyticsManager2 analyticsManager,
                                                          SessionManager sessionManager,
                                                          BeaconDetectionNotifier beaconDetectionNotifier,
                                                          OnPremBeaconSettings onPremBeaconSettings,
                                                          LocationProviderUseCase locationProviderUseCase) {
        return new ArrivalDetectionUseCaseImpl(context, facilityDao, beaconDao, arrivalDetectionUseCase,
                userFeatureConfig, kaiserDeviceLog, traceManager, analyticsManager, sessionManager,
                beaconDetectionNotifier, onPremBeaconSettings, locationProviderUseCase);
    }
}
