/*
 * Contract for fetching the active chat and checking feature and session state.
 */
package org.kp.m.sharedfeatures.memberserviceschat.usecase;

import io.reactivex.Single;
public interface ActiveChatUseCase {
    Single getActiveChat();

    boolean isActiveChatFeatureEnabled();

    boolean isChatLocalSessionActive();
}
