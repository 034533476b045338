package org.kp.m.contactus.info.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.kp.app.navigation.NavigationDestination;

public interface ContactUsUseCase {
    Single getAemContentForMemberServiceContactUs();

    NavigationDestination getMemberServiceChatNavigation();

    Observable getMemberServiceUnReadMessageCount();

    /**
     * Enabled and killed are separate flags, so one does not determine the other.
     */
    boolean isChatWithMemberServicesEnabled();

    boolean isChatWithMemberServicesKilled();
}
