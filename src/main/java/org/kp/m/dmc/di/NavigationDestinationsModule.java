/*
 * Maps each of the three DMC screens to its NavigationLauncher, the email card, member check-in
 * and member ID card activities, by returning the activity's Companion object. One shared instance
 * serves the three navigation factories.
 */
package org.kp.m.dmc.di;

import org.kp.m.dmc.emailcard.view.EmailCardActivity;
import org.kp.m.dmc.membercheckin.view.MemberCheckInActivity;
import org.kp.m.dmc.memberidcard.view.MemberCardIDActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationDestinationsModule {
  /**
   * The three navigation factories all read through this single instance.
   */
  public static final NavigationDestinationsModule INSTANCE = new NavigationDestinationsModule();

  public final NavigationLauncher providesEmailCard() {
    // The activity's Companion object acts as its launcher, so each call returns that same object.
    return EmailCardActivity.Companion;
  }

  public final NavigationLauncher providesMemberCheckInActivity() {
    // Returns the check-in activity's Companion, so the launcher is the same object on every call.
    return MemberCheckInActivity.Companion;
  }

  public final NavigationLauncher providesNavigateToMemberCardIdActivity() {
    // The member ID card launcher is likewise that activity's Companion.
    return MemberCardIDActivity.Companion;
  }
}
