/*
 * Assigns the given Navigator to a GenericAEMWebViewActivity's navigationComponent field, so the
 * activity navigates through it.
 */
package org.kp.m.commons.activity;

import org.kp.m.navigation.di.Navigator;

public abstract class GenericAEMWebViewNavigatorInjector {
    public static void injectNavigator(GenericAEMWebViewActivity instance, Navigator navigator){
        instance.navigationComponent = navigator;
    }
}
