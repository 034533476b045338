package org.kp.m.messages.repository.remote;

import io.reactivex.z;

/**
 * defines the interface for making remote calls
 * for the inbox count service.
 */
public interface InboxCountRemoteSource {
    /**
     * Takes no URL, unlike MessagesUseCase.getInboxCount, which is given one.
     */
    z getInboxCount();
}
