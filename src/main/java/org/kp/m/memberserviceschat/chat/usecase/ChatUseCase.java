package org.kp.m.memberserviceschat.chat.usecase;

import android.graphics.Bitmap;

import io.reactivex.z;

import java.util.List;
import java.util.Map;

import kotlin.l;

import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.MessageUserData;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message;

/**
 * Operations behind the member services chat screen. Methods returning z hand back reactive
 * streams; the others answer synchronously.
 */
public interface ChatUseCase {
    z sendMessage(String message);

    z beginChat(String token);

    z endChat();

    z clearChatHistory();

    z isLoggedInUserSameAsPreviousSessionUser();

    void clearDisposable();

    boolean isEndChatEnabled();

    List<l> getQualtricsProperties(String embeddedData, String targetZoneId, String context);

    z getAemContentForMemberServiceChat();

    z uploadFileAttachment(String filePath);

    z getParametersForQualtrics();

    Map<Integer, Integer> getMessageCountPerUser(Message message, Map<Integer, Integer> responseValueMap);

    void clearUnReadMessageCount();
    /**
     * Three readers of an attachment in MessageUserData: raw bytes, text, or a Bitmap.
     */
    byte[] getFileByteArray(MessageUserData userData);
    String getTextFile(MessageUserData userData);
    Bitmap getImageBitmap(MessageUserData userData);
}
