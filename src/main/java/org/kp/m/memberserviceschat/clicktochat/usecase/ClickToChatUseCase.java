package org.kp.m.memberserviceschat.clicktochat.usecase;

import io.reactivex.z;

public interface ClickToChatUseCase {
    z getDynamicOperatingHours();

    boolean hasDynamicOperatingHoursEntitlement();

    boolean isMemberServiceAvailableForCurrentDate();

    /**
     * The entitlement flag arrives as a String, not a boolean.
     */
    z getEstimatedChatWaitTime(String isAppointmentEntitlementEnabled);

    z getAemContentForMemberServiceChat();

    boolean isChatWaitApiEnabled();

    /**
     * Entitlement is decided from a server config String.
     */
    boolean isUserEntitledForChatWaitFeature(String serverConfig);

    boolean hasChatWithAppointmentGenesysEntitlementEnabled();
}
