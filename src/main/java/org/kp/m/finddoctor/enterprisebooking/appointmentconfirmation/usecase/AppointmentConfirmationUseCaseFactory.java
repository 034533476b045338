/*
 * Dagger Factory that builds an AppointmentConfirmationUseCaseImpl from three javax.inject
 * Providers, one each for the MyCareTeamUseCase, the AccessLevelProvider and the KaiserDeviceLog.
 * The constructor and create only store the providers. get asks each provider for its value, casts
 * it, and hands the three values to newInstance, which calls the use case constructor.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.usecase;

import dagger.internal.Factory;

import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppointmentConfirmationUseCaseFactory implements Factory {
    /**
     * The providers are raw, so their get returns Object and only the casts in get fix the types;
     * a provider of the wrong type fails with ClassCastException when get runs, not when the
     * factory is created.
     */
    public final javax.inject.Provider myCareTeamUseCaseProvider;

    public final javax.inject.Provider accessProvider;

    public final javax.inject.Provider deviceLogProvider;

    public AppointmentConfirmationUseCaseFactory(
            javax.inject.Provider myCareTeamUseCaseProvider, javax.inject.Provider accessProvider, javax.inject.Provider deviceLogProvider) {
        this.myCareTeamUseCaseProvider = myCareTeamUseCaseProvider;
        this.accessProvider = accessProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static AppointmentConfirmationUseCaseFactory create(
            javax.inject.Provider myCareTeamUseCaseProvider, javax.inject.Provider accessProvider, javax.inject.Provider deviceLogProvider) {
        return new AppointmentConfirmationUseCaseFactory(
                myCareTeamUseCaseProvider, accessProvider, deviceLogProvider);
    }

    public static AppointmentConfirmationUseCaseImpl newInstance(
            MyCareTeamUseCase myCareTeamUseCase, AccessLevelProvider accessLevelProvider, KaiserDeviceLog deviceLog) {
        return new AppointmentConfirmationUseCaseImpl(
                myCareTeamUseCase, accessLevelProvider, deviceLog);
    }

    /**
     * Every call builds a new AppointmentConfirmationUseCaseImpl and queries the three providers
     * again, left to right in argument order.
     */
    @Override
    public AppointmentConfirmationUseCaseImpl get() {
        return newInstance(
                (MyCareTeamUseCase) myCareTeamUseCaseProvider.get(),
                (AccessLevelProvider) accessProvider.get(),
                (KaiserDeviceLog) deviceLogProvider.get());
    }
}
