package org.kp.m.memberserviceschat.repository.local;

import io.reactivex.Single;

import org.kp.m.memberserviceschat.repository.local.model.ChatDataEntity;

/**
 * Reads and writes ChatDataEntity through Rx Single results.
 */
public interface ChatDataSource {

    Single<ChatDataEntity> getChatData();
    Single<Long> setChatData(ChatDataEntity chatDataEntity);
}
