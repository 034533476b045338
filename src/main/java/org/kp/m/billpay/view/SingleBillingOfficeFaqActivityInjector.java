/*
 * Assigns the view model factory reference directly to the field of a
 * SingleBillingOfficeFAQWebViewActivity, with no validation.
 */
package org.kp.m.billpay.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class SingleBillingOfficeFaqActivityInjector {

    public static void injectViewModelFactory(SingleBillingOfficeFAQWebViewActivity instance, ViewModelFactory2 viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }
}
