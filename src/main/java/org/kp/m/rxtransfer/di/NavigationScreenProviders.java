/*
 * Maps each step of the prescription transfer flow to the NavigationLauncher that opens it,
 * handing back the companion objects of the landing, prescription list and confirmation
 * activities. The Dagger factories in this package reach these methods through the shared
 * INSTANCE.
 */
package org.kp.m.rxtransfer.di;

import org.kp.m.navigation.di.NavigationLauncher;
import org.kp.m.rxtransfer.landingscreen.view.RxTransferLandingScreenActivity;
import org.kp.m.rxtransfer.presentation.activity.RxPrescriptionTransferActivity;
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationActivity;

public final class NavigationScreenProviders {
  /**
   * One shared instance. The provider factories call its methods on this object instead of
   * building their own.
   */
  public static final NavigationScreenProviders INSTANCE = new NavigationScreenProviders();

  public final NavigationLauncher providesNavigationToRxTransferLaunchScreen() {
    return RxTransferLandingScreenActivity.Companion;
  }

  public final NavigationLauncher providesNavigationToRxTransferPrescriptionListScreen() {
    return RxPrescriptionTransferActivity.Companion;
  }

  public final NavigationLauncher providesNavigationToRxTransferConfirmationScreen() {
    return RxConfirmationActivity.ConfirmationNavigation;
  }
}
