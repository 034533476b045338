/*
 * Dagger factory that assembles the Epic appointment-detail use case from fifteen dependencies:
 * access level, local and remote detail repositories, network strength, entitlements, the
 * appointment API and store, cache metadata, encrypted-id remote access, content, notification
 * store, device log, wayfinding, arrival notification and care-team data. The constructor and
 * create() only capture the providers. Providers are resolved inside get() and passed by position
 * through newInstance to the EpicAppointmentDetailsUseCaseImpl constructor. All three construction
 * paths list the dependencies in one fixed order, which must stay aligned with that constructor.
 */
package org.kp.m.appts.appointmentdetail.epic.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.appointmentdetail.epic.repository.remote.AppointmentDetailsRemoteRepository;
import org.kp.m.appts.data.local.EpicAppointmentStore;
import org.kp.m.appts.data.remote.AppointmentApi;
import org.kp.m.commons.repository.CacheMetaDataRepository;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailLocalRepository;
import org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.EpicNetworkStrengthRepository;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.appointmentdetail.epic.repository.remote.EpicAppointmentDetailRemoteRepository;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore;
import org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSource;
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSource;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository;

/**
 * Implements the raw Factory type, so get() can narrow its return to the concrete use-case class.
 */
public final class EpicAppointmentDetailUseCaseFactory implements Factory {
  /**
   * All fifteen fields are providers assigned once by the constructor; none is resolved until
   * get() runs, so creating the factory builds no dependencies.
   */
  public final Provider<AccessLevelProvider> accessProvider;
  public final Provider<AppointmentDetailsRemoteRepository> remoteProvider;
  public final Provider<EpicAppointmentDetailLocalRepository> localRepositoryProvider;
  public final Provider<EpicNetworkStrengthRepository> networkStrengthProvider;
  /**
   * Typed as AppointmentEntitlements; newInstance receives the resolved value under the same name.
   */
  public final Provider<AppointmentEntitlements> killSwitchProvider;
  public final Provider<AppointmentApi> apptRemoteProvider;
  public final Provider<EpicAppointmentStore> apptLocalProvider;
  public final Provider<CacheMetaDataRepository> commonsRepositoryProvider;
  public final Provider<EpicAppointmentDetailRemoteRepository> epicRemoteProvider;
  public final Provider<AemContentRepository> repositoryProvider;
  public final Provider<AppointmentsNotificationLocalStore> appointmentListModelProvider;
  public final Provider<KaiserDeviceLog> deviceLogProvider;
  public final Provider<WayfindingLocalDataSource> wayfindingProvider;
  public final Provider<ArrivalNotificationLocalDataSource> arrivalNotificationProvider;
  /**
   * Supplies the CareTeamMembersRepository, which comes last in every list of dependencies in this
   * class.
   */
  public final Provider<CareTeamMembersRepository> enterpriseBookingProvider;

  @Override
  public EpicAppointmentDetailsUseCaseImpl get() {
    // Calls get() on each provider once, in field order, then hands the results to newInstance.
    // Nothing is cached, so every call yields a new use-case object; whether its dependencies are
    // new as well depends on each provider.
    return newInstance(accessProvider.get(), remoteProvider.get(), localRepositoryProvider.get(), networkStrengthProvider.get(), killSwitchProvider.get(), apptRemoteProvider.get(), apptLocalProvider.get(), commonsRepositoryProvider.get(), epicRemoteProvider.get(), repositoryProvider.get(), appointmentListModelProvider.get(), deviceLogProvider.get(), wayfindingProvider.get(), arrivalNotificationProvider.get(), enterpriseBookingProvider.get());
  }

  /**
   * Stores the providers without calling them, so a null provider is accepted here and only fails
   * when get() dereferences it.
   */
  public EpicAppointmentDetailUseCaseFactory(
      Provider<AccessLevelProvider> accessProvider,
      Provider<AppointmentDetailsRemoteRepository> remoteProvider,
      Provider<EpicAppointmentDetailLocalRepository> localRepositoryProvider,
      Provider<EpicNetworkStrengthRepository> networkStrengthProvider,
      Provider<AppointmentEntitlements> killSwitchProvider,
      Provider<AppointmentApi> apptRemoteProvider,
      Provider<EpicAppointmentStore> apptLocalProvider,
      Provider<CacheMetaDataRepository> commonsRepositoryProvider,
      Provider<EpicAppointmentDetailRemoteRepository> epicRemoteProvider,
      Provider<AemContentRepository> repositoryProvider,
      Provider<AppointmentsNotificationLocalStore> appointmentListModelProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<WayfindingLocalDataSource> wayfindingProvider,
      Provider<ArrivalNotificationLocalDataSource> arrivalNotificationProvider,
      Provider<CareTeamMembersRepository> enterpriseBookingProvider) {
    this.accessProvider = accessProvider;
    this.remoteProvider = remoteProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.networkStrengthProvider = networkStrengthProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.apptRemoteProvider = apptRemoteProvider;
    this.apptLocalProvider = apptLocalProvider;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.epicRemoteProvider = epicRemoteProvider;
    this.repositoryProvider = repositoryProvider;
    this.appointmentListModelProvider = appointmentListModelProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.wayfindingProvider = wayfindingProvider;
    this.arrivalNotificationProvider = arrivalNotificationProvider;
    this.enterpriseBookingProvider = enterpriseBookingProvider;
  }

  /**
   * Static entry point that forwards to the constructor with the providers in the same order.
   */
  public static EpicAppointmentDetailUseCaseFactory create(
      Provider<AccessLevelProvider> accessProvider,
      Provider<AppointmentDetailsRemoteRepository> remoteProvider,
      Provider<EpicAppointmentDetailLocalRepository> localRepositoryProvider,
      Provider<EpicNetworkStrengthRepository> networkStrengthProvider,
      Provider<AppointmentEntitlements> killSwitchProvider,
      Provider<AppointmentApi> apptRemoteProvider,
      Provider<EpicAppointmentStore> apptLocalProvider,
      Provider<CacheMetaDataRepository> commonsRepositoryProvider,
      Provider<EpicAppointmentDetailRemoteRepository> epicRemoteProvider,
      Provider<AemContentRepository> repositoryProvider,
      Provider<AppointmentsNotificationLocalStore> appointmentListModelProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<WayfindingLocalDataSource> wayfindingProvider,
      Provider<ArrivalNotificationLocalDataSource> arrivalNotificationProvider,
      Provider<CareTeamMembersRepository> enterpriseBookingProvider) {
    return new EpicAppointmentDetailUseCaseFactory(accessProvider, remoteProvider, localRepositoryProvider, networkStrengthProvider, killSwitchProvider, apptRemoteProvider, apptLocalProvider, commonsRepositoryProvider, epicRemoteProvider, repositoryProvider, appointmentListModelProvider, deviceLogProvider, wayfindingProvider, arrivalNotificationProvider, enterpriseBookingProvider);
  }

  /**
   * The parameters keep their Provider-suffixed names but receive resolved instances, so a caller
   * that already holds the instances can build the use case without any providers.
   */
  public static EpicAppointmentDetailsUseCaseImpl newInstance(
      AccessLevelProvider accessProvider, AppointmentDetailsRemoteRepository remoteProvider,
      EpicAppointmentDetailLocalRepository localRepositoryProvider,
      EpicNetworkStrengthRepository networkStrengthProvider,
      AppointmentEntitlements killSwitchProvider, AppointmentApi apptRemoteProvider,
      EpicAppointmentStore apptLocalProvider,
      CacheMetaDataRepository commonsRepositoryProvider,
      EpicAppointmentDetailRemoteRepository epicRemoteProvider,
      AemContentRepository repositoryProvider,
      AppointmentsNotificationLocalStore appointmentListModelProvider,
      KaiserDeviceLog deviceLogProvider,
      WayfindingLocalDataSource wayfindingProvider,
      ArrivalNotificationLocalDataSource arrivalNotificationProvider,
      CareTeamMembersRepository enterpriseBookingProvider) {
    // Arguments reach the use-case constructor in the order they arrive; reordering them here
    // needs the same change to that constructor's parameter list.
    return new EpicAppointmentDetailsUseCaseImpl(accessProvider, remoteProvider, localRepositoryProvider, networkStrengthProvider, killSwitchProvider, apptRemoteProvider, apptLocalProvider, commonsRepositoryProvider, epicRemoteProvider, repositoryProvider, appointmentListModelProvider, deviceLogProvider, wayfindingProvider, arrivalNotificationProvider, enterpriseBookingProvider);
  }
}
