/*
 * Writes the view model factory and AppFlow straight into an AboutAppActivity's fields, which
 * therefore must be accessible from this package.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class AboutAppActivityMembersInjector {
  public static void injectViewModelFactory(AboutAppActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppFlow(AboutAppActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }
}
