/*
 * Maps each navigation target to one shared launcher object: three navigator singletons,
 * MyChartNowActivity's static navigator and CareCompanionActivity's companion. The methods take no
 * input and return the same object on every call. Any state kept in those launchers is therefore
 * shared with every other holder.
 */
package org.kp.m.carecompanion.di;

import org.kp.m.carecompanion.view.CareCompanionActivity;
import org.kp.m.carecompanion.view.EducationNavigator;
import org.kp.m.carecompanion.view.MyChartNowActivity;
import org.kp.m.carecompanion.view.ToDoNavigator;
import org.kp.m.carecompanion.view.TrackMyHealthNavigator;
import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationModule {
  public static final NavigationModule INSTANCE = new NavigationModule();

  public final NavigationLauncher providesNavigateToEducationItems() {
    return EducationNavigator.INSTANCE;
  }

  public final NavigationLauncher providesNavigateToToDoItems() {
    return ToDoNavigator.INSTANCE;
  }

  public final NavigationLauncher providesNavigateToTrackMyHealthItems() {
    return TrackMyHealthNavigator.INSTANCE;
  }

  public final NavigationLauncher providesNavigationToBedsideFeature() {
    // The bedside feature is served by MyChartNowActivity's navigator. Nothing in this module
    // points to BedsideProxyPickerActivity.
    return MyChartNowActivity.navigator;
  }

  public final NavigationLauncher providesNavigationToCareCompanion() {
    return CareCompanionActivity.Companion;
  }
}
