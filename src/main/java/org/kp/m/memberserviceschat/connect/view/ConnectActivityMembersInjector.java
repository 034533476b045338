/*
 * Static setters that write a logger, a view model factory, a UserSessionManager and a navigator
 * into ConnectActivity's fields. Each assigns one field directly, with no checks or other effects,
 * so they may run in any order, and a field holds null until its setter runs.
 */
package org.kp.m.memberserviceschat.connect.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ConnectActivityMembersInjector {
    public static void injectKaiserDeviceLog(ConnectActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(ConnectActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSessionManager(ConnectActivity instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectNavigator(ConnectActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
