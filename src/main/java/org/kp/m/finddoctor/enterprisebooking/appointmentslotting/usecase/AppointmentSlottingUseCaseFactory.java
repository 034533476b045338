/*
 * Dagger Factory that assembles an AppointmentSlottingUseCaseImpl from six javax.inject Providers:
 * the AppointmentSlottingRemoteApi, MyCareTeamUseCase, KaiserDeviceLog, UserSessionManager,
 * AccessLevelProvider and EntitlementRepository. The constructor and create only keep the
 * providers, and nothing is resolved until get. get pulls one value from each provider, casts it,
 * and passes the six values to newInstance, which calls the use case constructor.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase;

import dagger.internal.Factory;

import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.AppointmentSlottingRemoteApi;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppointmentSlottingUseCaseFactory implements Factory {
    /**
     * The providers are raw javax.inject.Provider, so their types are checked only by the casts in
     * get.
     */
    public final javax.inject.Provider remoteApiProvider;

    public final javax.inject.Provider myCareTeamUseCaseProvider;

    public final javax.inject.Provider deviceLogProvider;

    /**
     * Despite its name, userSessionUseCaseProvider must supply a UserSessionManager, since get
     * casts its value to that type.
     */
    public final javax.inject.Provider userSessionUseCaseProvider;

    public final javax.inject.Provider accessProvider;

    /**
     * entitlementsProvider must supply an EntitlementRepository, which becomes the sixth
     * constructor argument.
     */
    public final javax.inject.Provider entitlementsProvider;

    public AppointmentSlottingUseCaseFactory(
            javax.inject.Provider remoteApiProvider,
            javax.inject.Provider myCareTeamUseCaseProvider,
            javax.inject.Provider deviceLogProvider,
            javax.inject.Provider userSessionUseCaseProvider,
            javax.inject.Provider accessProvider,
            javax.inject.Provider entitlementsProvider) {
        this.remoteApiProvider = remoteApiProvider;
        this.myCareTeamUseCaseProvider = myCareTeamUseCaseProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.accessProvider = accessProvider;
        this.entitlementsProvider = entitlementsProvider;
    }

    /**
     * Takes the providers in the same order as the constructor. All six are raw Provider, so
     * swapping two still compiles and only fails at the cast in get.
     */
    public static AppointmentSlottingUseCaseFactory create(
            javax.inject.Provider remoteApiProvider,
            javax.inject.Provider myCareTeamUseCaseProvider,
            javax.inject.Provider deviceLogProvider,
            javax.inject.Provider userSessionUseCaseProvider,
            javax.inject.Provider accessProvider,
            javax.inject.Provider entitlementsProvider) {
        return new AppointmentSlottingUseCaseFactory(
                remoteApiProvider,
                myCareTeamUseCaseProvider,
                deviceLogProvider,
                userSessionUseCaseProvider,
                accessProvider,
                entitlementsProvider);
    }

    /**
     * Hands its arguments to the AppointmentSlottingUseCaseImpl constructor in the order received,
     * so the use case can also be built from ready objects without providers.
     */
    public static AppointmentSlottingUseCaseImpl newInstance(
            AppointmentSlottingRemoteApi remoteApi,
            MyCareTeamUseCase myCareTeamUseCase,
            KaiserDeviceLog deviceLog,
            UserSessionManager userSessionManager,
            AccessLevelProvider accessLevelProvider,
            EntitlementRepository entitlementsRepository) {
        return new AppointmentSlottingUseCaseImpl(
                remoteApi,
                myCareTeamUseCase,
                deviceLog,
                userSessionManager,
                accessLevelProvider,
                entitlementsRepository);
    }

    /**
     * A new use case is built on every call, and the providers are queried left to right as Java
     * evaluates the arguments.
     */
    @Override
    public AppointmentSlottingUseCaseImpl get() {
        return newInstance(
                (AppointmentSlottingRemoteApi) remoteApiProvider.get(),
                (MyCareTeamUseCase) myCareTeamUseCaseProvider.get(),
                (KaiserDeviceLog) deviceLogProvider.get(),
                (UserSessionManager) userSessionUseCaseProvider.get(),
                (AccessLevelProvider) accessProvider.get(),
                (EntitlementRepository) entitlementsProvider.get());
    }
}
