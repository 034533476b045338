/*
 * Assigns a device log, a Navigator, a SessionManager and a ViewModelFactory2 straight into fields
 * of a PhoneNumberMismatchActivity. Each setter writes one field and performs no null check, so
 * the activity must not rely on these fields until injection has run.
 */
package org.kp.m.settings.phonenumbermismatch.view;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PhoneNumberMismatchMembersInjector {

    public static void injectKaiserDeviceLog(PhoneNumberMismatchActivity phoneNumberMismatchActivity, KaiserDeviceLog kaiserDeviceLog) {
        phoneNumberMismatchActivity.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectNavigator(PhoneNumberMismatchActivity phoneNumberMismatchActivity, Navigator navigator) {
        phoneNumberMismatchActivity.navigator = navigator;
    }

    /**
     * Among the sibling injectors shown, only this one supplies a SessionManager.
     */
    public static void injectSessionManager(PhoneNumberMismatchActivity phoneNumberMismatchActivity, SessionManager sessionManager) {
        phoneNumberMismatchActivity.sessionManager = sessionManager;
    }

    public static void injectViewModelFactory(PhoneNumberMismatchActivity phoneNumberMismatchActivity, ViewModelFactory2 viewModelFactory2) {
        phoneNumberMismatchActivity.viewModelFactory = viewModelFactory2;
    }
}
