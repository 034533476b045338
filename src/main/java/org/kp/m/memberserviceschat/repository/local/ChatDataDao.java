/*
 * Room data access for the ChatData table, where each call returns a Single that reads one row,
 * upserts a row or deletes every row.
 */
package org.kp.m.memberserviceschat.repository.local;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import org.kp.m.memberserviceschat.repository.local.model.ChatData;

public interface ChatDataDao {

    @Query("SELECT * FROM ChatData LIMIT 1")
    Single<ChatData> getChatData();

    /**
     * REPLACE means an insert whose chatId is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insertChatData(ChatData chatData);

    @Query("DELETE FROM ChatData")
    Single<Integer> deleteChatData();
}
