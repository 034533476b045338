/*
 * Static setters that write injected dependencies into DoctorConfirmationActivity with plain
 * assignments: the view-model factory goes to viewModelFactory, AppFlow to flowRecorder and the
 * navigator to navigationHelper.
 */
package org.kp.m.finddoctor.presentation.activity;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class DoctorConfirmationActivityMembersInjector {

    public static void injectViewModelFactory(DoctorConfirmationActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppFlow(DoctorConfirmationActivity instance, AppFlow appFlow) {
        instance.flowRecorder = appFlow;
    }

    public static void injectMNavigator(DoctorConfirmationActivity instance, Navigator navigationHelper) {
        instance.navigationHelper = navigationHelper;
    }
}
