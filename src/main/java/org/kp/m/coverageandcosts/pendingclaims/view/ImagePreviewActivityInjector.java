package org.kp.m.coverageandcosts.pendingclaims.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class ImagePreviewActivityInjector {

    /**
     * As on the best-practices screen, the navigator is stored in the screen's navigator field.
     */
    public static void injectNavigator(ImagePreviewActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(ImagePreviewActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
