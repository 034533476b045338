package org.kp.m.settings.datasharingandauth.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Writes each dependency directly into the matching MyChartDataSharingAndAuthActivity field, with
 * no null checks.
 */
public abstract class MyChartDataSharingAndAuthActivityMembersInjector {
  
  public static void injectKpMyChartFeatureManager(MyChartDataSharingAndAuthActivity instance,
      FeatureLoader kpMyChartFeatureManager) {
    instance.kpMyChartFeatureManager = kpMyChartFeatureManager;
  }

  
  public static void injectKpMyChartProxyManager(MyChartDataSharingAndAuthActivity instance,
      ProxyManager kpMyChartProxyManager) {
    instance.kpMyChartProxyManager = kpMyChartProxyManager;
  }

  
  /**
   * The method name keeps the field's m prefix; the field written is mKaiserDeviceLog.
   */
  public static void injectMKaiserDeviceLog(MyChartDataSharingAndAuthActivity instance,
      KaiserDeviceLog kaiserDeviceLog) {
    instance.mKaiserDeviceLog = kaiserDeviceLog;
  }

  
  public static void injectNavigator(MyChartDataSharingAndAuthActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  
  public static void injectViewModelFactory(MyChartDataSharingAndAuthActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
