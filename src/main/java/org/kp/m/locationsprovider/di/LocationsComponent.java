/*
 * Builds the object graph for RemoteDbDownloaderWorker. A Builder takes the required
 * CoreComponent, and build returns a LocationsInjector whose inject sets the worker's download and
 * unzip use cases through LocationDbInjector. Nothing is cached, and each factory method
 * constructs new instances on every call, drawing the application context, context, logger and
 * remote API executor from CoreComponent. One injection therefore creates two separate
 * LocationDbLocalRepositoryImpl objects, one for each use case.
 */
package org.kp.m.locationsprovider.di;

import dagger.internal.Preconditions;

import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.locationsprovider.locationdb.LocationDbInjector;
import org.kp.m.locationsprovider.locationdb.RemoteDbDownloaderWorker;
import org.kp.m.locationsprovider.locationdb.repository.local.LocationDbLocalRepositoryImpl;
import org.kp.m.locationsprovider.locationdb.repository.remote.LocationDbRemoteRepositoryImpl;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadUseCaseImpl;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbUnzipUseCaseImpl;

public abstract class LocationsComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CoreComponent coreComponent;

        private Builder() {
        }

        public LocationsInjector build() {
            // Throws IllegalStateException if coreComponent was never set, so a coreComponent call
            // must come before build.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new LocationsComponentImpl(coreComponent);
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // Rejects null at once with a NullPointerException rather than failing later in build.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }

    private static final class LocationsComponentImpl implements LocationsInjector {
        private final LocationsComponentImpl locationsComponentImpl = this;
        private final CoreComponent coreComponent;

        private LocationsComponentImpl(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        /**
         * The download use case is set first, then the unzip use case, and each gets freshly built
         * repositories.
         */
        public final RemoteDbDownloaderWorker injectRemoteDbDownloaderWorker(RemoteDbDownloaderWorker worker) {
            LocationDbInjector.injectRemoteLocationDbUseCase(worker, locationDbDownloadUseCaseImpl());
            LocationDbInjector.injectLocalLocationDbUseCase(worker, locationDbUnzipUseCaseImpl());
            return worker;
        }

        public final LocationDbUnzipUseCaseImpl locationDbUnzipUseCaseImpl() {
            return new LocationDbUnzipUseCaseImpl(locationDbLocalRepositoryImpl());
        }

        public final LocationDbLocalRepositoryImpl locationDbLocalRepositoryImpl() {
            // Each checkNotNullFromComponent throws if CoreComponent hands back null, so a missing
            // core binding fails at injection time.
            return new LocationDbLocalRepositoryImpl(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    locationDatabaseHelper(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        public final LocationDbRemoteRepositoryImpl locationDbRemoteRepositoryImpl() {
            return new LocationDbRemoteRepositoryImpl(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        public final LocationDatabaseHelper locationDatabaseHelper() {
            return LocationDatabaseHelperFactory.providesLocationDatabaseHelper(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        public final LocationDbDownloadUseCaseImpl locationDbDownloadUseCaseImpl() {
            // Uses provideContext here, while the local repository uses
            // providesApplicationContext; these are two separate CoreComponent bindings.
            return new LocationDbDownloadUseCaseImpl(locationDbRemoteRepositoryImpl(), locationDbLocalRepositoryImpl(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideContext()));
        }

        /**
         * Delegates to injectRemoteDbDownloaderWorker and drops the returned worker, which is the
         * same object that was passed in.
         */
        @Override
        public void inject(RemoteDbDownloaderWorker worker) {
            injectRemoteDbDownloaderWorker(worker);
        }
    }

}
