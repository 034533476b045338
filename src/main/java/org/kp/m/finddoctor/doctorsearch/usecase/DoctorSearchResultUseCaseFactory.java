/*
 * Dagger provider that builds DoctorSearchResultUseCaseImpl from eight dependencies: a search data
 * source, a find-doctor cache, a details cache, a build configuration, a content store, a session
 * manager, a device log and an AEM content repository. On each call, get() resolves all eight
 * providers, casts each to its matching parameter and passes them to the static newInstance, which
 * calls the constructor. create only wraps the providers.
 */
package org.kp.m.finddoctor.doctorsearch.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.doctorsearch.repository.remote.DoctorSearchRemoteDataSource;
import org.kp.m.finddoctor.model.FindDoctorContentStore;
import org.kp.m.finddoctor.repository.local.DoctorDetailsCache;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DoctorSearchResultUseCaseFactory implements Factory
{
    /**
     * The casts in get() show which type each field supplies: modelProvider gives the
     * FindDoctorContentStore, findDoctorLocalRepositoryProvider the DoctorDetailsCache,
     * commonsRepositoryProvider the AemContentRepository and findDoctorProvider the
     * FindDoctorCache.
     */
    public final Provider commonsProvider;
    public final Provider commonsRepositoryProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider findDoctorLocalRepositoryProvider;
    public final Provider findDoctorProvider;
    public final Provider modelProvider;
    public final Provider remoteRepositoryProvider;

    /**
     * The argument order differs from the alphabetical field order. With eight raw Providers, only
     * position links each one to its role, so callers of create must keep this order. Otherwise
     * get() fails with a ClassCastException or wires a wrong but compatible object.
     */
    public DoctorSearchResultUseCaseFactory(Provider remoteRepositoryProvider, Provider findDoctorProvider, Provider findDoctorLocalRepositoryProvider, Provider configurationProvider, Provider modelProvider, Provider commonsProvider, Provider deviceLogProvider, Provider commonsRepositoryProvider)
    {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.findDoctorProvider = findDoctorProvider;
        this.findDoctorLocalRepositoryProvider = findDoctorLocalRepositoryProvider;
        this.configurationProvider = configurationProvider;
        this.modelProvider = modelProvider;
        this.commonsProvider = commonsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.commonsRepositoryProvider = commonsRepositoryProvider;
    }

    public static DoctorSearchResultUseCaseFactory create(Provider remoteRepositoryProvider, Provider findDoctorProvider, Provider findDoctorLocalRepositoryProvider, Provider configurationProvider, Provider modelProvider, Provider commonsProvider, Provider deviceLogProvider, Provider commonsRepositoryProvider)
    {
        return new DoctorSearchResultUseCaseFactory(remoteRepositoryProvider, findDoctorProvider, findDoctorLocalRepositoryProvider, configurationProvider, modelProvider, commonsProvider, deviceLogProvider, commonsRepositoryProvider);
    }

    /**
     * Lets a caller build the use case from resolved dependencies without providers. The same
     * DoctorDetailsCache type is also taken by DoctorDetailUseCaseFactory.
     */
    public static DoctorSearchResultUseCaseImpl newInstance(DoctorSearchRemoteDataSource doctorSearchRemoteDataSource, FindDoctorCache findDoctorCache, DoctorDetailsCache doctorDetailsCache, BuildConfiguration buildConfiguration, FindDoctorContentStore findDoctorContentStore, SessionManager sessionManager, KaiserDeviceLog kaiserDeviceLog, AemContentRepository aemContentRepository)
    {
        return new DoctorSearchResultUseCaseImpl(doctorSearchRemoteDataSource, findDoctorCache, doctorDetailsCache, buildConfiguration, findDoctorContentStore, sessionManager, kaiserDeviceLog, aemContentRepository);
    }

    /**
     * Every call yields a new instance.
     */
    @Override
    public DoctorSearchResultUseCaseImpl get()
    {
        return newInstance((DoctorSearchRemoteDataSource) remoteRepositoryProvider.get(), (FindDoctorCache) findDoctorProvider.get(), (DoctorDetailsCache) findDoctorLocalRepositoryProvider.get(), (BuildConfiguration) configurationProvider.get(), (FindDoctorContentStore) modelProvider.get(), (SessionManager) commonsProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(), (AemContentRepository) commonsRepositoryProvider.get());
    }
}
