/*
 * Writes the two use-case fields of a RemoteDbDownloaderWorker directly, one static setter per
 * field; each call overwrites whatever that field held before.
 */
package org.kp.m.locationsprovider.locationdb;

import org.kp.m.locationsprovider.locationdb.usecase.LocationDbUseCase;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService;

public abstract class LocationDbInjector {
    public static void injectLocalLocationDbUseCase(RemoteDbDownloaderWorker homeFragment, LocationDbUseCase localLocationDbUseCase) {
        homeFragment.localLocationDbUseCase = localLocationDbUseCase;
    }

    public static void injectRemoteLocationDbUseCase(RemoteDbDownloaderWorker homeFragment, LocationDbDownloadService remoteLocationDbUseCase) {
        homeFragment.remoteLocationDbUseCase = remoteLocationDbUseCase;
    }
}
