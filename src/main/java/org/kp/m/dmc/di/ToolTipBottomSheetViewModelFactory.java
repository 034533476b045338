/*
 * Supplies the tooltip bottom-sheet ViewModel from DmcDiModule.provideToolTipBottomSheetViewModel,
 * which needs only analytics and a device log. The constructor and create store the module and
 * both providers. get resolves the two providers on each call and delegates to the static provide
 * method, which rejects a null result.
 */
package org.kp.m.dmc.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ToolTipBottomSheetViewModelFactory implements Factory<ViewModel> {
  public final DmcDiModule module;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public ToolTipBottomSheetViewModelFactory(DmcDiModule module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Analytics comes first and the device log second, matching the module method's parameters.
    return provideToolTipBottomSheetViewModel(module, analyticsProvider.get(), deviceLogProvider.get());
  }

  public static ToolTipBottomSheetViewModelFactory create(DmcDiModule module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new ToolTipBottomSheetViewModelFactory(module, analyticsProvider, deviceLogProvider);
  }

  public static ViewModel provideToolTipBottomSheetViewModel(DmcDiModule module,
      AnalyticsManager2 analyticsManager, KaiserDeviceLog kaiserDeviceLog) {
    // A null ViewModel from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideToolTipBottomSheetViewModel(analyticsManager, kaiserDeviceLog));
  }
}
