/*
 * Places injected values into a PaperlessPromptActivity: the ViewModel factory and the navigator.
 * Each method writes one package-visible field and does nothing else.
 */
package org.kp.m.login.paperlessprompt.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PaperlessPromptActivityInjector {
    /**
     * Sets the activity's mViewModelFactory field.
     */
    public static void injectMViewModelFactory(PaperlessPromptActivity activity, ViewModelFactory2 viewModelFactory2) {
        activity.mViewModelFactory = viewModelFactory2;
    }

    public static void injectNavigator(PaperlessPromptActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
