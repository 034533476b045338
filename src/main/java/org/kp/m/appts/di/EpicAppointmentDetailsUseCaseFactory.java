/*
 * Builds EpicAppointmentDetailUseCase by collecting fifteen dependencies from providers, covering
 * access level, local and remote appointment repositories, network strength, entitlements, cache
 * metadata, content, notifications, wayfinding, arrival and care team data plus the device log,
 * and passing them with the stored module to the module's
 * providesEpicAppointmentDetailsUseCase$appointments_release. Two inputs have the types produced
 * by EpicAppointmentDetailLocalRepositoryFactory2 and
 * EpicAppointmentDetailsRemoteRepositoryFactory2, so those factories can be handed in as the
 * matching providers. get, the static create and the static provide method are three entry points
 * onto one construction path, and that path throws rather than return null.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailLocalRepository;
import org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.EpicNetworkStrengthRepository;
import org.kp.m.appts.appointmentdetail.epic.repository.remote.AppointmentDetailsRemoteRepository;
import org.kp.m.appts.appointmentdetail.epic.repository.remote.EpicAppointmentDetailRemoteRepository;
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase;
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.local.EpicAppointmentStore;
import org.kp.m.appts.data.remote.AppointmentApi;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.commons.repository.CacheMetaDataRepository;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSource;
import org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSource;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EpicAppointmentDetailsUseCaseFactory implements Factory<EpicAppointmentDetailUseCase> {
  public final AppointmentsDiModule component;

  /**
   * Supplies the AccessLevelProvider, the first argument after the module in every call below.
   */
  public final Provider<AccessLevelProvider> accessProvider;

  /**
   * AppointmentDetailsRemoteRepository and the EpicAppointmentDetailRemoteRepository held further
   * down are distinct types, so each needs its own provider and both reach the module.
   */
  public final Provider<AppointmentDetailsRemoteRepository> remoteRepositoryProvider;

  /**
   * Supplies EpicAppointmentDetailLocalRepository, which
   * EpicAppointmentDetailLocalRepositoryFactory2 builds from DatabaseAccess, SessionManager, Gson,
   * AppointmentLocalStore and the device log when it backs this provider.
   */
  public final Provider<EpicAppointmentDetailLocalRepository> localRepositoryProvider;

  /**
   * Supplies the EpicNetworkStrengthRepository, the fourth argument to the module.
   */
  public final Provider<EpicNetworkStrengthRepository> networkStrengthRepositoryProvider;

  /**
   * Supplies AppointmentEntitlements, the same type NcalAppointmentDataMapperFactory takes as
   * entitlementProvider.
   */
  public final Provider<AppointmentEntitlements> killSwitchEntitlementProvider;

  /**
   * Supplies the AppointmentApi passed to the module as its sixth argument.
   */
  public final Provider<AppointmentApi> remoteDataSourceProvider;

  public final Provider<EpicAppointmentStore> localDataSourceProvider;

  /**
   * Supplies the CacheMetaDataRepository; together with AemContentRepository two fields below,
   * these are the only commons repository types among the inputs.
   */
  public final Provider<CacheMetaDataRepository> commonsRepositoryProvider;

  /**
   * Supplies EpicAppointmentDetailRemoteRepository, a separate binding from the
   * AppointmentDetailsRemoteRepository held in remoteRepositoryProvider.
   */
  public final Provider<EpicAppointmentDetailRemoteRepository> detailRemoteRepositoryProvider;

  public final Provider<AemContentRepository> userRepositoryProvider;

  /**
   * Supplies the AppointmentsNotificationLocalStore that the module receives right before the
   * device log.
   */
  public final Provider<AppointmentsNotificationLocalStore> appointmentListLocalModelProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Wayfinding and arrival notification data come from the locationsprovider package rather than
   * the appointments packages.
   */
  public final Provider<WayfindingLocalDataSource> wayfindingLocalRepositoryProvider;

  public final Provider<ArrivalNotificationLocalDataSource> arrivalNotificationLocalRepositoryProvider;

  /**
   * Supplies a CareTeamMembersRepository, the last argument in every call chain here.
   */
  public final Provider<CareTeamMembersRepository> enterpriseBookingRemoteRepositoryProvider;

  /**
   * Stores the module and the fifteen providers without calling any of them; a null provider would
   * only surface as a NullPointerException at the first get.
   */
  public EpicAppointmentDetailsUseCaseFactory(AppointmentsDiModule component,
      Provider<AccessLevelProvider> accessProvider,
      Provider<AppointmentDetailsRemoteRepository> remoteRepositoryProvider,
      Provider<EpicAppointmentDetailLocalRepository> localRepositoryProvider,
      Provider<EpicNetworkStrengthRepository> networkStrengthRepositoryProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AppointmentApi> remoteDataSourceProvider,
      Provider<EpicAppointmentStore> localDataSourceProvider,
      Provider<CacheMetaDataRepository> commonsRepositoryProvider,
      Provider<EpicAppointmentDetailRemoteRepository> detailRemoteRepositoryProvider,
      Provider<AemContentRepository> userRepositoryProvider,
      Provider<AppointmentsNotificationLocalStore> appointmentListLocalModelProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<WayfindingLocalDataSource> wayfindingLocalRepositoryProvider,
      Provider<ArrivalNotificationLocalDataSource> arrivalNotificationLocalRepositoryProvider,
      Provider<CareTeamMembersRepository> enterpriseBookingRemoteRepositoryProvider) {
    this.component = component;
    this.accessProvider = accessProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.networkStrengthRepositoryProvider = networkStrengthRepositoryProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.detailRemoteRepositoryProvider = detailRemoteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appointmentListLocalModelProvider = appointmentListLocalModelProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.wayfindingLocalRepositoryProvider = wayfindingLocalRepositoryProvider;
    this.arrivalNotificationLocalRepositoryProvider = arrivalNotificationLocalRepositoryProvider;
    this.enterpriseBookingRemoteRepositoryProvider = enterpriseBookingRemoteRepositoryProvider;
  }

  @Override
  public EpicAppointmentDetailUseCase get() {
    // Each call resolves all fifteen providers left to right before the module runs, so a failure
    // in any one stops the use case from being built, and nothing from an earlier call is reused.
    return providesEpicAppointmentDetailsUseCase$appointments_release(component,
        accessProvider.get(), remoteRepositoryProvider.get(), localRepositoryProvider.get(), networkStrengthRepositoryProvider.get(), killSwitchEntitlementProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), commonsRepositoryProvider.get(), detailRemoteRepositoryProvider.get(), userRepositoryProvider.get(), appointmentListLocalModelProvider.get(), deviceLogProvider.get(), wayfindingLocalRepositoryProvider.get(), arrivalNotificationLocalRepositoryProvider.get(), enterpriseBookingRemoteRepositoryProvider.get());
  }

  public static EpicAppointmentDetailsUseCaseFactory create(AppointmentsDiModule component,
      Provider<AccessLevelProvider> accessProvider,
      Provider<AppointmentDetailsRemoteRepository> remoteRepositoryProvider,
      Provider<EpicAppointmentDetailLocalRepository> localRepositoryProvider,
      Provider<EpicNetworkStrengthRepository> networkStrengthRepositoryProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AppointmentApi> remoteDataSourceProvider,
      Provider<EpicAppointmentStore> localDataSourceProvider,
      Provider<CacheMetaDataRepository> commonsRepositoryProvider,
      Provider<EpicAppointmentDetailRemoteRepository> detailRemoteRepositoryProvider,
      Provider<AemContentRepository> userRepositoryProvider,
      Provider<AppointmentsNotificationLocalStore> appointmentListLocalModelProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<WayfindingLocalDataSource> wayfindingLocalRepositoryProvider,
      Provider<ArrivalNotificationLocalDataSource> arrivalNotificationLocalRepositoryProvider,
      Provider<CareTeamMembersRepository> enterpriseBookingRemoteRepositoryProvider) {
    // Only wraps the providers; nothing is resolved until get is first called, so creating the
    // factory touches no dependency.
    return new EpicAppointmentDetailsUseCaseFactory(component, accessProvider, remoteRepositoryProvider, localRepositoryProvider, networkStrengthRepositoryProvider, killSwitchEntitlementProvider, remoteDataSourceProvider, localDataSourceProvider, commonsRepositoryProvider, detailRemoteRepositoryProvider, userRepositoryProvider, appointmentListLocalModelProvider, deviceLogProvider, wayfindingLocalRepositoryProvider, arrivalNotificationLocalRepositoryProvider, enterpriseBookingRemoteRepositoryProvider);
  }

  /**
   * Static path that takes already resolved values, forwards them to the module method of the same
   * name in the same order, and turns a null result into a NullPointerException.
   */
  public static EpicAppointmentDetailUseCase providesEpicAppointmentDetailsUseCase$appointments_release(
      AppointmentsDiModule instance, AccessLevelProvider accessProvider,
      AppointmentDetailsRemoteRepository remoteRepository,
      EpicAppointmentDetailLocalRepository localRepository,
      EpicNetworkStrengthRepository networkStrengthRepository,
      AppointmentEntitlements killSwitchEntitlement, AppointmentApi remoteDataSource,
      EpicAppointmentStore localDataSource, CacheMetaDataRepository commonsRepository,
      EpicAppointmentDetailRemoteRepository detailRemoteRepository,
      AemContentRepository userRepository,
      AppointmentsNotificationLocalStore appointmentListLocalModel, KaiserDeviceLog deviceLog,
      WayfindingLocalDataSource wayfindingLocalRepository,
      ArrivalNotificationLocalDataSource arrivalNotificationLocalRepository,
      CareTeamMembersRepository enterpriseBookingRemoteRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesEpicAppointmentDetailsUseCase$appointments_release(accessProvider, remoteRepository, localRepository, networkStrengthRepository, killSwitchEntitlement, remoteDataSource, localDataSource, commonsRepository, detailRemoteRepository, userRepository, appointmentListLocalModel, deviceLog, wayfindingLocalRepository, arrivalNotificationLocalRepository, enterpriseBookingRemoteRepository));
  }
}
