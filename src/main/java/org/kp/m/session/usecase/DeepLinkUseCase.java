/*
 * Use case contract that maps notification data to a navigation destination and checks whether a
 * link string is valid.
 */
package org.kp.m.session.usecase;

import org.kp.app.navigation.NavigationDestination;

public interface DeepLinkUseCase {

    NavigationDestination processNotificationsData(NotificationsData notificationsData);

    boolean isValidLink(String link);
}
