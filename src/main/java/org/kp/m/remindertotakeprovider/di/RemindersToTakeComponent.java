/*
 * Wires this module's object graph and injects into the notification generator, the two receivers
 * and the hub activity. A Builder takes the required CoreComponent, creates a SessionModule if
 * none was set, and returns a ComponentImpl. That implementation keeps two Providers, created at
 * construction: one for the session manager and one for the hub ViewModel. Every other object,
 * from the database through the DAOs, repository and use case, is built by plain method calls each
 * time an inject method runs. The CoreComponent supplies the application context, session manager,
 * logger and build configuration.
 */
package org.kp.m.remindertotakeprovider.di;

import java.util.Collections;
import java.util.Map;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.remindertotakeprovider.NotificationGenerator;
import org.kp.m.remindertotakeprovider.NotificationGeneratorInjector;
import org.kp.m.remindertotakeprovider.receiver.TimeChangedReceiver;
import org.kp.m.remindertotakeprovider.receiver.TimeChangedReceiverInjector;
import org.kp.m.remindertotakeprovider.receiver.UpdateUserActionReceiver;
import org.kp.m.remindertotakeprovider.receiver.UpdateUserActionReceiverInjector;
import org.kp.m.remindertotakeprovider.repository.local.DayFrequencyDao;
import org.kp.m.remindertotakeprovider.repository.local.ReminderDao;
import org.kp.m.remindertotakeprovider.repository.local.ReminderMappingDao;
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase;
import org.kp.m.remindertotakeprovider.repository.local.ScheduleDao;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.m.remindertotakeprovider.repository.local.UserActionDao;
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase;
import org.kp.m.remindertotakeprovider.view.RTTLocalNotificationHubActivity;
import org.kp.m.remindertotakeprovider.view.RTTLocalNotificationHubInjector;
import org.kp.m.remindertotakeprovider.viewmodel.ReminderToTakeViewModel;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionService;

public abstract class RemindersToTakeComponent {
  public static Builder builder() {
    // The null marker only selects the overload, which forwards to the no-argument constructor.
    return new Builder(null);
  }

  public static final class Builder {
    /**
     * Required: build fails through checkBuilderRequirement if this is still null.
     */
    public CoreComponent coreComponent;

    /**
     * There is no setter method for this field, so build normally supplies a default
     * SessionModule.
     */
    public SessionModule commonsModule;

    public Builder(ComponentBuilderBase marker) {
      this();
    }

    public Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null immediately, so a missing core component is caught here rather than in build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public ReminderComponent build() {
      // A SessionModule needs no arguments, so a default can be made here. The core component has
      // no default and is checked on the next line.
      if (this.commonsModule == null) {
        this.commonsModule = new SessionModule();
      }
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      return new ComponentImpl(this.commonsModule, this.coreComponent, null);
    }
  }

  public static final class ComponentImpl implements ReminderComponent {
    public final SessionModule commonsModule;

    public final CoreComponent coreComponent;

    public final ComponentImpl componentSelf = this;

    /**
     * Provider of the hub ViewModel, made once in initialize and shared by every view-model map
     * this component returns.
     */
    public Provider hubViewModelProvider;

    /**
     * Provider of the session manager, built from the SessionModule. The hub ViewModel Provider is
     * built on top of it.
     */
    public Provider kpSessionManagerProvider;

    public ComponentImpl(SessionModule commonsModuleParam, CoreComponent coreComponentParam,
        ComponentFactoryBase marker) {
      // The marker argument is ignored, and this only forwards to the two-argument constructor.
      this(commonsModuleParam, coreComponentParam);
    }

    public ComponentImpl(SessionModule commonsModuleParam, CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
      this.commonsModule = commonsModuleParam;
      // Only the two Providers are built once, at construction. Everything else is produced on
      // each request by the methods below.
      initialize(commonsModuleParam, coreComponentParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SessionModule commonsModuleParam,
        final CoreComponent coreComponentParam) {
      this.kpSessionManagerProvider = ProvideSessionManagerFactory.create(commonsModuleParam);
      // This must come after the line above, because the hub ViewModel factory is handed the
      // session-manager Provider.
      this.hubViewModelProvider = HubViewModelFactory.create(kpSessionManagerProvider);
    }

    public final ReminderMappingDao rxDetailMappingDao() {
      // Each DAO method requests the database again instead of sharing one instance within the
      // component.
      return RxDetailMappingDaoFactory.provideRxDetailMappingDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
    }

    public final ReminderToTakeDao remindersToTakeProviderLocalRepository() {
      // One call here makes five database requests, one for each DAO argument.
      return LocalRepositoryFactory.provideRemindersToTakeProviderLocalRepository$reminderstotakeprovider_release(scheduleConfigDao(), reminderConfigDao(), rxDetailMappingDao(), dayFrequencyDao(), userActionDao());
    }

    public final ScheduleDao scheduleConfigDao() {
      return ScheduleConfigDaoFactory.provideScheduleConfigDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
    }

    public final ReminderDao reminderConfigDao() {
      return ReminderConfigDaoFactory.provideReminderConfigDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
    }

    public final UserActionDao userActionDao() {
      return UserActionDaoFactory.provideUserActionDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
    }

    public final DayFrequencyDao dayFrequencyDao() {
      return DayFrequencyDaoFactory.provideDayFrequencyDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
    }

    public final RemindersToTakeInfoDatabase remindersToTakeInfoDatabase() {
      // The application context comes from the core component, and checkNotNullFromComponent
      // throws if it is null.
      return RemindersToTakeInfoDatabaseFactory.provideRemindersToTakeInfoDatabase$reminderstotakeprovider_release(Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
    }

    public final ReminderToTakeUseCase remindersToTakeProviderUseCase() {
      // The use case is rebuilt on every call by going through the repository and DAO methods
      // above.
      return UseCaseFactory.provideRemindersToTakeProviderUseCase(remindersToTakeProviderLocalRepository());
    }

    public final UserSessionService sessionUtil() {
      // Combines the session manager from the SessionModule with the session manager and logger
      // from the core component. The two session managers come from different sources.
      return SessionUtilFactory.provideSessionUtil(commonsModule, ProvideSessionManagerFactory.providesKpSessionManager(commonsModule),
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
          Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    public final Map viewModelMap() {
      // Holds a single entry, which maps ReminderToTakeViewModel to the shared hub ViewModel
      // Provider.
      return Collections.singletonMap(ReminderToTakeViewModel.class, hubViewModelProvider);
    }

    public final ViewModelFactory2 viewModelFactory() {
      // A new factory over a new map is made on every call, but all of them share the same
      // Provider.
      return ViewModelFactoryProviders.providesViewModelFactory(viewModelMap());
    }

    @Override
    public void inject(NotificationGenerator notificationGenerator) {
      injectNotificationGenerator(notificationGenerator);
    }

    public final NotificationGenerator injectNotificationGenerator(
        NotificationGenerator instance) {
      // Both fields are written before this method returns, so the generator must be injected
      // before it reads them.
      NotificationGeneratorInjector.injectReminderToTakeProviderUseCase(instance, remindersToTakeProviderUseCase());
      NotificationGeneratorInjector.injectKpSessionManager(instance, ProvideSessionManagerFactory.providesKpSessionManager(commonsModule));
      return instance;
    }

    @Override
    public void inject(TimeChangedReceiver timeChangedReceiver) {
      injectTimeChangedReceiver(timeChangedReceiver);
    }

    public final TimeChangedReceiver injectTimeChangedReceiver(TimeChangedReceiver instance) {
      // The receiver gets only the use case, built fresh for this injection.
      TimeChangedReceiverInjector.injectReminderToTakeProviderUseCase(instance, remindersToTakeProviderUseCase());
      return instance;
    }

    @Override
    public void inject(UpdateUserActionReceiver updateUserActionReceiver) {
      injectUpdateUserActionReceiver(updateUserActionReceiver);
    }

    public final UpdateUserActionReceiver injectUpdateUserActionReceiver(
        UpdateUserActionReceiver instance) {
      UpdateUserActionReceiverInjector.injectReminderToTakeProviderUseCase(instance, remindersToTakeProviderUseCase());
      return instance;
    }

    @Override
    public void inject(RTTLocalNotificationHubActivity rttLocalNotificationHubActivity) {
      injectRTTLocalNotificationHubActivity(rttLocalNotificationHubActivity);
    }

    public final RTTLocalNotificationHubActivity injectRTTLocalNotificationHubActivity(
        RTTLocalNotificationHubActivity instance) {
      // The base-activity fields are written first, then the hub's own view-model factory. Each is
      // a separate field write with no dependency on the others.
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      // The session manager and build configuration come straight from the core component, and
      // each throws if it is null.
      AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      RTTLocalNotificationHubInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
