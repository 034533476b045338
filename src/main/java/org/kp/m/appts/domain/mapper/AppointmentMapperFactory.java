/*
 * A dependency-injection factory that builds an EpicAppointmentMapper from nine collaborators,
 * each supplied through its own Provider. The constructor only stores the providers, so no
 * dependency is resolved until get() is called. Each get() call pulls one value from every
 * provider and passes the nine values, in a fixed order, to newInstance, which is the only place
 * the mapper constructor is called. create() is a static alias for the constructor. newInstance
 * lets code that already holds resolved values build the mapper without any providers.
 */
package org.kp.m.appts.domain.mapper;

import com.google.gson.Gson;

import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.data.remote.AppointmentAemSource;
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper;
import org.kp.m.appts.epicappointmentlist.AppointmentEpic;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.data.user.ProxyUserInfo;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Every field is a public final Provider, set once in the constructor and never reassigned, so one
 * factory always resolves from the same nine sources.
 */
public final class AppointmentMapperFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<? extends KillSwitch> killSwitchProvider;

    public final javax.inject.Provider<? extends ProxyUserInfo> userProvider;

    public final javax.inject.Provider<? extends Gson> gsonProvider;

    public final javax.inject.Provider<? extends AppointmentEntitlements> killSwitchEntitlementProvider;

    public final javax.inject.Provider<? extends SessionManager> commonsProvider;

    public final javax.inject.Provider<? extends ConfirmAppointmentHelper> confirmProvider;

    public final javax.inject.Provider<? extends AppointmentLocalStore> localRepositoryProvider;

    public final javax.inject.Provider<? extends AppointmentAemSource> remoteRepositoryProvider;

    public final javax.inject.Provider<? extends KaiserDeviceLog> deviceLogProvider;

    /**
     * Only stores references. Calling get() on any provider is deferred to get(), so building the
     * factory never forces a dependency to be created early.
     */
    public AppointmentMapperFactory(
            javax.inject.Provider<? extends KillSwitch> killSwitchProvider,
            javax.inject.Provider<? extends ProxyUserInfo> userProvider,
            javax.inject.Provider<? extends Gson> gsonProvider,
            javax.inject.Provider<? extends AppointmentEntitlements> killSwitchEntitlementProvider,
            javax.inject.Provider<? extends SessionManager> commonsProvider,
            javax.inject.Provider<? extends ConfirmAppointmentHelper> confirmProvider,
            javax.inject.Provider<? extends AppointmentLocalStore> localRepositoryProvider,
            javax.inject.Provider<? extends AppointmentAemSource> remoteRepositoryProvider,
            javax.inject.Provider<? extends KaiserDeviceLog> deviceLogProvider) {
        this.killSwitchProvider = killSwitchProvider;
        this.userProvider = userProvider;
        this.gsonProvider = gsonProvider;
        this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
        this.commonsProvider = commonsProvider;
        this.confirmProvider = confirmProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public EpicAppointmentMapper get() {
        // The arguments must stay in the same order as the EpicAppointmentMapper constructor
        // parameters, because several share no type that would catch a swap at compile time if the
        // signature changed. Whether a provider hands back a shared or a fresh instance depends on
        // how it is bound, but the mapper itself is new on every call.
        return newInstance(killSwitchProvider.get(), userProvider.get(), gsonProvider.get(), killSwitchEntitlementProvider.get(), commonsProvider.get(), confirmProvider.get(), localRepositoryProvider.get(), remoteRepositoryProvider.get(), deviceLogProvider.get());
    }

    public static <T extends AppointmentEpic> AppointmentMapperFactory create(
            javax.inject.Provider<? extends KillSwitch> killSwitchProvider,
            javax.inject.Provider<? extends ProxyUserInfo> userProvider,
            javax.inject.Provider<? extends Gson> gsonProvider,
            javax.inject.Provider<? extends AppointmentEntitlements> killSwitchEntitlementProvider,
            javax.inject.Provider<? extends SessionManager> commonsProvider,
            javax.inject.Provider<? extends ConfirmAppointmentHelper> confirmProvider,
            javax.inject.Provider<? extends AppointmentLocalStore> localRepositoryProvider,
            javax.inject.Provider<? extends AppointmentAemSource> remoteRepositoryProvider,
            javax.inject.Provider<? extends KaiserDeviceLog> deviceLogProvider) {
        // Same result as calling the constructor directly. The providers are passed through
        // unchanged and in the same order.
        return new AppointmentMapperFactory(killSwitchProvider, userProvider, gsonProvider, killSwitchEntitlementProvider, commonsProvider, confirmProvider, localRepositoryProvider, remoteRepositoryProvider, deviceLogProvider);
    }

    public static <T extends AppointmentEpic> EpicAppointmentMapper newInstance(KillSwitch killSwitch, ProxyUserInfo user, Gson gson, AppointmentEntitlements killSwitchEntitlement, SessionManager commons, ConfirmAppointmentHelper confirm, AppointmentLocalStore localRepository, AppointmentAemSource remoteRepository, KaiserDeviceLog deviceLog) {
        // Passes the already-resolved values straight to the mapper constructor. No null checks
        // are done here, so a null argument reaches the mapper as is.
        return new EpicAppointmentMapper(killSwitch, user, gson, killSwitchEntitlement, commons, confirm, localRepository, remoteRepository, deviceLog);
    }
}
