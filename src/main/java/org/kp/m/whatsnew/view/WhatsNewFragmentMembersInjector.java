/*
 * Sets a WhatsNewFragment's viewModelFactory field directly, so that field cannot be private.
 */
package org.kp.m.whatsnew.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class WhatsNewFragmentMembersInjector {
    public static void injectViewModelFactory(WhatsNewFragment instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
