/*
 * Maps the two account-linking activities to navigation launchers by returning their companion
 * objects, which the navigation factories wrap for the graph.
 */
package org.kp.m.linkaccount.di;

import org.kp.m.linkaccount.linkedaoc.view.AccountLinkingSuccessScreenActivity;
import org.kp.m.linkaccount.view.AccountLinkingScreenActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class LinkAccountNavigationModule {
    /**
     * Single shared instance; both navigation factories call through it.
     */
    public static final LinkAccountNavigationModule INSTANCE = new LinkAccountNavigationModule();

    public final NavigationLauncher providesNavigationToLinkAccountScreen(){
        return AccountLinkingScreenActivity.Companion;
    }

    public final NavigationLauncher providesNavigationToLinkAccountSuccessScreen(){
        return AccountLinkingSuccessScreenActivity.Companion;
    }
}
