package org.kp.m.memberserviceschat.chat.repository.remote;

import io.reactivex.z;

import org.kp.m.memberserviceschat.repository.local.model.ChatDataEntity;

/**
 * Every call except getAemContentForMemberServiceChat takes the ChatDataEntity it acts on.
 */
public interface RemoteChatDataSource {
    z refresh(ChatDataEntity chatDataEntity, int index);

    z sendMessage(String message, ChatDataEntity chatDataEntity);

    z uploadFile(ChatDataEntity chatDataEntity, String filePath);

    z downloadFile(ChatDataEntity chatDataEntity, String fileId, String fileName);

    z disconnectChat(ChatDataEntity chatDataEntity);

    z getAemContentForMemberServiceChat();
}
