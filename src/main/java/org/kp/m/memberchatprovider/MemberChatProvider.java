package org.kp.m.memberchatprovider;

import io.reactivex.Observable;

import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.MemberChatRouting;
import org.kp.app.navigation.NavigationDestination;

/**
 * Shares the state of the member's chat sessions (unread counts, whether a session is active or
 * has ended, the route of the chat being opened) with the screens that show a chat entry, and
 * picks the chat screen an entry point opens.
 */
public interface MemberChatProvider {

    Observable<Integer> getMemberServicesChatUnreadMessagesCountObservable();

    Observable<Boolean> getMemberServiceSessionActiveObservable();

    Observable<Integer> getPharmacyChatUnreadMessagesCountObservable();

    Observable<Boolean> getChatWithPharmacySessionActiveObservable();

    Observable<Integer> getChatWithDoctorUnreadMessagesCountObservable();

    Observable<Boolean> getChatWithDoctorSessionActiveObservable();

    /**
     * The route of the chat last asked for through getNavigationKey ("" before any).
     */
    String getChatRoute();

    boolean isChatEnded();

    /**
     * The chat screen for this entry point: the running chat when a session is active, the proxy
     * picker when the member acts for others, else the click-to-chat screen. relId is the chosen
     * proxy's relationship id, or null.
     */
    NavigationDestination getNavigationKey(MemberChatRouting route, ChatWithKPEntryTypes entryType, String relId, boolean hasActiveProxies);

    default NavigationDestination getNavigationKey(MemberChatRouting route, ChatWithKPEntryTypes entryType, String relId) {
        return getNavigationKey(route, entryType, relId, false);
    }

    default NavigationDestination getNavigationKey(MemberChatRouting route, ChatWithKPEntryTypes entryType) {
        return getNavigationKey(route, entryType, null, false);
    }
}
