/*
 * Builds VirtualUrgentCareUseCaseImpl objects for Dagger from four held providers. create wraps
 * the providers in a new factory. get resolves each provider once and passes the values to
 * newInstance, which calls the constructor in the same order. No instance is kept, so each get
 * gives a new use case.
 */
package org.kp.m.virtualurgentcare.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.dashboard.getcare.repository.local.GetCareLocalRepository;
import org.kp.m.core.access.AccessLevelProvider;

public final class VirtualUrgentCareUseCaseFactory implements Factory<VirtualUrgentCareUseCaseImpl> {
  /**
   * The field names do not follow the types: this one yields an AemContentRepository and the next
   * one a GetCareLocalRepository.
   */
  private final Provider<AemContentRepository> commonsRepositoryProvider;

  private final Provider<GetCareLocalRepository> dashboardLocalRepositoryProvider;

  private final Provider<AppFlow> appFlowProvider;

  private final Provider<AccessLevelProvider> accessProvider;

  public VirtualUrgentCareUseCaseFactory(
      Provider<AemContentRepository> commonsRepositoryProvider,
      Provider<GetCareLocalRepository> dashboardLocalRepositoryProvider,
      Provider<AppFlow> appFlowProvider,
      Provider<AccessLevelProvider> accessProvider) {

    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.dashboardLocalRepositoryProvider = dashboardLocalRepositoryProvider;
    this.appFlowProvider = appFlowProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public VirtualUrgentCareUseCaseImpl get() {
    // Resolution order matches the order in which the constructor received the providers.
    return newInstance(
        commonsRepositoryProvider.get(),
        dashboardLocalRepositoryProvider.get(),
        appFlowProvider.get(),
        accessProvider.get());
  }

  public static VirtualUrgentCareUseCaseFactory create(
      Provider<AemContentRepository> commonsRepositoryProvider,
      Provider<GetCareLocalRepository> dashboardLocalRepositoryProvider,
      Provider<AppFlow> appFlowProvider,
      Provider<AccessLevelProvider> accessProvider) {
    return new VirtualUrgentCareUseCaseFactory(
        commonsRepositoryProvider,
        dashboardLocalRepositoryProvider,
        appFlowProvider,
        accessProvider);
  }

  /**
   * Builds directly from ready instances, with no provider involved. VirtualUrgentCareUseCaseImpl
   * is not imported, so it is the class of that name in this package.
   */
  public static VirtualUrgentCareUseCaseImpl newInstance(
      AemContentRepository commonsRepository,
      GetCareLocalRepository dashboardLocalRepository,
      AppFlow appFlow,
      AccessLevelProvider access) {
    return new VirtualUrgentCareUseCaseImpl(
        commonsRepository, dashboardLocalRepository, appFlow, access);
  }
}
