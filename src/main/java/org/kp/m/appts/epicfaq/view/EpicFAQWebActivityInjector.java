/*
 * Sets an EpicFAQWebActivity's view model factory field by direct assignment, so the activity
 * holds whatever factory the caller passes.
 */
package org.kp.m.appts.epicfaq.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class EpicFAQWebActivityInjector {

    public static void injectViewModelFactory(EpicFAQWebActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
