package org.kp.m.memberserviceschat.repository.local;

import io.reactivex.Single;

import org.kp.m.memberserviceschat.repository.local.model.ChatData;

/**
 * Reads and writes ChatData through Rx Single results.
 */
public interface ChatDataSource {

    Single<ChatData> getChatData();
    Single<Long> setChatData(ChatData chatDataEntity);
}
