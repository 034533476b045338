package org.kp.m.contactus.info.usecase;

import io.reactivex.s;
import io.reactivex.z;

import org.kp.app.navigation.NavigationDestination;

public interface ContactUsUseCase {
    z getAemContentForMemberServiceContactUs();

    NavigationDestination getMemberServiceChatNavigation();

    s getMemberServiceUnReadMessageCount();

    /**
     * Enabled and killed are separate flags, so one does not determine the other.
     */
    boolean isChatWithMemberServicesEnabled();

    boolean isChatWithMemberServicesKilled();
}
