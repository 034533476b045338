/*
 * Static setters that store each dependency directly in a field of ContactUsActivity, one method
 * per field. Nothing is checked here, so a null argument is stored as given. The setters are
 * independent, so they may run in any order, and calling one again replaces the earlier value. The
 * activity sees a dependency only after its setter has run, so every setter must be called before
 * code that reads those fields.
 */
package org.kp.m.contactus.info.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.contactus.ContactUsConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ContactUsActivityInjector {
    public static void injectAppFlow(ContactUsActivity contactUsActivity, AppFlow appFlow) {
        contactUsActivity.appFlow = appFlow;
    }

    public static void injectContactUsConfig(ContactUsActivity contactUsActivity, ContactUsConfiguration contactUsConfiguration) {
        contactUsActivity.contactUsConfig = contactUsConfiguration;
    }

    public static void injectKaiserDeviceLog(ContactUsActivity contactUsActivity, KaiserDeviceLog kaiserDeviceLog) {
        contactUsActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(ContactUsActivity contactUsActivity, Navigator navigator) {
        contactUsActivity.navigator = navigator;
    }

    public static void injectSessionManager(ContactUsActivity contactUsActivity, UserSessionManager userSessionManager) {
        contactUsActivity.sessionManager = userSessionManager;
    }

    public static void injectViewModelFactory(ContactUsActivity contactUsActivity, ViewModelFactory2 viewModelFactory2) {
        contactUsActivity.viewModelFactory = viewModelFactory2;
    }
}
