/*
 * Assembles the ReminderToTakeDao repository out of five DAOs: schedule, reminder, mapping,
 * day-frequency and user-action. The Provider-backed form asks each Provider for a DAO on every
 * get call. The static form takes ready DAOs and is the one the component calls. Either way
 * RemindersToTakeModule does the assembly, and a null result is rejected.
 */
package org.kp.m.remindertotakeprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.DayFrequencyDao;
import org.kp.m.remindertotakeprovider.repository.local.ReminderDao;
import org.kp.m.remindertotakeprovider.repository.local.ReminderMappingDao;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.m.remindertotakeprovider.repository.local.ScheduleDao;
import org.kp.m.remindertotakeprovider.repository.local.UserActionDao;

public final class LocalRepositoryFactory implements Factory<ReminderToTakeDao> {
  /**
   * Each Provider is read once per get call, and none of the values it returns is kept.
   */
  public final javax.inject.Provider<ScheduleDao> scheduleConfigDaoProvider;

  public final javax.inject.Provider<ReminderDao> reminderConfigDaoProvider;

  public final javax.inject.Provider<ReminderMappingDao> rxDetailMappingDaoProvider;

  public final javax.inject.Provider<DayFrequencyDao> dayFrequencyDaoProvider;

  public final javax.inject.Provider<UserActionDao> userActionDaoProvider;

  /**
   * All five providers are stored as given, with no null check here. A null provider fails only
   * when get dereferences it.
   */
  public LocalRepositoryFactory(javax.inject.Provider<ScheduleDao> scheduleConfigDaoProvider,
      javax.inject.Provider<ReminderDao> reminderConfigDaoProvider,
      javax.inject.Provider<ReminderMappingDao> rxDetailMappingDaoProvider,
      javax.inject.Provider<DayFrequencyDao> dayFrequencyDaoProvider,
      javax.inject.Provider<UserActionDao> userActionDaoProvider) {
    this.scheduleConfigDaoProvider = scheduleConfigDaoProvider;
    this.reminderConfigDaoProvider = reminderConfigDaoProvider;
    this.rxDetailMappingDaoProvider = rxDetailMappingDaoProvider;
    this.dayFrequencyDaoProvider = dayFrequencyDaoProvider;
    this.userActionDaoProvider = userActionDaoProvider;
  }

  @Override
  public ReminderToTakeDao get() {
    // The arguments follow the module method's order: schedule, reminder, mapping, day-frequency,
    // user-action. Because every parameter has a different type, swapping two of them would not
    // compile.
    return provideRemindersToTakeProviderLocalRepository$reminderstotakeprovider_release(scheduleConfigDaoProvider.get(), reminderConfigDaoProvider.get(), rxDetailMappingDaoProvider.get(), dayFrequencyDaoProvider.get(), userActionDaoProvider.get());
  }

  public static LocalRepositoryFactory create(
      javax.inject.Provider<ScheduleDao> scheduleConfigDaoProvider,
      javax.inject.Provider<ReminderDao> reminderConfigDaoProvider,
      javax.inject.Provider<ReminderMappingDao> rxDetailMappingDaoProvider,
      javax.inject.Provider<DayFrequencyDao> dayFrequencyDaoProvider,
      javax.inject.Provider<UserActionDao> userActionDaoProvider) {
    return new LocalRepositoryFactory(scheduleConfigDaoProvider, reminderConfigDaoProvider, rxDetailMappingDaoProvider, dayFrequencyDaoProvider, userActionDaoProvider);
  }

  /**
   * The component calls this with five DAOs, each built through its own separate request for the
   * database.
   */
  public static ReminderToTakeDao provideRemindersToTakeProviderLocalRepository$reminderstotakeprovider_release(
      ScheduleDao scheduleConfigDao,
      ReminderDao reminderConfigDao,
      ReminderMappingDao rxDetailMappingDao,
      DayFrequencyDao dayFrequencyDao,
      UserActionDao userActionDao) {
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideRemindersToTakeProviderLocalRepository$reminderstotakeprovider_release(scheduleConfigDao, reminderConfigDao, rxDetailMappingDao, dayFrequencyDao, userActionDao));
  }
}
