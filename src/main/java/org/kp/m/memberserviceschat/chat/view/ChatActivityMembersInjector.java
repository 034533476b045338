/*
 * Static setters that write five collaborators of ChatActivity straight into the activity's
 * fields, among them its logger, view model factory, session manager and navigator. Each method
 * sets one field and nothing else, so they can run in any order, and a field stays null until its
 * setter has been called.
 */
package org.kp.m.memberserviceschat.chat.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ChatActivityMembersInjector {
    public static void injectKaiserDeviceLog(ChatActivity instance, KaiserDeviceLog kaiserDeviceLog) {
        instance.kaiserDeviceLog = kaiserDeviceLog;
    }

    public static void injectViewModelFactory(ChatActivity instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectQualtricsProvider(ChatActivity instance, QualtricsManager qualtricsProvider) {
        instance.qualtricsProvider = qualtricsProvider;
    }

    public static void injectSessionManager(ChatActivity instance, UserSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectNavigator(ChatActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
