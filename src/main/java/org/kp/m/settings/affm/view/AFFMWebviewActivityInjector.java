/*
 * Dagger members-injector helpers that assign the app flow and view model factory fields of an
 * AFFMWebviewActivity, one field per method.
 */
package org.kp.m.settings.affm.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class AFFMWebviewActivityInjector {
    public static void injectAppFlow(AFFMWebviewActivity aFFMWebviewActivity, AppFlow appFlow) {
        aFFMWebviewActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(AFFMWebviewActivity aFFMWebviewActivity, ViewModelFactory2 viewModelFactory2) {
        aFFMWebviewActivity.viewModelFactory = viewModelFactory2;
    }
}
