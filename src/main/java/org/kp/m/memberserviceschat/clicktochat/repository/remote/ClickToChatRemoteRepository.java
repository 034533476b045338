package org.kp.m.memberserviceschat.clicktochat.repository.remote;

import io.reactivex.Single;
/**
 * Remote calls for chat wait time, chat content and hours of operation, each returned as a z.
 */
public interface ClickToChatRemoteRepository {
    Single estimatedChatWaitTime();

    Single getAemContentForMemberServiceChat();

    Single getClickToChatHoursOfOperation();
}
