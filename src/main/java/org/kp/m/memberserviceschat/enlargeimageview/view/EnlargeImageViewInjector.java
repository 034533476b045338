/*
 * Hands a ViewModelFactory2 to an EnlargeImageViewActivity by assigning the activity's
 * viewModelFactory field directly.
 */
package org.kp.m.memberserviceschat.enlargeimageview.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class EnlargeImageViewInjector {
    public static void injectViewModelFactory(EnlargeImageViewActivity chatThreadView, ViewModelFactory2 viewModelFactory) {
        chatThreadView.viewModelFactory = viewModelFactory;
    }
}
