/*
 * Static setters that give DisconnectMemberServiceChat a ChatDataSource, a MemberChatProvider, a
 * ChatUseCase and a SessionManager by assigning its fields directly. The setter named for an
 * unread change notifier stores its argument in the memberChatProvider field. Each touches one
 * field, so order does not matter, and a field stays null until its setter runs.
 */
package org.kp.m.memberserviceschat.connect;

import org.kp.m.commons.SessionManager;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase;
import org.kp.m.memberserviceschat.repository.local.ChatDataSource;

public abstract class DisconnectMemberServiceChatMembersInjector {
    public static void injectMemberServiceChatLocalRepository(DisconnectMemberServiceChat instance, ChatDataSource memberServiceChatLocalRepository) {
        instance.memberServiceChatLocalRepository = memberServiceChatLocalRepository;
    }

    public static void injectMemberServicesChatUnreadChangeNotifier(DisconnectMemberServiceChat instance, MemberChatProvider memberServicesChatUnreadChangeNotifier) {
        instance.memberChatProvider = memberServicesChatUnreadChangeNotifier;
    }

    public static void injectChatUseCase(DisconnectMemberServiceChat instance, ChatUseCase chatUseCase) {
        instance.chatUseCase = chatUseCase;
    }

    public static void injectSessionManager(DisconnectMemberServiceChat instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
