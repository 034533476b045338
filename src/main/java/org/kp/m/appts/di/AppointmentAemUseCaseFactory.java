/*
 * Builds the appointments repository for Dagger by pulling nine dependencies from their providers
 * and handing them, with the AppointmentsDiModule instance, to that module's
 * providesAppointmentAEMUseCase method. The instance path, get(), resolves each provider on every
 * call and casts the result to the parameter type the module method expects. The static method
 * lets callers that already hold concrete values skip the providers. Whatever the module returns
 * passes a not-null check before it reaches the caller, and no state is kept beyond the module and
 * the providers fixed at construction.
 */
package org.kp.m.appts.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.data.local.AppointmentOptionsCache;
import org.kp.m.appts.data.remote.AppointmentAemSource;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.commons.SessionManager;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

public final class AppointmentAemUseCaseFactory implements dagger.internal.Factory {
    /**
     * Module whose method actually builds the repository; get() passes it as the instance argument
     * of the static method.
     */
    public final AppointmentsDiModule provider;

    /**
     * The providers are raw javax.inject.Provider values, so each result is cast in get(), and a
     * provider that yields another type fails there with a ClassCastException.
     */
    public final javax.inject.Provider killSwitchEntitlementRepository;

    public final javax.inject.Provider appointmentsRemoteRepository;

    public final javax.inject.Provider appointmentsModule;

    public final javax.inject.Provider gson;

    /**
     * Cast to SessionManager in get() and passed as the sessionManager argument.
     */
    public final javax.inject.Provider commonsHelper;

    public final javax.inject.Provider application;

    /**
     * Cast to LocalAemContentPreferenceRepo and passed as the settings argument.
     */
    public final javax.inject.Provider aemSettings;

    /**
     * Feeds localStore, while optionsLocalRepository feeds appointmentOptionsCache; the two are
     * matched only by position, so swapping them at construction would fail at the casts in get().
     */
    public final javax.inject.Provider localRepository;

    public final javax.inject.Provider optionsLocalRepository;

    @Override
    public AppointmentsRepository get() {
        // Every provider is asked again on each call, so whether the repository shares
        // dependencies with other objects depends on how those providers are scoped. The casts
        // follow the module method's parameter order.
        return providesAppointmentAEMUseCase(provider,
                (AppointmentEntitlements) killSwitchEntitlementRepository.get(),
                (AppointmentAemSource) appointmentsRemoteRepository.get(),
                (AppointmentsModule) appointmentsModule.get(),
                (Gson) gson.get(),
                (SessionManager) commonsHelper.get(),
                (Application) application.get(),
                (LocalAemContentPreferenceRepo) aemSettings.get(),
                (AppointmentLocalStore) localRepository.get(),
                (AppointmentOptionsCache) optionsLocalRepository.get());
    }

    /**
     * Stores the module and the nine providers unchanged; no provider is invoked here, so a broken
     * binding only shows up on the first get().
     */
    public AppointmentAemUseCaseFactory(AppointmentsDiModule provider,
                                        javax.inject.Provider killSwitchEntitlementRepository,
                                        javax.inject.Provider appointmentsRemoteRepository,
                                        javax.inject.Provider appointmentsModule,
                                        javax.inject.Provider gson,
                                        javax.inject.Provider commonsHelper,
                                        javax.inject.Provider application,
                                        javax.inject.Provider aemSettings,
                                        javax.inject.Provider localRepository,
                                        javax.inject.Provider optionsLocalRepository) {
        this.provider = provider;
        this.killSwitchEntitlementRepository = killSwitchEntitlementRepository;
        this.appointmentsRemoteRepository = appointmentsRemoteRepository;
        this.appointmentsModule = appointmentsModule;
        this.gson = gson;
        this.commonsHelper = commonsHelper;
        this.application = application;
        this.aemSettings = aemSettings;
        this.localRepository = localRepository;
        this.optionsLocalRepository = optionsLocalRepository;
    }

    /**
     * Static entry point that adds no checks and forwards to the constructor in the same argument
     * order.
     */
    public static AppointmentAemUseCaseFactory create(AppointmentsDiModule provider,
                                                      javax.inject.Provider killSwitchEntitlementRepository,
                                                      javax.inject.Provider appointmentsRemoteRepository,
                                                      javax.inject.Provider appointmentsModule,
                                                      javax.inject.Provider gson,
                                                      javax.inject.Provider commonsHelper,
                                                      javax.inject.Provider application,
                                                      javax.inject.Provider aemSettings,
                                                      javax.inject.Provider localRepository,
                                                      javax.inject.Provider optionsLocalRepository) {
        return new AppointmentAemUseCaseFactory(provider, killSwitchEntitlementRepository, appointmentsRemoteRepository,
                appointmentsModule,
                gson,
                commonsHelper,
                application,
                aemSettings,
                localRepository,
                optionsLocalRepository);
    }

    /**
     * Builds the repository from values the caller already holds, so get() and direct callers
     * share one path into the module.
     */
    public static AppointmentsRepository providesAppointmentAEMUseCase(AppointmentsDiModule instance,
                                                                       AppointmentEntitlements killSwitchEntitlement,
                                                                       AppointmentAemSource aemSource,
                                                                       AppointmentsModule appointmentsModule,
                                                                       Gson gson,
                                                                       SessionManager sessionManager,
                                                                       Application application,
                                                                       LocalAemContentPreferenceRepo settings,
                                                                       AppointmentLocalStore localStore,
                                                                       AppointmentOptionsCache appointmentOptionsCache) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null repository.
        return Preconditions.checkNotNullFromProvides(instance.providesAppointmentAEMUseCase(killSwitchEntitlement,
                aemSource,
                appointmentsModule,
                gson,
                sessionManager,
                application,
                settings,
                localStore,
                appointmentOptionsCache));
    }
}
