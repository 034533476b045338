package org.kp.m.memberserviceschat.chat.usecase;

import android.graphics.Bitmap;

import io.reactivex.Single;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.MessageUserData;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message;

/**
 * Operations behind the member services chat screen. Methods returning Single hand back reactive
 * streams; the others answer synchronously.
 */
public interface ChatUseCase {
    Single sendMessage(String message);

    Single beginChat(String token);

    Single endChat();

    Single clearChatHistory();

    Single isLoggedInUserSameAsPreviousSessionUser();

    void clearDisposable();

    boolean isEndChatEnabled();

    List<l> getQualtricsProperties(String embeddedData, String targetZoneId, String context);

    Single getAemContentForMemberServiceChat();

    Single uploadFileAttachment(String filePath);

    Single getParametersForQualtrics();

    Map<Integer, Integer> getMessageCountPerUser(Message message, Map<Integer, Integer> responseValueMap);

    void clearUnReadMessageCount();
    /**
     * Three readers of an attachment in MessageUserData: raw bytes, text, or a Bitmap.
     */
    byte[] getFileByteArray(MessageUserData userData);
    String getTextFile(MessageUserData userData);
    Bitmap getImageBitmap(MessageUserData userData);
}
