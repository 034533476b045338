/*
 * Static setter that writes the given view-model factory straight into the viewModelFactory field
 * of an MMRShareEverywhereActivity.
 */
package org.kp.m.mmr.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class MMRShareEverywhereActivityInjector {

    public static void injectViewModelFactory(MMRShareEverywhereActivity mMRShareEverywhereActivity,
                                              ViewModelFactory2 viewModelFactory2) {
        mMRShareEverywhereActivity.viewModelFactory = viewModelFactory2;
    }
}
