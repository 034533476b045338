package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Stateless, so create() returns one shared instance, and get() asks SettingsNavigationModule for
 * the launcher each time.
 */
public final class MyChartDataSharingAuthActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideMyChartDataSharingAuthActivity();
  }

  public static MyChartDataSharingAuthActivityFactory create() {
    return MyChartDataSharingAuthActivityFactoryHolder.getInstance();
  }

  public static NavigationLauncher provideMyChartDataSharingAuthActivity() {
    // Throws rather than returning null if the module yields no launcher.
    return Preconditions.checkNotNullFromProvides(SettingsNavigationModule.INSTANCE.provideMyChartDataSharingAuthActivity());
  }

  public abstract static class MyChartDataSharingAuthActivityFactoryHolder {
    public static final MyChartDataSharingAuthActivityFactory INSTANCE = new MyChartDataSharingAuthActivityFactory();

    public static MyChartDataSharingAuthActivityFactory getInstance() {
      return INSTANCE;
    }
  }
}
