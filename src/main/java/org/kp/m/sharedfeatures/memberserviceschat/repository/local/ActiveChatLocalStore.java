package org.kp.m.sharedfeatures.memberserviceschat.repository.local;

/**
 * Keeps the active chat data in memory. The value lives in a static field, so every instance, not
 * only INSTANCE, shares it. It is null until set, and each set replaces it.
 */
public final class ActiveChatLocalStore implements ActiveChatLocalRepository {
    public static final ActiveChatLocalStore INSTANCE = new ActiveChatLocalStore();
    public static ActiveChatData activeChatData;

    @Override // ActiveChatLocalRepository
    public ActiveChatData getActiveChatData() {
        return activeChatData;
    }

    @Override // ActiveChatLocalRepository
    public void setActiveChatData(ActiveChatData chatData) {
        activeChatData = chatData;
    }
}
