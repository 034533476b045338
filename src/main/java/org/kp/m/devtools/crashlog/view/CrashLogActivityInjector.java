/*
 * Sets a CrashLogActivity's viewModelFactory field to the given ViewModelFactory2 by direct
 * assignment, without null checks.
 */
package org.kp.m.devtools.crashlog.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class CrashLogActivityInjector {

    public static void injectViewModelFactory(CrashLogActivity activity,
                                              ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
