/*
 * Sets the single viewModelFactory field of an UpdateEmailNotificationActivity by direct
 * assignment, with no null check; repeated calls overwrite it.
 */
package org.kp.m.settings.emailchannel.view;

import org.kp.m.core.di.ViewModelFactory2;

public abstract class UpdateEmailNotificationActivityMembersInjector {
    public static void injectViewModelFactory(UpdateEmailNotificationActivity updateEmailNotificationActivity, ViewModelFactory2 viewModelFactory2) {
        updateEmailNotificationActivity.viewModelFactory = viewModelFactory2;
    }
}
