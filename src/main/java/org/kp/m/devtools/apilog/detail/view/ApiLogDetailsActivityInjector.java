/*
 * Stores a ViewModelFactory2 in an ApiLogDetailsActivity's field by plain assignment, replacing
 * any earlier factory without a null check.
 */
package org.kp.m.devtools.apilog.detail.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class ApiLogDetailsActivityInjector {

    public static void injectViewModelFactory(ApiLogDetailsActivity activity,
                                              ViewModelFactory2 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
