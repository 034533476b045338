/*
 * Supplies the appointments entitlement object to Dagger by resolving five providers and passing
 * their values to AppModule.Companion. get fetches and casts each dependency on every call, then
 * delegates to the static provide method, which adds a null check. Providers are matched to
 * parameters purely by position, so the order of the constructor arguments decides which
 * dependency goes where.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;

public final class AppointmentsKillSwitchEntitlementFactory implements Factory {
    /**
     * These fields are read in declaration order as KillSwitch, EntitlementRepository,
     * SessionManager, AppointmentsModule and AccessLevelProvider, regardless of their names.
     */
    public final Provider appDeviceLogProvider;
    public final Provider appSessionFactoryProvider;
    public final Provider appMessagesProvider;
    public final Provider commonsProvider;
    public final Provider moduleProvider;

    public AppointmentsKillSwitchEntitlementFactory(Provider appDeviceLogProvider, Provider appSessionFactoryProvider, Provider appMessagesProvider, Provider commonsProvider, Provider moduleProvider) {
        this.appDeviceLogProvider = appDeviceLogProvider;
        this.appSessionFactoryProvider = appSessionFactoryProvider;
        this.appMessagesProvider = appMessagesProvider;
        this.commonsProvider = commonsProvider;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public AppointmentEntitlements get() {
        // A raw Provider returns Object, so a provider bound to another type fails here with
        // ClassCastException. Nothing is cached between calls.
        return provideAppointmentsKillSwitchAndEntitlementRepository((KillSwitch)appDeviceLogProvider.get(), (EntitlementRepository)appSessionFactoryProvider.get(), (SessionManager)appMessagesProvider.get(), (AppointmentsModule)commonsProvider.get(), (AccessLevelProvider)moduleProvider.get());
    }

    public static AppointmentsKillSwitchEntitlementFactory create(Provider appDeviceLogProvider, Provider appSessionFactoryProvider, Provider appMessagesProvider, Provider commonsProvider, Provider appointmentsKillSwitchProvider) {
        return new AppointmentsKillSwitchEntitlementFactory(appDeviceLogProvider, appSessionFactoryProvider, appMessagesProvider, commonsProvider, appointmentsKillSwitchProvider);
    }

    public static AppointmentEntitlements provideAppointmentsKillSwitchAndEntitlementRepository(KillSwitch appDeviceLog, EntitlementRepository appSessionFactory, SessionManager appMessages, AppointmentsModule commons, AccessLevelProvider appointmentsKillSwitch) {
        // checkNotNullFromProvides turns a null from the module method into a NullPointerException
        // instead of passing it on.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppointmentsKillSwitchAndEntitlementRepository(appDeviceLog, appSessionFactory, appMessages, commons, appointmentsKillSwitch));
    }
}
