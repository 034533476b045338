/*
 * Room database that holds only the ChatData table at schema version 4 and exposes its DAO, with
 * no schema exported.
 */
package org.kp.m.memberserviceschat.repository.local

import androidx.room.Database
import androidx.room.RoomDatabase
import org.kp.m.memberserviceschat.repository.local.model.ChatData

@Database(entities = [(ChatData::class)], version = 4, exportSchema = false)
abstract class MemberServicesChatDatabase : RoomDatabase() {
    abstract fun chatDataDao(): ChatDataDao
}
