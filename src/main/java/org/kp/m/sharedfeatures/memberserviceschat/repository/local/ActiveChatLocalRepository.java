package org.kp.m.sharedfeatures.memberserviceschat.repository.local;

/**
 * Contract for reading and replacing the stored active chat data.
 */
public interface ActiveChatLocalRepository {
    ActiveChatData getActiveChatData();

    void setActiveChatData(ActiveChatData activeChatData);
}
