/*
 * Static setters that assign a view model factory, device log and build configuration directly to
 * ViewMyHomePageWebActivity fields, one field per method.
 */
package org.kp.m.appts.appointmentdetail.epic.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ViewMyHomePageWebActivityMembersInjector {
  public static void injectViewModelFactory(ViewMyHomePageWebActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectKaiserDeviceLog(ViewMyHomePageWebActivity instance,
      KaiserDeviceLog kaiserDeviceLog) {
    // The device log is stored in a field named deviceLog.
    instance.deviceLog = kaiserDeviceLog;
  }

  public static void injectBuildConfiguration(ViewMyHomePageWebActivity instance,
      BuildConfiguration buildConfiguration) {
    // The build configuration is stored in a field named configuration.
    instance.configuration = buildConfiguration;
  }
}
