/*
 * Publishes MyChart notifications and exposes an untyped RxJava Observable for observing them.
 */
package org.kp.m.fcm.usecase;

import io.reactivex.Observable;
import org.kp.m.epicmychart.notification.KPMyChartNotification;

public interface NotificationRelay {

    void publishNotification(KPMyChartNotification mkPMyChartNotification);

    Observable observeNotification();

}
