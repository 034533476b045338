/*
 * Assigns an AppFlow, a device log, a Navigator and a ViewModelFactory2 straight into fields of a
 * MyDocumentsActivity. Each method sets exactly one field, and none of them checks the others.
 */
package org.kp.m.settings.mydocuments.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MyDocumentsMembersInjector {

    public static void injectAppFlow(MyDocumentsActivity myDocumentsActivity, AppFlow appFlow) {
        myDocumentsActivity.appFlow = appFlow;
    }

    /**
     * The value arrives in a field named kaiserDeviceLog on the activity, so renaming that field
     * means changing this assignment too.
     */
    public static void injectKaiserDeviceLog(MyDocumentsActivity myDocumentsActivity, KaiserDeviceLog kaiserDeviceLog) {
        myDocumentsActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(MyDocumentsActivity myDocumentsActivity, Navigator navigator) {
        myDocumentsActivity.navigator = navigator;
    }

    public static void injectViewModelFactory(MyDocumentsActivity myDocumentsActivity, ViewModelFactory2 viewModelFactory2) {
        myDocumentsActivity.viewModelFactory = viewModelFactory2;
    }
}
