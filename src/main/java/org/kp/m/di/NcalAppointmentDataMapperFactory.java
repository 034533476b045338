/*
 * Builds the Ncal dashboard appointment mapper from seven dependencies: proxy user info, Gson, the
 * appointment confirm helper, appointment entitlements, the kill switch, the appointment local
 * store and the device log. The constructor and create() only hold the providers. get() resolves
 * each one, casts it and calls AppModule.Companion.providesNcalAppointmentDataMapper. A null
 * mapper from that method surfaces as NullPointerException.
 */
package org.kp.m.di;

import com.google.gson.Gson;

import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper;
import org.kp.m.commons.data.user.ProxyUserInfo;
import org.kp.m.dashboard.appointments.usecase.NcalDashboardAppointmentMapper;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NcalAppointmentDataMapperFactory implements dagger.internal.Factory {
    public final javax.inject.Provider proxyUserInfoProvider;
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider confirmAppointmentHelperProvider;
    public final javax.inject.Provider appointmentEntitlementsProvider;
    /**
     * Named as a repository but read as a KillSwitch; likewise,
     * appointmentsLocalRepositoryProvider is cast to AppointmentLocalStore in get().
     */
    public final javax.inject.Provider killSwitchRepositoryProvider;
    public final javax.inject.Provider appointmentsLocalRepositoryProvider;
    public final javax.inject.Provider kaiserDeviceLogProvider;

    /**
     * Positions matter: get() casts each field to a fixed type. Passing two providers swapped
     * still compiles, but fails with ClassCastException when get() first runs.
     */
    public NcalAppointmentDataMapperFactory(javax.inject.Provider proxyUserInfoProvider, javax.inject.Provider gsonProvider, javax.inject.Provider confirmAppointmentHelperProvider, javax.inject.Provider appointmentEntitlementsProvider, javax.inject.Provider killSwitchRepositoryProvider, javax.inject.Provider appointmentsLocalRepositoryProvider, javax.inject.Provider kaiserDeviceLogProvider) {
        this.proxyUserInfoProvider = proxyUserInfoProvider;
        this.gsonProvider = gsonProvider;
        this.confirmAppointmentHelperProvider = confirmAppointmentHelperProvider;
        this.appointmentEntitlementsProvider = appointmentEntitlementsProvider;
        this.killSwitchRepositoryProvider = killSwitchRepositoryProvider;
        this.appointmentsLocalRepositoryProvider = appointmentsLocalRepositoryProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static NcalAppointmentDataMapperFactory create(javax.inject.Provider proxyUserInfoProvider, javax.inject.Provider gsonProvider, javax.inject.Provider confirmAppointmentHelperProvider, javax.inject.Provider appointmentEntitlementsProvider, javax.inject.Provider killSwitchRepositoryProvider, javax.inject.Provider appointmentsLocalRepositoryProvider, javax.inject.Provider kaiserDeviceLogProvider) {
        return new NcalAppointmentDataMapperFactory(proxyUserInfoProvider, gsonProvider, confirmAppointmentHelperProvider, appointmentEntitlementsProvider, killSwitchRepositoryProvider, appointmentsLocalRepositoryProvider, kaiserDeviceLogProvider);
    }

    /**
     * Forwards already resolved values to the module in the same order and adds only the null
     * check on the result. Callers that hold the dependencies can use it without a factory
     * instance.
     */
    public static NcalDashboardAppointmentMapper providesNcalAppointmentDataMapper(ProxyUserInfo proxyUserInfo, Gson gson, ConfirmAppointmentHelper confirmAppointmentHelper, AppointmentEntitlements appointmentEntitlements, KillSwitch killSwitchRepository, AppointmentLocalStore appointmentsLocalRepository, KaiserDeviceLog kaiserDeviceLog) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesNcalAppointmentDataMapper(proxyUserInfo, gson, confirmAppointmentHelper, appointmentEntitlements, killSwitchRepository, appointmentsLocalRepository, kaiserDeviceLog));
    }

    @Override // javax.inject.Provider
    public NcalDashboardAppointmentMapper get() {
        // Arguments are evaluated left to right, so the providers are queried in field order on
        // every call, and nothing is cached between calls. If one provider throws, the later ones
        // are not queried.
        return providesNcalAppointmentDataMapper((ProxyUserInfo) this.proxyUserInfoProvider.get(), (Gson) this.gsonProvider.get(), (ConfirmAppointmentHelper) this.confirmAppointmentHelperProvider.get(), (AppointmentEntitlements) this.appointmentEntitlementsProvider.get(), (KillSwitch) this.killSwitchRepositoryProvider.get(), (AppointmentLocalStore) this.appointmentsLocalRepositoryProvider.get(), (KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }
}
