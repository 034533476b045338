package org.kp.m.coverageandcosts.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;

/**
 * Setters for ProxyPickerBottomSheetFragment's injected fields. Each one overwrites its field, so calling it
 * twice keeps only the last value. No null check is made.
 */
public abstract class SessionFragmentInjector {

  public static void injectViewModelFactory(ProxyPickerBottomSheetFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(ProxyPickerBottomSheetFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSessionManager(ProxyPickerBottomSheetFragment instance,
      UserSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectBuildConfiguration(ProxyPickerBottomSheetFragment instance,
      BuildConfiguration buildConfiguration) {
    instance.buildConfiguration = buildConfiguration;
  }
}
