/*
 * Writes the AppFlow and ViewModelFactory2 straight into an InterstitialWebViewActivity's fields.
 * Nothing checks nulls or call order, and a repeated call overwrites the previous value.
 */
package org.kp.m.billpay.guestpay.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;

public abstract class InterstitialWebViewInjector  {

    public static void injectAppFlow(InterstitialWebViewActivity instance, AppFlow appFlow) {
        instance.appFlow = appFlow;
    }

    public static void injectViewModelFactory(InterstitialWebViewActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
