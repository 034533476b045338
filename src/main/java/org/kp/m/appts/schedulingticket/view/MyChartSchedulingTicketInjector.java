/*
 * Static setter that writes a ViewModelFactory2 into the viewModelFactory field of a
 * MyChartSchedulingTicketWebViewActivity.
 */
package org.kp.m.appts.schedulingticket.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class MyChartSchedulingTicketInjector {

    public static void injectViewModelFactory(MyChartSchedulingTicketWebViewActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
