/*
 * Static helpers that write a Navigator and a ViewModelFactory2 straight into the fields of a
 * PastVisitProxyPickerActivity, so an injector can fill them after the activity is created.
 */
package org.kp.m.mmr.pastvisitinfo.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PastVisitProxyPickerMembersInjector {

  public static void injectNavigator(PastVisitProxyPickerActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(PastVisitProxyPickerActivity instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
