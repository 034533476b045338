package org.kp.m.dmc.memberidcard.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 Helper class used to inject the dependencies in the MemberCardIDActivity.
 **/
public abstract class MemberCardIdActivityMembersInjector {

  //Injects the member variable to the activity
  public static void injectViewModelFactory(MemberCardIDActivity memberCardIDActivity,
      ViewModelFactory2 viewModelFactory) {
    // Writes the field directly, so the field must stay non-private and this class must stay in
    // the activity's package.
    memberCardIDActivity.viewModelFactory = viewModelFactory;
  }

  //Injects the member variable to the activity
  public static void injectNavigator(MemberCardIDActivity memberCardIDActivity,
      Navigator navigator) {
    memberCardIDActivity.navigator = navigator;
  }

  //Injects the member variable to the activity
  public static void injectAppFlow(MemberCardIDActivity memberCardIDActivity, AppFlow appFlow) {
    // These fields stay unset until the injector runs, so the activity must not read them before
    // injection.
    memberCardIDActivity.appFlow = appFlow;
  }

  //Injects the member variable to the activity
  public static void injectLogger(MemberCardIDActivity memberCardIDActivity,
      KaiserDeviceLog logger) {
    memberCardIDActivity.logger = logger;
  }
}
