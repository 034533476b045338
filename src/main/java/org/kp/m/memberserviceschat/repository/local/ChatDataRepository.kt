/*
 * Presents the Room DAO as a ChatDataSource and is built only through Factory.create.
 */
package org.kp.m.memberserviceschat.repository.local

import io.reactivex.Single
import org.kp.m.memberserviceschat.repository.local.model.ChatData

internal class ChatDataRepository private constructor(private val chatDataDao: ChatDataDao) : ChatDataSource {

    override fun getChatData(): Single<ChatData> {
        return chatDataDao.getChatData()
    }

    override fun setChatData(chatDataEntity: ChatData?): Single<Long> {
        // A non-null entity is inserted, while null deletes the stored chat data. The delete count
        // is widened to Long so both branches return Single<Long>.
        return chatDataEntity?.let {
            chatDataDao.insertChatData(chatDataEntity)
        } ?: chatDataDao.deleteChatData().map { it.toLong() }
    }

    companion object Factory {
        fun create(chatDataDao: ChatDataDao): ChatDataSource {
            return ChatDataRepository(chatDataDao)
        }
    }
}
