/*
 * Builds the proxy list ViewModel for Dagger. The constructor stores the module and seven
 * providers, and get resolves them in order and forwards them to the static helper, which asks
 * MmrModule for the ViewModel and rejects null. Two of the inputs are list use cases, a
 * ProxyListUseCase and a MedicalRecordListUseCaseImpl, so the graph must bind the
 * MedicalRecordListUseCaseImpl type directly.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.model.alerts.AlertManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.mmr.proxylist.usecase.ProxyListUseCase;
import org.kp.m.mmr.recordlist.usecase.MedicalRecordListUseCaseImpl;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalRecordProxyListViewModelFactory implements Factory<ViewModel> {
  public final MmrModule module;

  public final Provider<ProxyListUseCase> proxyListUseCaseProvider;

  public final Provider<AlertManager> alertsUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Typed as MedicalRecordListUseCaseImpl rather than RecordListUseCase, unlike the item list
   * factory. A binding for RecordListUseCase alone does not satisfy this key.
   */
  public final Provider<MedicalRecordListUseCaseImpl> proxyRecordListUseCaseProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public MedicalRecordProxyListViewModelFactory(MmrModule module,
      Provider<ProxyListUseCase> proxyListUseCaseProvider,
      Provider<AlertManager> alertsUseCaseProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<MedicalRecordListUseCaseImpl> proxyRecordListUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.proxyListUseCaseProvider = proxyListUseCaseProvider;
    this.alertsUseCaseProvider = alertsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
    this.proxyRecordListUseCaseProvider = proxyRecordListUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Every provider is queried on each call, in the order of the helper's parameters. Session and
    // alerts come in a different order than in the item list factory, which is harmless because
    // each argument type is distinct.
    return provideMedicalRecordProxyListViewModel(module, proxyListUseCaseProvider.get(), alertsUseCaseProvider.get(), analyticsProvider.get(), commonsProvider.get(), configurationProvider.get(), proxyRecordListUseCaseProvider.get(), deviceLogProvider.get());
  }

  public static MedicalRecordProxyListViewModelFactory create(MmrModule module,
      Provider<ProxyListUseCase> proxyListUseCaseProvider,
      Provider<AlertManager> alertsUseCaseProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<MedicalRecordListUseCaseImpl> proxyRecordListUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Only stores the providers; no dependency is created until get runs.
    return new MedicalRecordProxyListViewModelFactory(module, proxyListUseCaseProvider, alertsUseCaseProvider, analyticsProvider, commonsProvider, configurationProvider, proxyRecordListUseCaseProvider, deviceLogProvider);
  }

  public static ViewModel provideMedicalRecordProxyListViewModel(MmrModule instance,
      ProxyListUseCase proxyListUseCase, AlertManager alertManager,
      AnalyticsManager analyticsManager, SessionManager sessionManager,
      BuildConfiguration buildConfiguration, MedicalRecordListUseCaseImpl proxyRecordListUseCase,
      KaiserDeviceLog deviceLog) {
    // Null from the module fails here with an exception instead of reaching the screen as a
    // missing ViewModel.
    return checkNotNullFromProvides(instance.provideMedicalRecordProxyListViewModel(proxyListUseCase, alertManager, analyticsManager, sessionManager, buildConfiguration, proxyRecordListUseCase, deviceLog));
  }
}
