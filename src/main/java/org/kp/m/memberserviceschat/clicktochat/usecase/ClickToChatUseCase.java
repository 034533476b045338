/*
 * Gathers what the click-to-chat screen needs before a chat: operating hours, estimated wait time
 * and chat content as Singles, plus synchronous boolean checks, some of which take a configuration
 * string.
 */
package org.kp.m.memberserviceschat.clicktochat.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
public interface ClickToChatUseCase {
    Single<DataResult<Object>> getDynamicOperatingHours();

    boolean hasDynamicOperatingHoursEntitlement();

    boolean isMemberServiceAvailableForCurrentDate();

    Single<DataResult<Object>> getEstimatedChatWaitTime(String isAppointmentEntitlementEnabled);

    Single<DataResult<Object>> getAemContentForMemberServiceChat();

    boolean isChatWaitApiEnabled();

    boolean isUserEntitledForChatWaitFeature(String serverConfig);

    boolean hasChatWithAppointmentGenesysEntitlementEnabled();
}
