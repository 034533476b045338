package org.kp.m.memberserviceschat.clicktochat.usecase;

import io.reactivex.Single;
public interface ClickToChatUseCase {
    Single getDynamicOperatingHours();

    boolean hasDynamicOperatingHoursEntitlement();

    boolean isMemberServiceAvailableForCurrentDate();

    /**
     * The entitlement flag arrives as a String, not a boolean.
     */
    Single getEstimatedChatWaitTime(String isAppointmentEntitlementEnabled);

    Single getAemContentForMemberServiceChat();

    boolean isChatWaitApiEnabled();

    /**
     * Entitlement is decided from a server config String.
     */
    boolean isUserEntitledForChatWaitFeature(String serverConfig);

    boolean hasChatWithAppointmentGenesysEntitlementEnabled();
}
