/*
 * Declares the global consent operations: handling a keep-alive URL callback, picking the next
 * prompt or the dashboard, and taking in notification and navigation data.
 */
package org.kp.m.login.globalconsent.usecase;

import java.util.List;

import kotlin.Pair;
import org.kp.m.session.usecase.NotificationsData;

public interface GlobalConsentUseCase {
    boolean handleKeepAliveUrlCallback(String url);

    GlobalConsentResult navigateToNextPromptOrDashBoard();

    void processNavigationData(NotificationsData notificationsData, List<Pair<String, String>> list, List<String> stringList);
}
