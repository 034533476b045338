/*
 * Describes what a push notification carries: its type plus appointment id, order id, relId, chat
 * routing link and care companion data strings. The type has a getter but no setter, and as a
 * Serializable every implementing class's fields must be serializable too.
 */
package org.kp.m.commons.pushnotifications;

import java.io.Serializable;

/**
 * Information carried by a push notification.
 */
public interface PushNotificationInfo2 extends Serializable{

    String getAppointmentId();

    String getCareCompanionNotificationData();

    String getChatRoutingLink();

    String getOrderId();

    String getRelId();

    PushNotificationType getType();

    void setAppointmentId(String appointmentId);

    void setCareCompanionNotificationData(String notificationData);

    void setChatRoutingLink(String chatRoutingLink);

    void setOrderId(String orderId);

    void setRelId(String relId);
}
