/*
 * Builds the NCal remote data source used for cancelling appointments by resolving five
 * dependencies and passing them to AppointmentsDiModule.provideNCalAppointmentCancelRepository.
 * get() casts each raw provider's value to the parameter type on every call, and the static method
 * rejects a null result. The factory itself only stores the module and the providers.
 */
package org.kp.m.appts.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.appointmentdetail.ncal.data.remote.NCalAppointmentRemoteDataSource;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NCalAppointmentCancelRepositoryFactory implements Factory {
    public final AppointmentsDiModule provider;

    /**
     * Cast to Application in get().
     */
    public final Provider application;

    /**
     * Cast to SessionManager in get().
     */
    public final Provider commonsHelper;

    /**
     * Cast to RequestExecutor, the network executor handed to the data source.
     */
    public final Provider networkHelper;

    /**
     * Cast to BuildConfiguration in get().
     */
    public final Provider configurationProvider;

    /**
     * Cast to KaiserDeviceLog in get().
     */
    public final Provider deviceLog;

    @Override
    public NCalAppointmentRemoteDataSource get() {
        // The argument order must match the module method: application, session, executor,
        // configuration, log; the casts would throw a ClassCastException for a misplaced provider.
        return provideNCalAppointmentCancelRepository(provider, (Application) application.get(),
                (SessionManager) commonsHelper.get(), (RequestExecutor) networkHelper.get(),
                (BuildConfiguration) configurationProvider.get(), (KaiserDeviceLog) deviceLog.get());
    }

    /**
     * Keeps the providers without invoking them, so failures surface only in get().
     */
    public NCalAppointmentCancelRepositoryFactory(AppointmentsDiModule provider,
                                                  Provider application,
                                                  Provider commonsHelper,
                                                  Provider networkHelper,
                                                  Provider configurationProvider,
                                                  Provider deviceLog) {
        this.provider = provider;
        this.application = application;
        this.commonsHelper = commonsHelper;
        this.networkHelper = networkHelper;
        this.configurationProvider = configurationProvider;
        this.deviceLog = deviceLog;
    }

    public static NCalAppointmentCancelRepositoryFactory create(AppointmentsDiModule provider,
                                                                Provider application,
                                                                Provider commonsHelper,
                                                                Provider networkHelper,
                                                                Provider configurationProvider,
                                                                Provider deviceLog) {
        // Forwards to the constructor in the same order, with no checks.
        return new NCalAppointmentCancelRepositoryFactory(provider, application, commonsHelper,
                networkHelper,
                configurationProvider,
                deviceLog);
    }

    public static NCalAppointmentRemoteDataSource provideNCalAppointmentCancelRepository(AppointmentsDiModule instance,
                                                                                         Application application,
                                                                                         SessionManager commonsHelper,
                                                                                         RequestExecutor networkHelper,
                                                                                         BuildConfiguration configurationProvider,
                                                                                         KaiserDeviceLog deviceLog) {
        // A null data source from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideNCalAppointmentCancelRepository(
                application, commonsHelper, networkHelper, configurationProvider, deviceLog));
    }
}
