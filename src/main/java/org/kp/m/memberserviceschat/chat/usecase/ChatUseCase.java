/*
 * Contract for the chat screen's work: opening a session from a token, sending text or a file by
 * path, ending the session, clearing stored history, resetting the unread count, and reading an
 * attachment described by a MessageUserData back as bytes, a String or a Bitmap.
 */
package org.kp.m.memberserviceschat.chat.usecase;

import android.graphics.Bitmap;

import io.reactivex.Single;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.DisconnectChatResponse;
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.MessageUserData;
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.RefreshResponse;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse;
import org.kp.mobile.core.DataResult;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message;

/**
 * Operations behind the member services chat screen. Methods returning Single hand back reactive
 * streams; the others answer synchronously.
 */
public interface ChatUseCase {
    Single<DataResult<RefreshResponse>> sendMessage(String message);

    Single<Boolean> beginChat(String token);

    Single<DataResult<DisconnectChatResponse>> endChat();

    Single<Long> clearChatHistory();

    Single<Boolean> isLoggedInUserSameAsPreviousSessionUser();

    void clearDisposable();

    boolean isEndChatEnabled();

    List<Pair<String, String>> getQualtricsProperties(String embeddedData, String targetZoneId, String context);

    Single<DataResult<MemberServicesChatIntentResponse>> getAemContentForMemberServiceChat();

    /**
     * Takes a path rather than file content and yields the same RefreshResponse result type as
     * sendMessage, so a sent file and a sent text message can be handled alike.
     */
    Single<DataResult<RefreshResponse>> uploadFileAttachment(String filePath);

    Single<Pair<String, String>> getParametersForQualtrics();

    Map<String, Integer> getMessageCountPerUser(Message message, Map<String, Integer> responseValueMap);

    void clearUnReadMessageCount();
    /**
     * The three readers below take the same MessageUserData and differ only in the form they
     * return.
     */
    byte[] getFileByteArray(MessageUserData userData);
    String getTextFile(MessageUserData userData);
    Bitmap getImageBitmap(MessageUserData userData);
}
