/*
 * Offers operating hours as a Single, a synchronous check for the dynamic-hours entitlement, and
 * connect, whose DataResult has an unknown type; the MemberChatRouting parameter of connect is
 * named displayName.
 */
package org.kp.m.memberserviceschat.connect.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponse;
import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.MemberChatRouting;

public interface ConnectUseCase {
    Single<DataResult<ClickToChatOperatingHoursResponse>> getDynamicOperatingHours();

    boolean hasDynamicOperatingHoursEntitlement();

    Single<DataResult<?>> connect(String uuid, MemberChatRouting displayName, ChatWithKPEntryTypes entryPoint, String appointmentId, String userId);
}
