/*
 * Declares the remote chat operations, each returning an RxJava Single of DataResult. All but
 * disconnectChat leave the payload type as a wildcard, so callers must check or cast what they
 * receive.
 */
package org.kp.m.memberserviceschat.chat.repository.remote;

import io.reactivex.Single;
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.DisconnectChatResponse;
import org.kp.mobile.core.DataResult;
import org.kp.m.memberserviceschat.repository.local.model.ChatData;

/**
 * Every call except getAemContentForMemberServiceChat takes the ChatData it acts on.
 */
public interface RemoteChatDataSource {
    /**
     * refresh takes an int index alongside the ChatData, and this interface sets no range for it.
     */
    Single<DataResult<?>> refresh(ChatData chatDataEntity, int index);

    Single<DataResult<?>> sendMessage(String message, ChatData chatDataEntity);

    Single<DataResult<?>> uploadFile(ChatData chatDataEntity, String filePath);

    Single<DataResult<?>> downloadFile(ChatData chatDataEntity, String fileId, String fileName);

    Single<DataResult<DisconnectChatResponse>> disconnectChat(ChatData chatDataEntity);

    Single<DataResult<?>> getAemContentForMemberServiceChat();
}
