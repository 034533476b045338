/*
 * Exposes a static setter that stores a ViewModelFactory2 in a CareAwayActivity's field from
 * outside that class.
 */
package org.kp.m.login.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class CareAwayActivityInjector {

    public static void injectViewModelFactory(CareAwayActivity careAwayActivity, ViewModelFactory2 viewModelFactory) {
        careAwayActivity.viewModelFactory = viewModelFactory;
    }
}
