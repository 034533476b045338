/*
 * Holds one eagerly created module whose provider method returns DesignSystemHomeActivity.FACTORY
 * as the NavigationLauncher, the same static field on every call.
 */
package org.kp.designsystem.di;

import org.kp.designsystem.landingpage.view.DesignSystemHomeActivity;
import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationModule {
    public static final NavigationModule instance;
    static {
        instance = new NavigationModule();
    }
    
    public final NavigationLauncher providesNavigateToDesignSystem() {
        return DesignSystemHomeActivity.FACTORY;
    }
}
