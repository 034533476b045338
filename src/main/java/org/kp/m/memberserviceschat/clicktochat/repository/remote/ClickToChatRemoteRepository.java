package org.kp.m.memberserviceschat.clicktochat.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
/**
 * Remote calls for chat wait time, chat content and hours of operation, each returned as a Single.
 */
public interface ClickToChatRemoteRepository {
    Single<DataResult<Object>> estimatedChatWaitTime();

    Single<DataResult<Object>> getAemContentForMemberServiceChat();

    Single<DataResult<Object>> getClickToChatHoursOfOperation();
}
