/*
 * Holds a push notification's type, fixed at construction, and string fields changed through
 * setters. equals and hashCode depend only on the type, so two instances with different
 * appointment or order ids but the same type are equal, and a HashSet or HashMap keeps just one of
 * them.
 */
package org.kp.m.commons.pushnotifications;

/**
 * Information carried by a push notification; equality is by notification type only.
 */
public class PushNotificationInfoImpl implements PushNotificationInfo2 {

    /**
     * Fixed so serialized instances still deserialize as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 2783120779756750383L;
    private String mAppointmentId;
    private String mNotificationData;
    private PushNotificationType mNotificationType;
    private String mOrderId;
    private String mRelId;
    private String mChatRoutingLink;

    public PushNotificationInfoImpl(PushNotificationType notificationType) {
        mNotificationType = notificationType;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PushNotificationInfoImpl other = (PushNotificationInfoImpl) obj;
        // Types are compared with !=, by reference, and two null types count as equal.
        if (getType() != other.getType()) {
            return false;
        }

        return true;
    }

    @Override
    public String getAppointmentId() {
        return mAppointmentId;
    }

    @Override
    public String getCareCompanionNotificationData() {
        return mNotificationData;
    }

    @Override
    public String getChatRoutingLink() {
        return mChatRoutingLink;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String getRelId() {
        return mRelId;
    }

    @Override
    public PushNotificationType getType() {
        return mNotificationType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Yields 31 * 1 plus the type's hash, so a null type hashes to 31; it agrees with equals
        // because only the type feeds both.
        result = prime * result + ((getType() == null) ? 0 : getType().hashCode());

        return result;
    }

    @Override
    public void setAppointmentId(String appointmentId) {
        mAppointmentId = appointmentId;
    }

    @Override
    public void setCareCompanionNotificationData(String notificationData) {
        mNotificationData = notificationData;
    }

    @Override
    public void setChatRoutingLink(String chatRoutingLink) {
        mChatRoutingLink = chatRoutingLink;
    }

    @Override
    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    @Override
    public void setRelId(String relId) {
        mRelId = relId;
    }
}
