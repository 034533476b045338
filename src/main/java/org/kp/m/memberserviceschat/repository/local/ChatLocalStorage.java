/*
 * Contract for local chat storage. It holds the chat intent response, text files, image bitmaps
 * and file byte arrays, each looked up by a string key. It also holds a cached refresh DataResult
 * and a call that clears file-attachment data. The key parameters keep the names they have here.
 */
package org.kp.m.memberserviceschat.repository.local;

import android.graphics.Bitmap;

import java.util.List;

import org.kp.mobile.core.DataResult;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatLanguageHelp;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithAreaOfBusiness;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChat;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse;

public interface ChatLocalStorage {

    MemberServicesChatIntentResponse getChatIntentResponse();

    /**
     * The response arrives as separate parts: the chat settings, three lists of
     * ChatWithAreaOfBusiness and the help entry. getChatIntentResponse has
     * MemberServicesChatIntentResponse as its return type.
     */
    void setChatIntentResponse(MemberServicesChat memberServicesChat,
                               List<ChatWithAreaOfBusiness> chatWithContactUs,
                               List<ChatWithAreaOfBusiness> chatWithOnlineCare,
                               List<ChatWithAreaOfBusiness> chatWithPharmacy,
                               ChatLanguageHelp clickToChatHelp);

    void saveTextFile(String chatIdLocationPair, String fileName);

    String getTextFile(String chatId);

    Bitmap getImageBitmap(String aliasLocatonPair);

    void saveImageBitmap(String aliasLocatonPair, Bitmap scaledChatImageBitmap);

    byte[] getFileByteArray(String fileId);

    void saveFileByteArray(String chatAliasId, byte[] fileByteArray);

    DataResult getRefreshResponse();

    void setRefreshResponse(DataResult dataResult);

    void clearChatFileAttachmentData();

}
