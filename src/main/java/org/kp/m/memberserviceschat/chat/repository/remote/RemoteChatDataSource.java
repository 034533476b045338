package org.kp.m.memberserviceschat.chat.repository.remote;

import io.reactivex.Single;
import org.kp.m.memberserviceschat.repository.local.model.ChatData;

/**
 * Every call except getAemContentForMemberServiceChat takes the ChatData it acts on.
 */
public interface RemoteChatDataSource {
    Single refresh(ChatData chatDataEntity, int index);

    Single sendMessage(String message, ChatData chatDataEntity);

    Single uploadFile(ChatData chatDataEntity, String filePath);

    Single downloadFile(ChatData chatDataEntity, String fileId, String fileName);

    Single disconnectChat(ChatData chatDataEntity);

    Single getAemContentForMemberServiceChat();
}
