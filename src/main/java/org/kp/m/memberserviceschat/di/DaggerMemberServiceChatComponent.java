/*
 * Wires the member services chat screens and background chat tasks to their dependencies, using
 * Dagger's runtime helpers. The Builder collects four parent components, fills in a default
 * CommonsSettingsModule, and hands everything to MemberServicesChatComponentImpl, which builds a
 * graph of javax.inject.Provider objects once, in its constructor. Activities receive a
 * ViewModelFactory2 backed by a map from view model class to one of those providers. The two
 * non-activity targets get objects assembled on the spot by helper methods that call the parent
 * components directly. Each value taken from a parent component passes a null check that fails
 * fast.
 */
package org.kp.m.memberserviceschat.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory;
import org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface;
import org.kp.m.memberserviceschat.chat.ChatInjector;
import org.kp.m.memberserviceschat.chat.RefreshMemberServiceChat;
import org.kp.m.memberserviceschat.chat.repository.remote.RemoteChatDataSource;
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase;
import org.kp.m.memberserviceschat.chat.view.ChatActivity;
import org.kp.m.memberserviceschat.chat.view.ChatActivityMembersInjector;
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel;
import org.kp.m.memberserviceschat.chatproxypicker.view.ChatProxyPickerActivity;
import org.kp.m.memberserviceschat.chatproxypicker.view.ChatProxyPickerMembersInjector;
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel;
import org.kp.m.memberserviceschat.clicktochat.view.ClickToChatActivity;
import org.kp.m.memberserviceschat.clicktochat.view.ClickToChatMembersInjector;
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel;
import org.kp.m.memberserviceschat.connect.DisconnectMemberServiceChat;
import org.kp.m.memberserviceschat.connect.DisconnectMemberServiceChatMembersInjector;
import org.kp.m.memberserviceschat.connect.view.ConnectActivity;
import org.kp.m.memberserviceschat.connect.view.ConnectActivityMembersInjector;
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel;
import org.kp.m.memberserviceschat.disclaimer.view.DisclaimerActivity;
import org.kp.m.memberserviceschat.disclaimer.view.DisclaimerViewInjector;
import org.kp.m.memberserviceschat.disclaimer.viewmodel.DisclaimerViewModel;
import org.kp.m.memberserviceschat.enlargeimageview.view.EnlargeImageViewActivity;
import org.kp.m.memberserviceschat.enlargeimageview.view.EnlargeImageViewInjector;
import org.kp.m.memberserviceschat.enlargeimageview.viewmodel.EnlargeImageViewModel;
import org.kp.m.memberserviceschat.environment.usecase.DnpEnvironmentUseCaseFactory;
import org.kp.m.memberserviceschat.environment.view.DnpEnvironmentSelectorActivity;
import org.kp.m.memberserviceschat.environment.view.DnpEnvironmentSelectorInjector;
import org.kp.m.memberserviceschat.environment.viewmodel.DnpEnvironmentViewModel;
import org.kp.m.memberserviceschat.repository.local.ChatDataDao;
import org.kp.m.memberserviceschat.repository.local.MemberServicesChatDatabase;
import org.kp.m.memberserviceschat.repository.local.ChatDataSource;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.network.RequestExecutor;
import org.kp.m.notificationsettingsprovider.di.AemContentRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationManagerFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory;
import org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory;
import org.kp.m.qualtrics.di.QualtricsComponent;
import org.kp.m.sharedfeatures.di.ActiveChatLocalRepositoryFactory;
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.ActiveChatRemoteRepositoryFactory;
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.ActiveChatRemoteRepositoryImpl;
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCaseFactory;
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCaseImpl;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The Provider fields are declared raw and the view model map is untyped, so the factory calls
 * below compile without generic casts; this annotation silences the warnings that causes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DaggerMemberServiceChatComponent {

  // Each call returns a fresh Builder, so parent components set on one builder never reach a
  // component built from another.
  public static Builder builder() {
    return new Builder();
  }

  // Each of the four setters must be called before build(). Calling a setter twice keeps the last
  // value.
  public static final class Builder {
    public CoreComponent coreComponent;

    public UnreadNotifierComponentInterface memberChatProviderComponent;

    public NavigationComponent navigationComponent;
    public QualtricsComponent qualtricsComponent;
    /**
     * Has no setter. If it is still null, build() creates a default instance; a value assigned
     * directly to this public field is kept instead.
     */
    public CommonsSettingsModule commonsModule;

    public Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException instead of leaving the failure to
     * build(). Returns this so the calls can be chained.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Accepts the interface type, so any implementation of UnreadNotifierComponentInterface can
     * act as the source of the unread-change notifier.
     */
    public Builder memberChatProviderComponent(
        UnreadNotifierComponentInterface memberChatProviderComponent) {
      this.memberChatProviderComponent = Preconditions.checkNotNull(memberChatProviderComponent);
      return this;
    }

    public Builder navigationComponent(NavigationComponent navigationComponent) {
      this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
      return this;
    }

    public Builder qualtricsComponent(QualtricsComponent qualtricsComponent) {
      this.qualtricsComponent = Preconditions.checkNotNull(qualtricsComponent);
      return this;
    }

    /**
     * Checks the required parents in a fixed order: core, navigation, unread notifier, then
     * QualtricsComponent. The first one never set stops the build with an IllegalStateException
     * naming its class, so a caller that forgot two setters learns only about the first.
     */
    public MemberServiceChatComponent build() {
      // The default module is created before validation. A build that fails on a missing parent
      // still leaves this field set on the builder.
      if (commonsModule == null) {
        this.commonsModule = new CommonsSettingsModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
      Preconditions.checkBuilderRequirement(memberChatProviderComponent, UnreadNotifierComponentInterface.class);
      Preconditions.checkBuilderRequirement(qualtricsComponent, QualtricsComponent.class);
      // The argument order must follow the constructor signature, which takes the module first,
      // not the order of the builder's fields.
      return new MemberServicesChatComponentImpl(commonsModule, coreComponent, navigationComponent, memberChatProviderComponent, qualtricsComponent);
    }
  }

  // Keeps the four parent components for the direct helper methods and the inject methods, and
  // separately holds the Provider graph used by the view models. None of the providers is wrapped
  // in a caching provider here, so whether a dependency is shared across calls depends entirely on
  // the factory or parent component that supplies it.
  public static final class MemberServicesChatComponentImpl implements MemberServiceChatComponent {
    public final CoreComponent coreComponent;

    public final NavigationComponent navigationComponent;

    public final QualtricsComponent qualtricsComponent;

    public final UnreadNotifierComponentInterface memberChatProviderComponent;

    public final MemberServicesChatComponentImpl componentSelf = this;

    /**
     * Adapter over the unread notifier component. It is passed to the connect, chat and
     * proxy-picker use case factories.
     */
    public javax.inject.Provider unreadChangeNotifierProvider;

    public javax.inject.Provider featureAccessManagerProvider;

    public javax.inject.Provider sharedChatRemoteRepositoryProvider;

    /**
     * Adapter that reads the application context from the core component. It feeds the shared
     * preferences, database, settings manager, notification, chat use case and enlarge-image
     * factories.
     */
    public javax.inject.Provider applicationContextProvider;

    /**
     * Despite its name, holds the SharedPreferencesFactory result built from the application
     * context. Only the connect local repository factory consumes it.
     */
    public javax.inject.Provider applicationProvider;

    /**
     * Connect local repository. It combines an argument-free session manager factory with the
     * shared preferences provider.
     */
    public javax.inject.Provider chatSessionProvider;

    public javax.inject.Provider buildConfigurationProvider;

    public javax.inject.Provider remoteApiExecutorProvider;

    public javax.inject.Provider sessionManagerProvider;

    public javax.inject.Provider loggerProvider;

    /**
     * Holds the connect remote repository, not the chat one; the chat remote repository is in
     * chatRemoteRepositoryProvider.
     */
    public javax.inject.Provider chatRepositoryProvider;

    public javax.inject.Provider chatDatabaseProvider;

    public javax.inject.Provider chatDataDaoProvider;

    /**
     * Local repository over the chat DAO, which in turn sits on the database provider. Both the
     * connect use case and the chat use case take it.
     */
    public javax.inject.Provider chatLocalRepositoryProvider;

    public javax.inject.Provider mobileConfigProvider;

    public javax.inject.Provider entitlementManagerProvider;

    public javax.inject.Provider gsonProvider;

    public javax.inject.Provider commonsDataProvider;

    public javax.inject.Provider notificationSettingsRepositoryProvider;

    public javax.inject.Provider notificationSettingsDisplayProvider;

    public javax.inject.Provider notificationSettingsCacheProvider;

    public javax.inject.Provider killSwitchProvider;

    public javax.inject.Provider notificationSettingsDataProvider;

    public javax.inject.Provider developerConfigProvider;

    /**
     * Despite the name, holds the audit logger repository. The use case built on top of it is
     * stored in auditLoggingProvider.
     */
    public javax.inject.Provider auditLoggingUseCaseProvider;

    public javax.inject.Provider auditLoggingProvider;

    public javax.inject.Provider notificationSettingsUseCaseProvider;

    public javax.inject.Provider notificationsPublisherProvider;

    public javax.inject.Provider analyticsManagerProvider;

    public javax.inject.Provider connectivityServiceProvider;

    /**
     * Despite the name, holds the connect use case. It is the first input of the connect view
     * model factory.
     */
    public javax.inject.Provider chatViewModelFactoryProvider;

    public javax.inject.Provider connectViewModelProvider;

    /**
     * Active chat use case, built from the shared remote repository, a local repository, the
     * session manager and the feature access manager. It is the last input of the chat use case.
     */
    public javax.inject.Provider sharedChatUseCaseProvider;

    public javax.inject.Provider chatRemoteRepositoryProvider;

    public javax.inject.Provider chatUseCaseProvider;

    public javax.inject.Provider chatViewModelProvider;

    public javax.inject.Provider clickToChatRepositoryProvider;

    public javax.inject.Provider clickToChatUseCaseProvider;

    public javax.inject.Provider clickToChatViewModelProvider;

    public javax.inject.Provider enlargeImageUseCaseProvider;

    public javax.inject.Provider enlargeImageViewModelProvider;

    public javax.inject.Provider chatProxyPickerRepositoryProvider;

    public javax.inject.Provider chatProxyPickerUseCaseProvider;

    public javax.inject.Provider chatProxyPickerViewModelProvider;

    public javax.inject.Provider environmentUseCaseProvider;

    public javax.inject.Provider environmentViewModelProvider;

    public javax.inject.Provider disclaimerViewModelProvider;

    /**
     * Stores the parent components before calling initialize. initialize itself reads only its
     * parameters, not these fields.
     */
    public MemberServicesChatComponentImpl(CommonsSettingsModule commonsSettingsModuleParam,
        CoreComponent coreComponentParam, 
        NavigationComponent navigationComponentParam, 
        UnreadNotifierComponentInterface memberChatProviderComponentParam,
        QualtricsComponent qualtricsComponentParam) {

      this.coreComponent = coreComponentParam;
      this.navigationComponent = navigationComponentParam;
      this.qualtricsComponent = qualtricsComponentParam;
      this.memberChatProviderComponent = memberChatProviderComponentParam;
      initialize(commonsSettingsModuleParam, coreComponentParam, navigationComponentParam, memberChatProviderComponentParam, qualtricsComponentParam);

    }

    /**
     * Builds the whole Provider graph once. Java passes each field's current value to a create
     * call, so a factory can never see a later assignment. Every provider must therefore be
     * assigned above the line that passes it on. For example, moving the
     * chatRemoteRepositoryProvider assignment below chatUseCaseProvider would hand
     * ChatUseCaseFactory a null.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final CommonsSettingsModule commonsSettingsModuleParam,
        final CoreComponent coreComponentParam, final NavigationComponent navigationComponentParam,
        final UnreadNotifierComponentInterface memberChatProviderComponentParam, final QualtricsComponent qualtricsComponentParam) {

      // Adapters over the core component come first because nearly every factory below depends on
      // one of them.
      this.applicationContextProvider = new ApplicationContextProvider(coreComponentParam);
      this.applicationProvider = SharedPreferencesFactory.create(applicationContextProvider);
      // SessionManagerFactory.create() takes no arguments, so the session manager it supplies does
      // not come through coreComponentParam. It is called again at many lines below rather than
      // stored in one field.
      this.chatSessionProvider = ConnectLocalRepositoryFactory.create(SessionManagerFactory.create(), applicationProvider);
      this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);
      this.sessionManagerProvider = new SessionManagerProvider(coreComponentParam);
      this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponentParam);
      this.loggerProvider = new LoggerProvider(coreComponentParam);
      // The connect, chat, click-to-chat, audit and active chat remote repositories all take the
      // executor and build configuration providers assigned above.
      this.chatRepositoryProvider = ConnectRemoteRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerProvider, buildConfigurationProvider, loggerProvider);
      // Database, DAO and local repository form a chain: each create receives the provider
      // assigned on the line just above it.
      this.chatDatabaseProvider = MemberChatDatabaseFactory.create(applicationContextProvider);
      this.chatDataDaoProvider = ChatDataDaoFactory.create(chatDatabaseProvider);
      this.chatLocalRepositoryProvider = LocalRepositoryFactory.create(chatDataDaoProvider);
      this.mobileConfigProvider = MobileConfigFactory.create(loggerProvider);
      this.unreadChangeNotifierProvider = new UnreadChangeNotifierProvider(memberChatProviderComponentParam);
      this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponentParam);
      // The connect use case takes nine inputs. Two of them, the Dnp environment and active chat
      // local repositories, are argument-free factories created inline rather than read from
      // fields.
      this.chatViewModelFactoryProvider = ConnectUseCaseFactory.create(chatSessionProvider, chatRepositoryProvider, chatLocalRepositoryProvider, buildConfigurationProvider, mobileConfigProvider, unreadChangeNotifierProvider, DnpEnvironmentLocalRepositoryFactory.create(), entitlementManagerProvider, ActiveChatLocalRepositoryFactory.create());
      // The settings manager is the only consumer of the module parameter, which is why initialize
      // receives the module at all.
      this.commonsDataProvider = SettingsManagerFactory.create(commonsSettingsModuleParam, applicationContextProvider, loggerProvider);
      this.gsonProvider = new GsonProvider(coreComponentParam);
      this.notificationSettingsRepositoryProvider = PreferencesRemoteRepositoryFactory.create(applicationContextProvider, remoteApiExecutorProvider, SessionManagerFactory.create(), buildConfigurationProvider, commonsDataProvider, gsonProvider, loggerProvider);
      this.notificationSettingsDisplayProvider = ProfileRemoteRepositoryFactory.create(remoteApiExecutorProvider, SessionManagerFactory.create(), buildConfigurationProvider, gsonProvider);
      this.notificationSettingsCacheProvider = AemContentRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerProvider, buildConfigurationProvider, mobileConfigProvider, loggerProvider);
      this.killSwitchProvider = new KillSwitchProvider(coreComponentParam);
      this.notificationSettingsDataProvider = NotificationManagerFactory.create(applicationContextProvider);
      this.developerConfigProvider = new DeveloperConfigProvider(coreComponentParam);
      // Audit logging is built in two steps: a repository over the executor, logger, session and
      // build configuration, then a use case over that repository and the session manager.
      this.auditLoggingUseCaseProvider = AuditLoggerRepositoryFactory.create(remoteApiExecutorProvider, loggerProvider, sessionManagerProvider, buildConfigurationProvider);
      this.auditLoggingProvider = AuditLoggerUseCaseFactory.create(auditLoggingUseCaseProvider, sessionManagerProvider);
      // The notification settings use case has the widest input list in this graph, sixteen
      // entries. It needs every provider from the settings manager through audit logging to be
      // assigned first.
      this.notificationSettingsUseCaseProvider = NotificationSettingsProviderUseCaseFactory.create(NotificationLocalRepositoryFactory.create(), notificationSettingsRepositoryProvider, notificationSettingsDisplayProvider, ProfileLocalRepositoryFactory.create(), commonsDataProvider, notificationSettingsCacheProvider, gsonProvider, SessionManagerFactory.create(), entitlementManagerProvider, killSwitchProvider, notificationSettingsDataProvider, buildConfigurationProvider, developerConfigProvider, applicationContextProvider, auditLoggingProvider, loggerProvider);
      // The notification publisher wraps that use case. Both the connect and the click-to-chat
      // view models receive it.
      this.notificationsPublisherProvider = NotificationUseCaseFactory.create(notificationSettingsUseCaseProvider, entitlementManagerProvider, commonsDataProvider, SessionManagerFactory.create(), loggerProvider);
      this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponentParam);
      this.connectivityServiceProvider = new ConnectivityServiceProvider(coreComponentParam);
      // This and the six other view model providers assigned below are the values of the map built
      // in tMemberServiceChatParametersViewModelMap.
      this.connectViewModelProvider = ConnectViewModelFactory.create(chatViewModelFactoryProvider, notificationsPublisherProvider, SessionManagerFactory.create(), analyticsManagerProvider, connectivityServiceProvider, loggerProvider);
      // The chat use case depends on the chat remote repository and on the active chat use case,
      // so both are assigned on the lines just before it.
      this.chatRemoteRepositoryProvider = ChatRemoteRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerProvider, buildConfigurationProvider, gsonProvider, mobileConfigProvider, loggerProvider);
      this.sharedChatRemoteRepositoryProvider = ActiveChatRemoteRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerProvider, buildConfigurationProvider, loggerProvider);
      this.featureAccessManagerProvider = new FeatureAccessManagerProvider(coreComponentParam);
      this.sharedChatUseCaseProvider = ActiveChatUseCaseFactory.create(sharedChatRemoteRepositoryProvider, ActiveChatLocalRepositoryFactory.create(), sessionManagerProvider, featureAccessManagerProvider);
      this.chatUseCaseProvider = ChatUseCaseFactory.create(chatRemoteRepositoryProvider, chatLocalRepositoryProvider, DataChangePublisherFactory.create(), unreadChangeNotifierProvider, ChatIntentLocalRepositoryFactory.create(), sessionManagerProvider, applicationContextProvider, entitlementManagerProvider, ActiveChatLocalRepositoryFactory.create(), sharedChatUseCaseProvider);
      this.chatViewModelProvider = ChatViewModelFactory.create(chatUseCaseProvider, DataChangePublisherFactory.create(), analyticsManagerProvider, SessionManagerFactory.create());
      this.clickToChatRepositoryProvider = ClickToChatRemoteRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerProvider, buildConfigurationProvider, mobileConfigProvider, loggerProvider);
      this.clickToChatUseCaseProvider = ClickToChatUseCaseFactory.create(SessionManagerFactory.create(), entitlementManagerProvider, mobileConfigProvider, buildConfigurationProvider, clickToChatRepositoryProvider, featureAccessManagerProvider, loggerProvider);
      this.clickToChatViewModelProvider = ClickToChatViewModelFactory.create(clickToChatUseCaseProvider, notificationsPublisherProvider, connectivityServiceProvider, analyticsManagerProvider, SessionManagerFactory.create());
      // Uses the same argument-free chat intent local repository factory as the chat use case,
      // created again inline.
      this.enlargeImageUseCaseProvider = EnlargeImageUseCaseFactory.create(ChatIntentLocalRepositoryFactory.create(), applicationContextProvider);
      this.enlargeImageViewModelProvider = EnlargeImageViewModelFactory.create(enlargeImageUseCaseProvider);
      this.chatProxyPickerRepositoryProvider = ChatProxyPickerRepositoryFactory.create(SessionManagerFactory.create(), entitlementManagerProvider);
      this.chatProxyPickerUseCaseProvider = ChatProxyPickerUseCaseFactory.create(chatProxyPickerRepositoryProvider, unreadChangeNotifierProvider);
      this.chatProxyPickerViewModelProvider = ChatProxyPickerViewModelFactory.create(chatProxyPickerUseCaseProvider, analyticsManagerProvider, SessionManagerFactory.create());
      // Like the connect use case, takes a Dnp environment local repository created inline.
      this.environmentUseCaseProvider = DnpEnvironmentUseCaseFactory.create(buildConfigurationProvider, DnpEnvironmentLocalRepositoryFactory.create());
      this.environmentViewModelProvider = DnpEnvironmentViewModelFactory.create(environmentUseCaseProvider);
      // The disclaimer view model has no use case. It takes build configuration, analytics and a
      // session manager directly.
      this.disclaimerViewModelProvider = DisclaimerViewModelFactory.create(buildConfigurationProvider, analyticsManagerProvider, SessionManagerFactory.create());
    }

    /**
     * Each inject override delegates to a final inject method that fills the fields and returns
     * the same instance.
     */
    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * Builds a new ActiveChatUseCaseImpl on every call, outside the Provider graph. The session
     * and feature access managers are fetched from the core component at call time, and a null
     * from either throws a NullPointerException. chatUseCase() calls it.
     */
    public final ActiveChatUseCaseImpl sharedChatUseCase() {
      return new ActiveChatUseCaseImpl(sharedChatRemoteRepository(), ActiveChatLocalRepositoryFactory.providesActiveChatLocalRepository(), Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
    }

    /**
     * Resolves the application context at call time and passes it to the database factory. Nothing
     * here caches the result, so each call goes through the factory again.
     */
    public final MemberServicesChatDatabase memberServicesChatDatabase() {
      return MemberChatDatabaseFactory.provideMemberChatServicesDatabase(Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
    }

    /**
     * Calls chatDataDao(), which calls memberServicesChatDatabase(), so one call walks the
     * database, DAO and repository steps in that order.
     */
    public final ChatDataSource memberServicesChatLocalRepository() {
      return LocalRepositoryFactory.providesMemberServicesChatLocalRepository(chatDataDao());
    }

    /**
     * Direct counterpart of mobileConfigProvider, built from the logger fetched at call time.
     * chatRemoteRepository() uses it.
     */
    public final MobileConfig mobileConfig() {
      return MobileConfigFactory.provideMobileConfig(Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    /**
     * Passes remoteApiExecutorProvider itself rather than a resolved executor. The session, build
     * configuration, Gson and logger are fetched right away and rejected if the core component
     * returns null.
     */
    public final RemoteChatDataSource chatRemoteRepository() {
      return ChatRemoteRepositoryFactory.providesChatRemoteRepository(remoteApiExecutorProvider, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()), Preconditions.checkNotNullFromComponent(coreComponent.provideGson()), mobileConfig(), Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    /**
     * Direct counterpart of chatUseCaseProvider for the objects injected outside an activity. Each
     * call assembles a fresh dependency tree, including a new ActiveChatUseCaseImpl from
     * sharedChatUseCase() and a new ActiveChatRemoteRepositoryImpl beneath it.
     */
    public final ChatUseCase chatUseCase() {
      return ChatUseCaseFactory.providesChatUseCase(chatRemoteRepository(), memberServicesChatLocalRepository(), DataChangePublisherFactory.providesMemberServiceDataChangePublisherObject(), Preconditions.checkNotNullFromComponent(memberChatProviderComponent.providesMemberServicesChatUnreadChangeNotifier()), ChatIntentLocalRepositoryFactory.chatIntentLocalRepository(), Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()), Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()), ActiveChatLocalRepositoryFactory.providesActiveChatLocalRepository(), sharedChatUseCase());
    }

    public final ChatDataDao chatDataDao() {
      return ChatDataDaoFactory.providesChatDataDao(memberServicesChatDatabase());
    }

    /**
     * Called once per activity injection, so each activity gets its own ViewModelFactory2 over a
     * freshly built map. The providers inside that map are the fields created once in initialize.
     */
    public final ViewModelFactory2 viewModelFactory2() {
      return ViewModelFactoryModule.providesViewModelFactory(tMemberServiceChatParametersViewModelMap());
    }

    /**
     * Creates a new instance on every call. Like chatRemoteRepository, it hands over the executor
     * provider unresolved.
     */
    public final ActiveChatRemoteRepositoryImpl sharedChatRemoteRepository() {
      return new ActiveChatRemoteRepositoryImpl(remoteApiExecutorProvider, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()), Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    /**
     * Keys are view model classes and values are their providers: seven entries, matching the
     * capacity passed to newMapBuilder. Adding a view model means assigning its provider in
     * initialize, adding a put here, and keeping the capacity in step.
     */
    public final Map tMemberServiceChatParametersViewModelMap() {
      return MapBuilder.newMapBuilder(7).put(ConnectViewModel.class, connectViewModelProvider).put(ChatViewModel.class, chatViewModelProvider).put(ClickToChatViewModel.class, clickToChatViewModelProvider).put(EnlargeImageViewModel.class, enlargeImageViewModelProvider).put(ChatProxyPickerViewModel.class, chatProxyPickerViewModelProvider).put(DnpEnvironmentViewModel.class, environmentViewModelProvider).put(DisclaimerViewModel.class, disclaimerViewModelProvider).build();
    }

    /**
     * Fills the base activity fields first, then ChatActivity's own. The session manager goes into
     * two separate fields, once through each injector, with its own call to the core component
     * each time. Among the activities here, only ChatActivity also receives the QualtricsComponent
     * value.
     */
    public final ChatActivity injectChatActivity(ChatActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      ChatActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory2());
      ChatActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      ChatActivityMembersInjector.injectQualtricsProvider(instance, Preconditions.checkNotNullFromComponent(qualtricsComponent.providesQualtrics()));
      ChatActivityMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
      ChatActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
      return instance;
    }

    @Override
    public void inject(ConnectActivity activity) {
      injectConnectActivity(activity);
    }

    @Override
    public void inject(RefreshMemberServiceChat object) {
      injectRefreshMemberServiceChat(object);
    }

    /**
     * Same steps as the ChatActivity injection, minus the QualtricsComponent value. This includes
     * the second session manager field and the logger.
     */
    public final ConnectActivity injectConnectActivity(ConnectActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      ConnectActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory2());
      ConnectActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      ConnectActivityMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
      ConnectActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
      return instance;
    }

    /**
     * Sets only the chat use case and a session manager. The session manager comes from
     * SessionManagerFactory, whereas every activity injection takes it from the core component.
     */
    public final RefreshMemberServiceChat injectRefreshMemberServiceChat(RefreshMemberServiceChat instance) {
      ChatInjector.injectChatUseCase(instance, chatUseCase());
      ChatInjector.injectKpSessionManager(instance, SessionManagerFactory.providesKpSessionManager());
      return instance;
    }

    @Override
    public void inject(DisconnectMemberServiceChat object) {
      injectDisconnectMemberServiceChat(object);
    }

    /**
     * The chat use case and the local repository come from separate calls, so each builds its own
     * database, DAO and repository chain. Whether the two share one database depends on
     * MemberChatDatabaseFactory. The unread notifier is fetched directly from its parent and must
     * not be null.
     */
    public final DisconnectMemberServiceChat injectDisconnectMemberServiceChat(DisconnectMemberServiceChat instance) {
      DisconnectMemberServiceChatMembersInjector.injectChatUseCase(instance, chatUseCase());
      DisconnectMemberServiceChatMembersInjector.injectSessionManager(instance, SessionManagerFactory.providesKpSessionManager());
      DisconnectMemberServiceChatMembersInjector.injectMemberServiceChatLocalRepository(instance, memberServicesChatLocalRepository());
      DisconnectMemberServiceChatMembersInjector.injectMemberServicesChatUnreadChangeNotifier(instance, Preconditions.checkNotNullFromComponent(memberChatProviderComponent.providesMemberServicesChatUnreadChangeNotifier()));
      return instance;
    }

    @Override
    public void inject(EnlargeImageViewActivity activity) {
      injectEnlargeImageViewActivity(activity);
    }

    /**
     * Needs only the base activity fields and a view model factory; it gets no navigator and no
     * logger.
     */
    public final EnlargeImageViewActivity injectEnlargeImageViewActivity(EnlargeImageViewActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      EnlargeImageViewInjector.injectViewModelFactory(instance, viewModelFactory2());
      return instance;
    }

    @Override
    public void inject(ClickToChatActivity activity) {
      injectClickToChatActivity(activity);
    }

    /**
     * Gets a navigator and the logger, but, unlike ConnectActivity, no second session manager
     * field.
     */
    public final ClickToChatActivity injectClickToChatActivity(ClickToChatActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      ClickToChatMembersInjector.injectViewModelFactory(instance, viewModelFactory2());
      ClickToChatMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      ClickToChatMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
      return instance;
    }

    @Override
    public void inject(ChatProxyPickerActivity activity) {
      injectChatProxyPickerActivity(activity);
    }

    /**
     * Gets a navigator but no logger and no second session manager field.
     */
    public final ChatProxyPickerActivity injectChatProxyPickerActivity(ChatProxyPickerActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      ChatProxyPickerMembersInjector.injectViewModelFactory(instance, viewModelFactory2());
      ChatProxyPickerMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      return instance;
    }

    @Override
    public void inject(DnpEnvironmentSelectorActivity activity) {
      injectDnpEnvironmentSelectorActivity(activity);
    }

    /**
     * Like EnlargeImageViewActivity, receives only the base activity fields and a view model
     * factory.
     */
    public final DnpEnvironmentSelectorActivity injectDnpEnvironmentSelectorActivity(
        DnpEnvironmentSelectorActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      DnpEnvironmentSelectorInjector.injectViewModelFactory(instance, viewModelFactory2());
      return instance;
    }

    @Override
    public void inject(DisclaimerActivity activity) {
      injectDisclaimerActivity(activity);
    }

    /**
     * The factory given here serves DisclaimerViewModel through its entry in the seven-entry map.
     */
    public final DisclaimerActivity injectDisclaimerActivity(DisclaimerActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      DisclaimerViewInjector.injectViewModelFactory(instance, viewModelFactory2());
      return instance;
    }

    /**
     * Adapts the unread notifier component to javax.inject.Provider so the factories can take it.
     * Each get() asks the parent again and throws a NullPointerException if the parent returns
     * null, so any caching is up to the parent.
     */
    public static final class UnreadChangeNotifierProvider implements javax.inject.Provider<MemberChatProvider> {
      public final UnreadNotifierComponentInterface memberChatProviderComponent;

      public UnreadChangeNotifierProvider(UnreadNotifierComponentInterface memberChatProviderComponent) {
        this.memberChatProviderComponent = memberChatProviderComponent;
      }

      @Override
      public MemberChatProvider get() {
        return Preconditions.checkNotNullFromComponent(memberChatProviderComponent.providesMemberServicesChatUnreadChangeNotifier());
      }
    }

    /**
     * Feature access adapter, passed to the active chat use case and the click-to-chat use case.
     */
    public static final class FeatureAccessManagerProvider implements javax.inject.Provider<AccessLevelProvider> {
      public final CoreComponent coreComponent;

      public FeatureAccessManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AccessLevelProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
      }
    }

    /**
     * Exposes the core component's application context as an Application provider. Every factory
     * in initialize that needs the context receives this adapter.
     */
    public static final class ApplicationContextProvider implements javax.inject.Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
      }
    }

    /**
     * Build configuration adapter. Most remote repositories, the connect, notification,
     * click-to-chat and environment use cases, and the disclaimer view model take it.
     */
    public static final class BuildConfigurationProvider implements javax.inject.Provider<BuildConfiguration> {
      public final CoreComponent coreComponent;

      public BuildConfigurationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BuildConfiguration get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
      }
    }

    /**
     * Request executor adapter. The direct helper methods pass this same field on without calling
     * get().
     */
    public static final class RemoteApiExecutorProvider implements javax.inject.Provider<RequestExecutor> {
      public final CoreComponent coreComponent;

      public RemoteApiExecutorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RequestExecutor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
      }
    }

    /**
     * Session manager from the core component. The graph also uses the separate one from
     * SessionManagerFactory, so both sources are in play.
     */
    public static final class SessionManagerProvider implements javax.inject.Provider<UserSessionManager> {
      public final CoreComponent coreComponent;

      public SessionManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserSessionManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager());
      }
    }

    /**
     * Logger adapter. Besides the repositories, the mobile config factory, the settings manager
     * and several use cases take it.
     */
    public static final class LoggerProvider implements javax.inject.Provider<KaiserDeviceLog> {
      public final CoreComponent coreComponent;

      public LoggerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KaiserDeviceLog get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
      }
    }

    /**
     * Entitlement adapter, used by the connect, notification, chat, click-to-chat and proxy picker
     * parts of the graph.
     */
    public static final class EntitlementManagerProvider implements javax.inject.Provider<EntitlementRepository> {
      public final CoreComponent coreComponent;

      public EntitlementManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EntitlementRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
      }
    }

    /**
     * Gson adapter, used by the two notification remote repositories, the notification use case
     * and the chat remote repository.
     */
    public static final class GsonProvider implements javax.inject.Provider<Gson> {
      public final CoreComponent coreComponent;

      public GsonProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideGson());
      }
    }

    /**
     * Kill switch adapter. Only the notification settings use case receives it.
     */
    public static final class KillSwitchProvider implements javax.inject.Provider<KillSwitch> {
      public final CoreComponent coreComponent;

      public KillSwitchProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KillSwitch get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
      }
    }

    /**
     * Developer config adapter. Like the kill switch, it goes only to the notification settings
     * use case.
     */
    public static final class DeveloperConfigProvider implements javax.inject.Provider<DeveloperConfig> {
      public final CoreComponent coreComponent;

      public DeveloperConfigProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DeveloperConfig get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideDeveloperConfig());
      }
    }

    /**
     * Analytics adapter, shared by the connect, chat, click-to-chat, proxy picker and disclaimer
     * view models.
     */
    public static final class AnalyticsManagerProvider implements javax.inject.Provider<AnalyticsManager2> {
      public final CoreComponent coreComponent;

      public AnalyticsManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AnalyticsManager2 get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
      }
    }

    /**
     * Connectivity adapter. Only the connect and click-to-chat view models take it.
     */
    public static final class ConnectivityServiceProvider implements javax.inject.Provider<NetworkConnectivity> {
      public final CoreComponent coreComponent;

      public ConnectivityServiceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public NetworkConnectivity get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideConnectivityService());
      }
    }
  }
}
