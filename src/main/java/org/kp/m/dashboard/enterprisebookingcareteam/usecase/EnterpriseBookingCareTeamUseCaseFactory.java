/*
 * Dagger-style provider that builds an EnterpriseBookingCareTeamUseCase2 from eight dependencies.
 * They are access levels, the care-team use case, the care-team members repository, session state,
 * appointment entitlements, a booking source from the arrival-notification package, app settings
 * and a device logger. The raw providers are stored in constructor order. Each get() reads all
 * eight, casts each value and passes them positionally to newInstance, producing a new object per
 * call.
 */
package org.kp.m.dashboard.enterprisebookingcareteam.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.arrivalnotification.repository.remote.AdobeTargetEnterpriseBookingSource;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EnterpriseBookingCareTeamUseCaseFactory implements Factory {
    public final Provider featureAccessProvider;
    public final Provider myCareTeamUseCaseProvider;
    /**
     * Supplies the CareTeamMembersRepository, despite the remote repo name.
     */
    public final Provider enterpriseBookingRemoteRepoProvider;
    /**
     * Supplies the SessionManager.
     */
    public final Provider commonsProvider;
    /**
     * Supplies the AppointmentEntitlements used for kill-switch entitlement checks, as the field
     * name states.
     */
    public final Provider killSwitchEntitlementProvider;
    /**
     * Supplies the enterprise booking source from the arrival-notification remote package.
     */
    public final Provider arrivalNotificationRemoteProvider;
    /**
     * Supplies the AppSettingsStore, not a utility class.
     */
    public final Provider commonsUtilProvider;
    public final Provider deviceLogProvider;

    public EnterpriseBookingCareTeamUseCaseFactory(Provider featureAccessProvider, Provider myCareTeamUseCaseProvider, Provider enterpriseBookingRemoteRepoProvider, Provider commonsProvider, Provider killSwitchEntitlementProvider, Provider arrivalNotificationRemoteProvider, Provider commonsUtilProvider, Provider deviceLogProvider) {
        this.featureAccessProvider = featureAccessProvider;
        this.myCareTeamUseCaseProvider = myCareTeamUseCaseProvider;
        this.enterpriseBookingRemoteRepoProvider = enterpriseBookingRemoteRepoProvider;
        this.commonsProvider = commonsProvider;
        this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
        this.arrivalNotificationRemoteProvider = arrivalNotificationRemoteProvider;
        this.commonsUtilProvider = commonsUtilProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static EnterpriseBookingCareTeamUseCaseFactory create(Provider featureAccessProvider, Provider myCareTeamUseCaseProvider, Provider enterpriseBookingRemoteRepoProvider, Provider commonsProvider, Provider killSwitchEntitlementProvider, Provider arrivalNotificationRemoteProvider, Provider commonsUtilProvider, Provider deviceLogProvider) {
        return new EnterpriseBookingCareTeamUseCaseFactory(featureAccessProvider, myCareTeamUseCaseProvider, enterpriseBookingRemoteRepoProvider, commonsProvider, killSwitchEntitlementProvider, arrivalNotificationRemoteProvider, commonsUtilProvider, deviceLogProvider);
    }

    /**
     * Returns the concrete EnterpriseBookingCareTeamUseCase2 type. Argument order must match its
     * constructor exactly, since create and get() both pass values by position.
     */
    public static EnterpriseBookingCareTeamUseCase2 newInstance(AccessLevelProvider accessLevelProvider, MyCareTeamUseCase myCareTeamUseCase, CareTeamMembersRepository careTeamMembersRepository, SessionManager sessionManager, AppointmentEntitlements appointmentEntitlements, AdobeTargetEnterpriseBookingSource adobeTargetEnterpriseBookingSource, AppSettingsStore appSettingsStore, KaiserDeviceLog kaiserDeviceLog) {
        return new EnterpriseBookingCareTeamUseCase2(accessLevelProvider, myCareTeamUseCase, careTeamMembersRepository, sessionManager, appointmentEntitlements, adobeTargetEnterpriseBookingSource, appSettingsStore, kaiserDeviceLog);
    }

    @Override // javax.inject.Provider
    public EnterpriseBookingCareTeamUseCase2 get() {
        // The providers are raw, so each cast is unchecked at compile time. A wrongly bound
        // provider throws ClassCastException here rather than at wiring time.
        return newInstance((AccessLevelProvider) this.featureAccessProvider.get(), (MyCareTeamUseCase) this.myCareTeamUseCaseProvider.get(), (CareTeamMembersRepository) this.enterpriseBookingRemoteRepoProvider.get(), (SessionManager) this.commonsProvider.get(), (AppointmentEntitlements) this.killSwitchEntitlementProvider.get(), (AdobeTargetEnterpriseBookingSource) this.arrivalNotificationRemoteProvider.get(), (AppSettingsStore) this.commonsUtilProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
