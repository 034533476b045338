/*
 * Sets an AppFlowActivity's viewModelFactory field to the given ViewModelFactory2 by direct
 * assignment, without null checks.
 */
package org.kp.m.devtools.appflow.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class AppFlowActivityInjector {

    public static void injectViewModelFactory(AppFlowActivity activity,
                                              ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
