/*
 * Declares the single injection entry point, which fills a RemoteDbDownloaderWorker's
 * dependencies.
 */
package org.kp.m.locationsprovider.di;

import org.kp.m.locationsprovider.locationdb.RemoteDbDownloaderWorker;

public interface LocationsInjector {
    void inject(RemoteDbDownloaderWorker worker);

}
