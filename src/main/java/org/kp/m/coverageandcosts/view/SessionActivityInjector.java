/*
 * Although the class is named for an activity, every setter targets a
 * PremiumBillingResourceBottomSheet.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;

/**
 * Each static method writes one of the sheet's four fields directly, so those fields cannot be
 * private and the sheet must stay in this package. A repeat call replaces the earlier value.
 */
public abstract class SessionActivityInjector {

  public static void injectViewModelFactory(PremiumBillingResourceBottomSheet instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(PremiumBillingResourceBottomSheet instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSessionManager(PremiumBillingResourceBottomSheet instance,
      UserSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectBuildConfiguration(PremiumBillingResourceBottomSheet instance,
      BuildConfiguration buildConfiguration) {
    instance.buildConfiguration = buildConfiguration;
  }
}
