/*
 * Keeps chat data in memory for the whole process. Attachment contents are keyed by file id and
 * split into bitmaps, text and raw bytes, next to the last refresh result and the chat intent
 * response. Nothing is persisted, so all of it is lost when the process ends. The single object is
 * shared by every caller, and its maps are plain mutable maps with no locking.
 * clearChatFileAttachmentData drops the attachments and the refresh result, while
 * clearChatIntentResponse also drops the intent response.
 */
package org.kp.m.memberserviceschat.repository.local

import android.graphics.Bitmap
import org.kp.mobile.core.DataResult
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatLanguageHelp
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithAreaOfBusiness
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChat
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse

internal object InMemoryChatDataStore : ChatLocalStorage {

    private val imageBitmaps = mutableMapOf<String, Bitmap>()
    private val textFiles = mutableMapOf<String, String>()
    private val fileByteArrays = mutableMapOf<String, ByteArray>()
    /**
     * The type is DataResult<*>, so a result with any payload type fits, and getRefreshResponse
     * returns it as DataResult<*>.
     */
    private var cachedRefreshResponse: DataResult<*>? = null
    private var cachedChatIntentResponse: MemberServicesChatIntentResponse? = null

    /**
     * cachedChatIntentResponse is kept here, so the intent data survives an attachment reset.
     */
    override fun clearChatFileAttachmentData() {
        imageBitmaps.clear()
        textFiles.clear()
        fileByteArrays.clear()
        cachedRefreshResponse = null
    }

    fun clearChatIntentResponse() {
        cachedChatIntentResponse = null
        clearChatFileAttachmentData()
    }

    override fun getChatIntentResponse(): MemberServicesChatIntentResponse? {
        return cachedChatIntentResponse
    }

    override fun getFileByteArray(fileId: String): ByteArray? {
        return fileByteArrays[fileId]
    }

    override fun getImageBitmap(fileId: String): Bitmap? {
        return imageBitmaps[fileId]
    }

    override fun getRefreshResponse(): DataResult<*>? {
        return cachedRefreshResponse
    }

    override fun getTextFile(fileId: String): String? {
        return textFiles[fileId]
    }

    override fun saveFileByteArray(fileId: String, byteArray: ByteArray) {
        // Saving under an id that already exists replaces the earlier entry, and the same holds
        // for bitmaps and text files.
        fileByteArrays[fileId] = byteArray
    }

    override fun saveImageBitmap(fileId: String, bitmap: Bitmap) {
        imageBitmaps[fileId] = bitmap
    }

    override fun saveTextFile(fileId: String, fileString: String) {
        textFiles[fileId] = fileString
    }

    override fun setChatIntentResponse(memberServiceChat: MemberServicesChat, chatWithContactUs: List<ChatWithAreaOfBusiness>,
                                       chatWithOnlineCare: List<ChatWithAreaOfBusiness>, chatWithPharmacy: List<ChatWithAreaOfBusiness>,
                                       helpDetails: ChatLanguageHelp?) {
        // The pieces are bundled into one response object that replaces any earlier one, and
        // helpDetails may be null.
        cachedChatIntentResponse = MemberServicesChatIntentResponse(memberServiceChat, chatWithContactUs, chatWithOnlineCare,
                chatWithPharmacy, helpDetails)
    }

    override fun setRefreshResponse(response: DataResult<*>) {
        cachedRefreshResponse = response
    }
}
