/*
 * Static setter that stores the given view-model factory in the viewModelFactory field of an
 * MMRUpcomingTestsActivity.
 */
package org.kp.m.mmr.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class MMRUpcomingTestsActivityInjector {

    public static void injectViewModelFactory(MMRUpcomingTestsActivity mMRUpcomingTestsActivity,
                                              ViewModelFactory2 viewModelFactory2) {
        mMRUpcomingTestsActivity.viewModelFactory = viewModelFactory2;
    }
}
