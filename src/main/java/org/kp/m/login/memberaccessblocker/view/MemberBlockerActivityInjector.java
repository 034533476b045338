/*
 * Assigns the ViewModelFactory2 directly into MemberBlockerActivity's package-visible field.
 */
package org.kp.m.login.memberaccessblocker.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class MemberBlockerActivityInjector {
    public static void injectViewModelFactory(MemberBlockerActivity activity, ViewModelFactory2 viewModelFactory2) {
        activity.viewModelFactory = viewModelFactory2;
    }
}
