/*
 * Two static setters that write a Navigator and a ViewModelFactory2 directly into
 * RomiItemDetailActivity fields; each overwrites its field with the value given, null included,
 * and neither depends on the other running first.
 */
package org.kp.m.mmr.romidetail.view.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class RomiItemDetailActivityInjector {
    public static void injectNavigator(RomiItemDetailActivity romiItemDetailActivity, Navigator navigator) {
        romiItemDetailActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(RomiItemDetailActivity romiItemDetailActivity, ViewModelFactory2 viewModelFactory2) {
        romiItemDetailActivity.viewModelFactory = viewModelFactory2;
    }
}
