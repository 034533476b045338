/*
 * Assigns an AppFlow and a ViewModelFactory2 straight into fields of a GoPaperlessActivity. Those
 * fields must stay non-private for these same-package writes to compile.
 */
package org.kp.m.settings.mydocuments.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class GoPaperlessMembersInjector {

    public static void injectAppFlow(GoPaperlessActivity goPaperlessActivity, AppFlow appFlow) {
        goPaperlessActivity.appFlow = appFlow;
    }

    public static void injectViewModelFactory(GoPaperlessActivity goPaperlessActivity, ViewModelFactory2 viewModelFactory2) {
        goPaperlessActivity.viewModelFactory = viewModelFactory2;
    }
}
