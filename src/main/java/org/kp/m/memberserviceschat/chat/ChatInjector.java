/*
 * Provides static setters that write a ChatUseCase and a SessionManager directly into fields of a
 * RefreshMemberServiceChat, with no checks.
 */
package org.kp.m.memberserviceschat.chat;

import org.kp.m.commons.SessionManager;

import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase;

public abstract class ChatInjector {
    /**
     * Each call overwrites any earlier value, including with null.
     */
    public static void injectChatUseCase(RefreshMemberServiceChat refreshMemberServiceChat, ChatUseCase chatUseCase) {
        refreshMemberServiceChat.chatUseCase = chatUseCase;
    }

    public static void injectKpSessionManager(RefreshMemberServiceChat refreshMemberServiceChat, SessionManager sessionManager) {
        refreshMemberServiceChat.kpSessionManager = sessionManager;
    }
}
