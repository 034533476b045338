/*
 * Assigns an AppFlow, a Navigator and a ViewModelFactory2 straight into fields of a
 * PaymentMethodActivity, one field per method.
 */
package org.kp.m.settings.paymentmethod.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class PaymentMethodMembersInjector {

    public static void injectAppFlow(PaymentMethodActivity paymentMethodActivity, AppFlow appFlow) {
        paymentMethodActivity.appFlow = appFlow;
    }

    /**
     * The Navigator is stored in a field named navigationComponent, not navigator, so code in the
     * activity must read it under that name.
     */
    public static void injectNavigator(PaymentMethodActivity paymentMethodActivity, Navigator navigator) {
        paymentMethodActivity.navigationComponent = navigator;
    }

    public static void injectViewModelFactory(PaymentMethodActivity paymentMethodActivity, ViewModelFactory2 viewModelFactory2) {
        paymentMethodActivity.viewModelFactory = viewModelFactory2;
    }
}
