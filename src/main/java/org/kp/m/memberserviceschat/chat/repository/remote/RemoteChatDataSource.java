package org.kp.m.memberserviceschat.chat.repository.remote;

import io.reactivex.Single;
import org.kp.m.memberserviceschat.repository.local.model.ChatDataEntity;

/**
 * Every call except getAemContentForMemberServiceChat takes the ChatDataEntity it acts on.
 */
public interface RemoteChatDataSource {
    Single refresh(ChatDataEntity chatDataEntity, int index);

    Single sendMessage(String message, ChatDataEntity chatDataEntity);

    Single uploadFile(ChatDataEntity chatDataEntity, String filePath);

    Single downloadFile(ChatDataEntity chatDataEntity, String fileId, String fileName);

    Single disconnectChat(ChatDataEntity chatDataEntity);

    Single getAemContentForMemberServiceChat();
}
