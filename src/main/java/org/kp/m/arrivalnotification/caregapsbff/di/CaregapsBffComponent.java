/*
 * Wires a BleBeaconWorker's dependencies by hand. builder() returns a Builder that must be given a
 * CoreComponent; build() fills in a default SessionModule and returns a
 * BleBeaconWorkerComponentImpl. That implementation builds each dependency anew on every call from
 * the CoreComponent and the static factories, with no caching. inject then writes an
 * arrival-notification use case and a logger into the worker. Two separate SharedPreferences are
 * involved: one from the locations-provider factory feeds the local data source, and one from
 * CaregapsBffModule feeds the detection stream and the AEM repository.
 */
package org.kp.m.arrivalnotification.caregapsbff.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import org.kp.m.arrivalnotification.caregapsbff.BleBeaconWorker;
import org.kp.m.arrivalnotification.caregapsbff.BleBeaconWorkerInjector;
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.CareGapRemoteRepositoryImpl;
import org.kp.m.arrivalnotification.di.AwarenessManagerFactory;
import org.kp.m.arrivalnotification.di.OnPremNotifierFactory;
import org.kp.m.arrivalnotification.di.OsVersionUtilFactory;
import org.kp.m.arrivalnotification.repository.local.AemContentLocalRepo;
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionStream;
import org.kp.m.arrivalnotification.usecase.ArrivalNotificationUseCaseImpl;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSourceImpl;
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremPayloadDao;
import org.kp.m.locationsprovider.di.FacilityDaoFactory;
import org.kp.m.locationsprovider.di.OnPremBeaconRepoFactory;
import org.kp.m.locationsprovider.di.OnPremPayloadDaoFactory;
import org.kp.m.locationsprovider.di.SharedPreferencesFactory;
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityDao;
import org.kp.mcoe.kplocationawareness.AwarenessManager;

public abstract class CaregapsBffComponent {

    public static CaregapsBffComponent.Builder builder() {
        // Passes null to the marker-typed constructor, which only delegates to the no-argument
        // one, so the builder starts with both fields null.
        return new CaregapsBffComponent.Builder(null);
    }

    public static final class Builder {
        /**
         * Public, so it can be assigned directly; if it is left null, build() substitutes a new
         * SessionModule.
         */
        public SessionModule sessionModule;
        public CoreComponent coreComponent;

        public Builder(CaregapsBffEmptyModule accessTag) {
            this();
        }

        public Builder() {
        }

        public BleBeaconWorkerComponent build() {
            if (sessionModule == null) {
                sessionModule = new SessionModule();
            }
            // Throws if coreComponent() was never called, because every dependency below is pulled
            // from it.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new BleBeaconWorkerComponentImpl(sessionModule, coreComponent, null);
        }

        public CaregapsBffComponent.Builder coreComponent(CoreComponent coreComponent) {
            // Rejects null immediately through checkNotNull, so a missing component fails here
            // rather than at build time.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }

    public static final class BleBeaconWorkerComponentImpl implements BleBeaconWorkerComponent {
        public final BleBeaconWorkerComponentImpl componentImpl = this;
        public final CoreComponent coreComponent;
        public final SessionModule sessionModule;

        public BleBeaconWorkerComponentImpl(SessionModule sessionModule, CoreComponent coreComponent,
                                            CaregapsBffStubModule accessTag) {
            // The marker argument is ignored, and construction is the same as with the
            // two-argument form.
            this(sessionModule, coreComponent);
        }

        public BleBeaconWorkerComponentImpl(SessionModule sessionModule, CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
            this.sessionModule = sessionModule;
        }

        /**
         * Builds the local arrival-notification data source from the locations-provider
         * preferences, the context, two DAOs, the logger and the on-prem beacon repository,
         * calling each helper again on every invocation.
         */
        public final ArrivalNotificationLocalDataSourceImpl arrivalNotificationLocalDataSource() {
            return new ArrivalNotificationLocalDataSourceImpl(locationsProviderSharedPreferences(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideContext()), onPremPayloadDao(),
                    facilityDao(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()),
                    OnPremBeaconRepoFactory.providesOnPremBeaconNotificationLocalRepo());
        }

        /**
         * Assembles the use case that the worker receives. One call builds the local data source,
         * the remote repository, the awareness manager, the detection stream and the AEM
         * repository, plus session, OS-version, kill-switch, entitlement, analytics,
         * feature-access, logger and beacon-repository dependencies. Each
         * checkNotNullFromComponent throws if CoreComponent returns null.
         */
        public final ArrivalNotificationUseCaseImpl arrivalNotificationUseCaseImpl() {
            return new ArrivalNotificationUseCaseImpl(arrivalNotificationLocalDataSource(),
                    careGapRemoteRepositoryImpl(),
                    ProvideSessionManagerFactory.providesKpSessionManager(sessionModule), awarenessManager(),
                    arrivalDetectionStream(), aemContentLocalRepo(),
                    OsVersionUtilFactory.provideOsVersionUtil(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()),
                    OnPremBeaconRepoFactory.providesOnPremBeaconNotificationLocalRepo());
        }

        public final AwarenessManager awarenessManager() {
            // Uses the application context rather than provideContext, as the two
            // SharedPreferences helpers also do.
            return AwarenessManagerFactory.provideAwarenessManager(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        public final FacilityDao facilityDao() {
            return FacilityDaoFactory.provideFacilityDao(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideContext()));
        }

        public final BleBeaconWorker injectBleBeaconWorker(BleBeaconWorker worker) {
            // The use case is built and set first, then the logger is set; both come from this
            // component, and the same worker object is returned.
            BleBeaconWorkerInjector.injectArrivalNotificationsUseCase(worker, arrivalNotificationUseCaseImpl());
            BleBeaconWorkerInjector.injectLogger(worker,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return worker;
        }

        public final SharedPreferences locationsProviderSharedPreferences() {
            // These are the locations-provider preferences, distinct from
            // caregapsBffSharedPreferences; only the local data source uses them.
            return SharedPreferencesFactory.provideSharedPreference(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        public final ArrivalDetectionStream arrivalDetectionStream() {
            // The detection stream reads the caregaps-bff preferences, the same source that the
            // AEM local repository receives.
            return OnPremNotifierFactory.provideOnPremNotifier(caregapsBffSharedPreferences());
        }

        public final OnPremPayloadDao onPremPayloadDao() {
            return OnPremPayloadDaoFactory.provideOnPremPayload(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideContext()));
        }

        public final AemContentLocalRepo aemContentLocalRepo() {
            // Combines Gson, the context and the AEM content preference from CoreComponent with
            // this component's own caregaps-bff preferences.
            return new AemContentLocalRepo(Preconditions.checkNotNullFromComponent(coreComponent.provideGson()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAemContentPreference()),
                    caregapsBffSharedPreferences());
        }

        @Override
        public void inject(BleBeaconWorker worker) {
            // Entry point from the interface; it delegates to injectBleBeaconWorker and discards
            // the returned worker.
            injectBleBeaconWorker(worker);
        }

        public final SharedPreferences caregapsBffSharedPreferences() {
            // Every call goes back to CaregapsBffModule, which checks that the result is not null.
            return CaregapsBffModule.provideSharedPreference(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        public final CareGapRemoteRepositoryImpl careGapRemoteRepositoryImpl() {
            // The remote repository gets the API executor, a session manager obtained from
            // sessionModule and the build configuration; a null from CoreComponent for any of them
            // throws.
            return new CareGapRemoteRepositoryImpl(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    ProvideSessionManagerFactory.providesKpSessionManager(sessionModule),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
        }
    }
}
