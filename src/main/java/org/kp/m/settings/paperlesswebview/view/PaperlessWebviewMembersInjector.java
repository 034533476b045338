/*
 * Assigns an AppFlow and a ViewModelFactory2 straight into fields of a PaperlessWebviewActivity.
 * The activity must keep both fields non-private in this package.
 */
package org.kp.m.settings.paperlesswebview.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class PaperlessWebviewMembersInjector {

    public static void injectAppFlow(PaperlessWebviewActivity paperlessWebviewActivity, AppFlow appFlow) {
        paperlessWebviewActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(PaperlessWebviewActivity paperlessWebviewActivity, ViewModelFactory2 viewModelFactory2) {
        paperlessWebviewActivity.viewModelFactory = viewModelFactory2;
    }
}
