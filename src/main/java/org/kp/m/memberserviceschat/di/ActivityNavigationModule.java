/*
 * Maps each chat screen to the NavigationLauncher object that opens it, held in one stateless
 * singleton. Each method returns a static nested object of an activity class. Most of these
 * objects are named Companion, but the disclaimer and enlarge-image screens expose differently
 * named navigator objects. The per-screen navigation factories call these methods through INSTANCE
 * and null-check what they return.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.memberserviceschat.chat.view.ChatActivity;
import org.kp.m.memberserviceschat.chatproxypicker.view.ChatProxyPickerActivity;
import org.kp.m.memberserviceschat.clicktochat.view.ClickToChatActivity;
import org.kp.m.memberserviceschat.connect.view.ConnectActivity;
import org.kp.m.memberserviceschat.disclaimer.view.DisclaimerActivity;
import org.kp.m.memberserviceschat.enlargeimageview.view.EnlargeImageViewActivity;
import org.kp.m.memberserviceschat.environment.view.DnpEnvironmentSelectorActivity;
import org.kp.m.memberserviceschat.environment.view.GenesysEnvironmentSelectorActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class ActivityNavigationModule {
  /**
   * The factories reach the module only through this field. The module keeps no state, so sharing
   * one instance changes no behavior.
   */
  public static final ActivityNavigationModule INSTANCE = new ActivityNavigationModule();

  public final NavigationLauncher providesChatActivity() {
    return ChatActivity.Companion;
  }

  public final NavigationLauncher providesChatProxyPickerActivity() {
    return ChatProxyPickerActivity.Companion;
  }

  public final NavigationLauncher providesClickToChatActivity() {
    return ClickToChatActivity.Companion;
  }

  public final NavigationLauncher providesConnectActivity() {
    return ConnectActivity.Companion;
  }

  public final NavigationLauncher providesDisclaimerActivity() {
    // DisclaimerActivity's launcher is its Navigator object, not a Companion.
    return DisclaimerActivity.Navigator;
  }

  public final NavigationLauncher providesDnpEnvironmentSelectorActivity() {
    return DnpEnvironmentSelectorActivity.Companion;
  }

  public final NavigationLauncher providesEnlargeImageViewActivity() {
    return EnlargeImageViewActivity.EnlargeImageViewNavigator;
  }

  /**
   * The method name leaves out the prefix, yet it returns a different selector activity from the
   * Dnp one above. The two methods must not be swapped.
   */
  public final NavigationLauncher providesEnvironmentSelectorActivity() {
    return GenesysEnvironmentSelectorActivity.Companion;
  }
}
