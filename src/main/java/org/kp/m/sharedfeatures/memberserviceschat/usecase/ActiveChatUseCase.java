package org.kp.m.sharedfeatures.memberserviceschat.usecase;

import io.reactivex.z;

/**
 * Fetches the active chat and reports whether the feature is enabled and whether a local chat
 * session is active.
 */
public interface ActiveChatUseCase {
    z getActiveChat();

    boolean isActiveChatFeatureEnabled();

    boolean isChatLocalSessionActive();
}
