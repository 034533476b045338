/*
 * Wires the reminders-to-take storage as a chain: the database yields five DAOs, the five DAOs
 * build one ReminderToTakeRepositoryImpl, and that repository is handed out as ReminderToTakeDao.
 * Both the use case and the database cleaner are built over that same ReminderToTakeDao. The view
 * model stands apart and needs only the session manager. A provider's parameters are the outputs
 * of the providers before it, so the database must be obtainable before any DAO or repository is
 * made.
 */
package org.kp.m.remindertotakeprovider.di

import android.app.Application
import androidx.lifecycle.ViewModel
import org.kp.m.commons.SessionManager
import org.kp.m.remindertotakeprovider.repository.local.Cleanable
import org.kp.m.remindertotakeprovider.repository.local.DayFrequencyDao
import org.kp.m.remindertotakeprovider.repository.local.ReminderDao
import org.kp.m.remindertotakeprovider.repository.local.ReminderMappingDao
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeRepositoryImpl
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeDatabaseCleanerImpl
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase
import org.kp.m.remindertotakeprovider.repository.local.ScheduleDao
import org.kp.m.remindertotakeprovider.repository.local.UserActionDao
import org.kp.m.remindertotakeprovider.usecase.RTTUseCaseImpl
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase
import org.kp.m.remindertotakeprovider.viewmodel.ReminderToTakeViewModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Provides the reminders to take database, its DAOs, the local repository over them, the use
 * case, the cleaner and the notification hub's view model.
 */
object RemindersToTakeModule {

    @JvmName("provideRemindersToTakeInfoDatabase\$reminderstotakeprovider_release")
    fun provideRemindersToTakeInfoDatabase(application: Application): RemindersToTakeInfoDatabase =
        RemindersToTakeInfoDatabase.getInstance(application)

    @JvmName("provideScheduleConfigDao\$reminderstotakeprovider_release")
    fun provideScheduleConfigDao(database: RemindersToTakeInfoDatabase): ScheduleDao = database.scheduleConfigDao()

    @JvmName("provideReminderConfigDao\$reminderstotakeprovider_release")
    fun provideReminderConfigDao(database: RemindersToTakeInfoDatabase): ReminderDao = database.reminderConfigDao()

    /**
     * The mapping DAO comes from the database's rxDetailConfigDao, the RxDetailMapping table of rx
     * number and schedule links.
     */
    @JvmName("provideRxDetailMappingDao\$reminderstotakeprovider_release")
    fun provideRxDetailMappingDao(database: RemindersToTakeInfoDatabase): ReminderMappingDao = database.rxDetailConfigDao()

    @JvmName("provideDayFrequencyDao\$reminderstotakeprovider_release")
    fun provideDayFrequencyDao(database: RemindersToTakeInfoDatabase): DayFrequencyDao = database.dayFrequencyConfigDao()

    @JvmName("provideUserActionDao\$reminderstotakeprovider_release")
    fun provideUserActionDao(database: RemindersToTakeInfoDatabase): UserActionDao = database.userActionConfigDao()

    /**
     * The five DAOs go to ReminderToTakeRepositoryImpl in its constructor order: schedule,
     * reminder, mapping, day frequency, user action. Swapping two DAOs of different types fails to
     * compile, but the order has to follow the constructor.
     */
    @JvmName("provideRemindersToTakeProviderLocalRepository\$reminderstotakeprovider_release")
    fun provideRemindersToTakeProviderLocalRepository(
        scheduleConfigDao: ScheduleDao,
        reminderConfigDao: ReminderDao,
        rxDetailMappingDao: ReminderMappingDao,
        dayFrequencyDao: DayFrequencyDao,
        userActionDao: UserActionDao
    ): ReminderToTakeDao =
        ReminderToTakeRepositoryImpl(scheduleConfigDao, reminderConfigDao, rxDetailMappingDao, dayFrequencyDao, userActionDao)

    fun provideRemindersToTakeProviderUseCase(localRepository: ReminderToTakeDao): ReminderToTakeUseCase =
        RTTUseCaseImpl(localRepository)

    /**
     * The cleaner works through the same repository interface as the use case, plus a log.
     */
    fun provideRemindersToTakeCleaner(localRepository: ReminderToTakeDao, log: KaiserDeviceLog): Cleanable =
        RemindersToTakeDatabaseCleanerImpl(localRepository, log)

    /**
     * Returns the bare ViewModel type, so code that needs ReminderToTakeViewModel's own members
     * must cast.
     */
    fun provideRTTLocalNotificationHubViewModel(kpSessionManager: SessionManager): ViewModel =
        ReminderToTakeViewModel(kpSessionManager)
}
