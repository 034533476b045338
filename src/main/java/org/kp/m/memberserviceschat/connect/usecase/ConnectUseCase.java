package org.kp.m.memberserviceschat.connect.usecase;

import io.reactivex.z;

import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.MemberChatRouting;

public interface ConnectUseCase {
    z getDynamicOperatingHours();

    boolean hasDynamicOperatingHoursEntitlement();

    /**
     * Here appointmentId comes before userId, the reverse of requestChat's order.
     */
    z connect(String uuid, MemberChatRouting displayName, ChatWithKPEntryTypes entryPoint, String appointmentId, String userId);
}
