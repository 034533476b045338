/*
 * Turns notification data into the NavigationDestination that the paperless prompt flow moves to.
 */
package org.kp.m.login.paperlessprompt.usecase;

import org.kp.app.navigation.NavigationDestination;
import org.kp.m.session.usecase.NotificationsData;

public interface PaperlessPromptUseCase {
    NavigationDestination processIntentData(NotificationsData notificationsData);
}
