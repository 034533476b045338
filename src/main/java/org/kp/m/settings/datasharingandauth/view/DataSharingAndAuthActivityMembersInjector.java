package org.kp.m.settings.datasharingandauth.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

/**
 * Static setters that write injected dependencies straight into the activity's fields, with no
 * null checks.
 */
public abstract class DataSharingAndAuthActivityMembersInjector {
  
  public static void injectAppFlow(DataSharingAndAuthActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }

  
  public static void injectNavigator(DataSharingAndAuthActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  
  public static void injectViewModelFactory(DataSharingAndAuthActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
