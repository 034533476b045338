package org.kp.m.sharedfeatures.memberserviceschat.repository.remote;

import io.reactivex.Single;
public interface ActiveChatRemoteApi {
    /**
     * Declares the single remote call used to fetch the active chat.
     */
    Single callActiveChatApi();
}
