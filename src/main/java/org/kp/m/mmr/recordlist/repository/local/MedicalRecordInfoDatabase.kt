/*
 * Defines the Room database that holds the seven record-list and past-visit tables and exposes
 * their two DAOs. It is built once per process through a double-checked singleton.
 */
package org.kp.m.mmr.recordlist.repository.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoDao
import org.kp.m.mmr.pastvisitinfo.repository.local.model.PastVisitLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.FeatureLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.ImmunizationKeysModel
import org.kp.m.mmr.recordlist.repository.local.model.MedicalInfoRequestLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MedicalRequestFeatureLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MyChartFeatureLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MyChartMedicalInfoRequestLocalModel

/**
 * Raising version without a migration makes Room drop and recreate every table on upgrade, because
 * of fallbackToDestructiveMigration below, so cached rows are lost rather than carried over.
 */
@Database(entities = [FeatureLocalModel::class, MedicalRequestFeatureLocalModel::class,
    ImmunizationKeysModel::class, MedicalInfoRequestLocalModel::class, PastVisitLocalModel::class,
    MyChartFeatureLocalModel::class, MyChartMedicalInfoRequestLocalModel::class], version = 9, exportSchema = false)
abstract class MedicalRecordInfoDatabase : RoomDatabase() {

    abstract fun medicalRecordConfigDao(): RecordListDao
    abstract fun pastVisitDao(): PastVisitInfoDao

    companion object {
        @Volatile
        private var instance: MedicalRecordInfoDatabase? = null

        /**
         * Volatile makes an instance published by one thread visible to others, and the first null
         * check skips locking once the instance is built. The second check, inside synchronized,
         * stops two threads that both saw null from each building a database.
         */
        fun getInstance(context: Application): MedicalRecordInfoDatabase =
                instance ?: synchronized(this) {
                    instance ?: Room.databaseBuilder(context, MedicalRecordInfoDatabase::class.java, "medical_record_info_database.db")
                            .fallbackToDestructiveMigration()
                            .build().also { instance = it }
                }
    }
}
