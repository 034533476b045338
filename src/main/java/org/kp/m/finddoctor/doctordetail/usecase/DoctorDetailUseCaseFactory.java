/*
 * Dagger provider that assembles DoctorDetailUseCaseImpl from nine dependencies: remote and local
 * detail sources, a content store, a details cache, a session manager, a find-doctor cache, an AEM
 * content repository, a build configuration and a device log. On each call, get() resolves every
 * injected provider, casts each result to its parameter type and passes them to the static
 * newInstance, which just calls the constructor. create is the entry point that wraps the nine
 * providers in a factory.
 */
package org.kp.m.finddoctor.doctordetail.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.doctordetail.repository.local.DoctorDetailLocalPreferences;
import org.kp.m.finddoctor.doctordetail.repository.remote.DoctorDetailRemoteDataSource;
import org.kp.m.finddoctor.model.FindDoctorContentStore;
import org.kp.m.finddoctor.repository.local.DoctorDetailsCache;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DoctorDetailUseCaseFactory implements Factory
{
    /**
     * The casts in get() show which type each field supplies: doctorModelProvider gives the
     * FindDoctorContentStore, findDoctorLocalRepositoryProvider the DoctorDetailsCache and
     * commonsRepositoryProvider the AemContentRepository.
     */
    public final Provider commonsProvider;
    public final Provider commonsRepositoryProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider doctorModelProvider;
    public final Provider findDoctorLocalRepositoryProvider;
    public final Provider findDoctorProvider;
    public final Provider localRepositoryProvider;
    public final Provider remoteRepositoryProvider;

    /**
     * All nine parameters share the raw Provider type, so the compiler cannot catch swapped
     * arguments. A swap shows up only as a ClassCastException when get() runs, or not at all if
     * the two providers yield compatible types.
     */
    public DoctorDetailUseCaseFactory(Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider doctorModelProvider, Provider findDoctorLocalRepositoryProvider, Provider commonsProvider, Provider findDoctorProvider, Provider commonsRepositoryProvider, Provider configurationProvider, Provider deviceLogProvider)
    {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.doctorModelProvider = doctorModelProvider;
        this.findDoctorLocalRepositoryProvider = findDoctorLocalRepositoryProvider;
        this.commonsProvider = commonsProvider;
        this.findDoctorProvider = findDoctorProvider;
        this.commonsRepositoryProvider = commonsRepositoryProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static DoctorDetailUseCaseFactory create(Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider doctorModelProvider, Provider findDoctorLocalRepositoryProvider, Provider commonsProvider, Provider findDoctorProvider, Provider commonsRepositoryProvider, Provider configurationProvider, Provider deviceLogProvider)
    {
        return new DoctorDetailUseCaseFactory(remoteRepositoryProvider, localRepositoryProvider, doctorModelProvider, findDoctorLocalRepositoryProvider, commonsProvider, findDoctorProvider, commonsRepositoryProvider, configurationProvider, deviceLogProvider);
    }

    /**
     * Builds the use case directly from dependencies that are already resolved, bypassing the
     * providers. The argument order matches the DoctorDetailUseCaseImpl constructor.
     */
    public static DoctorDetailUseCaseImpl newInstance(DoctorDetailRemoteDataSource doctorDetailRemoteDataSource, DoctorDetailLocalPreferences doctorDetailLocalPreferences, FindDoctorContentStore findDoctorContentStore, DoctorDetailsCache doctorDetailsCache, SessionManager sessionManager, FindDoctorCache findDoctorCache, AemContentRepository aemContentRepository, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog)
    {
        return new DoctorDetailUseCaseImpl(doctorDetailRemoteDataSource, doctorDetailLocalPreferences, findDoctorContentStore, doctorDetailsCache, sessionManager, findDoctorCache, aemContentRepository, buildConfiguration, kaiserDeviceLog);
    }

    /**
     * A new DoctorDetailUseCaseImpl is made on every call.
     */
    @Override
    public DoctorDetailUseCaseImpl get()
    {
        return newInstance((DoctorDetailRemoteDataSource) remoteRepositoryProvider.get(), (DoctorDetailLocalPreferences) localRepositoryProvider.get(), (FindDoctorContentStore) doctorModelProvider.get(), (DoctorDetailsCache) findDoctorLocalRepositoryProvider.get(), (SessionManager) commonsProvider.get(), (FindDoctorCache) findDoctorProvider.get(), (AemContentRepository) commonsRepositoryProvider.get(), (BuildConfiguration) configurationProvider.get(), (KaiserDeviceLog) deviceLogProvider.get());
    }
}
