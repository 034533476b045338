/*
 * Builds the object graph for the DMC screens (member ID card, card front and back, email card,
 * member check-in and tooltip). Builder requires a CoreComponent and a NavigationComponent, fills
 * in default modules, and constructs DmcComponentImpl. The constructor calls initialize, which
 * creates a chain of javax.inject.Provider objects, each built from providers made before it, so
 * the order of its assignments matters. Each inject method fills the fields of one activity or
 * fragment with core services and a ViewModelFactory2 backed by a map from view model class to
 * provider, so a view model is produced only when its provider is called.
 */
package org.kp.m.dmc.di;

import android.app.Application;

import java.util.Map;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.dmc.emailcard.repository.remote.EmailCardRemoteSourceFactory;
import org.kp.m.dmc.emailcard.usecase.EmailCardUseCaseFactory;
import org.kp.m.dmc.emailcard.view.EmailCardActivity;
import org.kp.m.dmc.emailcard.view.EmailCardActivityInjector;
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel;
import org.kp.m.dmc.membercheckin.usecase.MemberCheckInUseCaseFactory;
import org.kp.m.dmc.membercheckin.view.MemberCheckInActivity;
import org.kp.m.dmc.membercheckin.view.MemberCheckInActivityInjector;
import org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel;
import org.kp.m.dmc.memberidcard.details.usecase.MemberIdCardDetailsUseCaseFactory;
import org.kp.m.dmc.memberidcard.details.view.DmcBackCardFragment;
import org.kp.m.dmc.memberidcard.details.view.MemberIdCardDetailsActivityInjector;
import org.kp.m.dmc.memberidcard.details.view.MemberIdCardDetailsInjector;
import org.kp.m.dmc.memberidcard.details.view.MemberIdCardFrontFragment;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;
import org.kp.m.dmc.memberidcard.repository.remote.MemberIdCardRemoteSourceFactory;
import org.kp.m.dmc.memberidcard.tooltip.view.MemberIdCardTooltipInjector;
import org.kp.m.dmc.memberidcard.tooltip.view.ToolTipBottomSheetFragment;
import org.kp.m.dmc.memberidcard.tooltip.viewmodel.ToolTipBottomSheetViewModel;
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardUseCaseImplFactory;
import org.kp.m.dmc.memberidcard.view.MemberCardIDActivity;
import org.kp.m.dmc.memberidcard.view.MemberCardIdActivityMembersInjector;
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel;
import org.kp.m.dmc.memberphoto.repository.remote.MemberPhotoRemoteDataSourceFactory;
import org.kp.m.dmc.memberphoto.usecase.MemberPhotoUseCaseImplFactory;
import org.kp.m.dmc.usecase.DmcUseCaseImplFactory;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Holds the component implementation and its Builder; the only way in is builder().
 */
public abstract class DmcComponent2 {

    /**
     * Every Provider field below is assigned once, in initialize; before that runs they are null.
     * Core services also reach screens directly from coreComponent and navigationComponent in the
     * inject methods.
     */
    public static final class DmcComponentImpl implements DmcComponent {
        /**
         * Raw Provider types let any factory's provider be stored; the concrete type each yields
         * is fixed by the factory or wrapper assigned to it in initialize.
         */
        public javax.inject.Provider analyticsManagerProvider;
        public javax.inject.Provider appFlowProvider;
        public javax.inject.Provider applicationContextProvider;
        public javax.inject.Provider buildConfigurationProvider;
        /**
         * Read both by the nested provider wrappers and directly by every inject method, so it
         * must not be null; the Builder enforces this.
         */
        public final CoreComponent coreComponent;
        public javax.inject.Provider dmcConfigProvider;
        public final DmcDiModule dmcModule;
        public javax.inject.Provider dmcServiceProvider;
        public javax.inject.Provider dmcStoreProvider;
        public javax.inject.Provider dmcUseCaseProvider;
        public javax.inject.Provider emailCardRepositoryProvider;
        public javax.inject.Provider emailCardUseCaseProvider;
        public javax.inject.Provider emailCardViewModelProvider;
        public javax.inject.Provider entitlementManagerProvider;
        public javax.inject.Provider killSwitchProvider;
        public javax.inject.Provider loggerProvider;
        public final SessionModule commonsModule;
        public javax.inject.Provider memberCardDetailsUseCaseProvider;
        public javax.inject.Provider memberCardDetailsViewModelProvider;
        public javax.inject.Provider memberCardRepositoryProvider;
        public javax.inject.Provider memberCardServiceProvider;
        public javax.inject.Provider memberCardUseCaseProvider;
        public javax.inject.Provider memberCardViewModelProvider;
        public javax.inject.Provider memberCheckInUseCaseProvider;
        public javax.inject.Provider memberCheckInViewModelProvider;
        public javax.inject.Provider memberPhotoRepositoryProvider;
        public javax.inject.Provider memberPhotoUseCaseProvider;
        public javax.inject.Provider memberPhotoViewModelProvider;
        public javax.inject.Provider mobileConfigProvider;
        public final NavigationComponent navigationComponent;
        public javax.inject.Provider remoteApiExecutorProvider;
        public final DmcComponentImpl self;
        public javax.inject.Provider sessionManagerProvider;
        public javax.inject.Provider tooltipViewModelProvider;
        public javax.inject.Provider traceManagerProvider;

        /**
         * One of ten wrappers (analytics, app flow, application context, build configuration,
         * entitlements, kill switch, logger, remote executor, session manager, trace manager) that
         * forward get to one CoreComponent method. None caches, so every get asks the core
         * component again.
         */
        public static final class AnalyticsManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public AnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AnalyticsManager2 get() {
                // checkNotNullFromComponent throws if the core component returns null instead of
                // passing null into a DMC object.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesAnalyticsManager());
            }
        }

        public static final class AppFlowProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public AppFlowProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AppFlow get() {
                // AppFlow is handed to every view model except the tooltip and back-card ones, as
                // well as to the activities.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow());
            }
        }

        public static final class ApplicationContextProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public ApplicationContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                // Supplies the Application that the shared-preferences store is built from.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesApplicationContext());
            }
        }

        public static final class BuildConfigurationProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                // BuildConfiguration feeds each remote source and the content repository, which
                // receive it alongside the executor and session manager.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration());
            }
        }

        public static final class EntitlementManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public EntitlementManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementRepository get() {
                // Used only by the shared DMC use case.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesEntitlementManager());
            }
        }

        public static final class KillSwitchProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public KillSwitchProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KillSwitch get() {
                // Read through provideKillSwitch, without the "s" the analytics, app-flow and
                // build-configuration getters carry.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideKillSwitch());
            }
        }

        public static final class LoggerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public LoggerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                // The logger reaches nearly every factory in initialize, so a null from the core
                // component would surface as an exception from whichever object first asks for it.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger());
            }
        }

        public static final class RemoteApiExecutorProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public RemoteApiExecutorProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public RequestExecutor get() {
                // Shared by the email-card, member-card and member-photo remote sources and the
                // content repository.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideRemoteApiExecutor());
            }
        }

        public static final class SessionManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public SessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public UserSessionManager get() {
                // The same core session manager is also read directly by sessionUtil and by the
                // activity and tooltip inject methods.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager());
            }
        }

        public static final class TraceManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public TraceManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public TraceManager get() {
                // Passed only to the member ID card use case and the card details use case.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager());
            }
        }

        /**
         * Fields are stored before initialize runs because the inject methods and sessionUtil read
         * them; initialize itself works from its parameters.
         */
        public DmcComponentImpl(
                DmcDiModule dmcModule,
                SessionModule commonsModule,
                CoreComponent coreComponent,
                NavigationComponent navigationComponent) {
            this.self = this;
            this.dmcModule = dmcModule;
            this.coreComponent = coreComponent;
            this.commonsModule = commonsModule;
            this.navigationComponent = navigationComponent;
            initialize(dmcModule, commonsModule, coreComponent, navigationComponent);
        }

        /**
         * Each factory call receives providers assigned on earlier lines. Moving a line above a
         * dependency would hand that factory a null provider. For example, dmcUseCaseProvider
         * needs the entitlement, kill switch, session, store, config and logger providers, all of
         * which are set before it. Some values are kept in locals as well as fields only so later
         * lines can pass the local.
         */
        public final void initialize(
                final DmcDiModule dmcDiModule,
                final SessionModule sessionModule,
                final CoreComponent coreComponent,
                final NavigationComponent navigationComponent) {
            this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponent);
            LoggerProvider loggerProvider = new LoggerProvider(coreComponent);
            this.loggerProvider = loggerProvider;
            // The tooltip view model needs only analytics and the logger, so it can be wired
            // first.
            this.tooltipViewModelProvider = ToolTipBottomSheetViewModelFactory.create(dmcDiModule, this.analyticsManagerProvider, loggerProvider);
            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponent);
            this.sessionManagerProvider = new SessionManagerProvider(coreComponent);
            BuildConfigurationProvider buildConfigurationProvider = new BuildConfigurationProvider(coreComponent);
            this.buildConfigurationProvider = buildConfigurationProvider;
            // The email-card remote source combines the executor, session, build configuration and
            // logger, the same four inputs used by the member-card and member-photo sources
            // further down.
            this.emailCardRepositoryProvider = EmailCardRemoteSourceFactory.create(this.remoteApiExecutorProvider, this.sessionManagerProvider, buildConfigurationProvider, this.loggerProvider);
            this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponent);
            this.killSwitchProvider = new KillSwitchProvider(coreComponent);
            ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider(coreComponent);
            this.applicationContextProvider = applicationContextProvider;
            // The DMC store comes from the module using the application context, and feeds only
            // the shared DMC use case.
            this.dmcStoreProvider = SharedPreferencesFactory.create(dmcDiModule, applicationContextProvider);
            javax.inject.Provider dmcConfigProvider = MemberIdCardLocalRepositoryFactory.create(dmcDiModule);
            this.dmcConfigProvider = dmcConfigProvider;
            // This shared use case is reused by the email card, check-in, member card, card
            // details, front card and member card view model providers. It must therefore be
            // assigned before any of them.
            this.dmcUseCaseProvider = DmcUseCaseImplFactory.create(this.entitlementManagerProvider, this.killSwitchProvider, this.sessionManagerProvider, this.dmcStoreProvider, dmcConfigProvider, this.loggerProvider);
            this.emailCardUseCaseProvider = EmailCardUseCaseFactory.create(this.emailCardRepositoryProvider, this.sessionManagerProvider, this.dmcUseCaseProvider, this.dmcConfigProvider, this.loggerProvider);
            this.dmcServiceProvider = DmcCardCacheFactory.create(dmcDiModule);
            AppFlowProvider appFlowProvider = new AppFlowProvider(coreComponent);
            this.appFlowProvider = appFlowProvider;
            // The email-card view model also receives dmcServiceProvider, the card cache from the
            // module, which the member-photo use case shares at 279.
            this.emailCardViewModelProvider = EmailCardViewModelFactory.create(dmcDiModule, this.emailCardUseCaseProvider, this.dmcServiceProvider, this.loggerProvider, appFlowProvider);
            this.memberCheckInUseCaseProvider = MemberCheckInUseCaseFactory.create(this.dmcConfigProvider, this.dmcUseCaseProvider, this.sessionManagerProvider, this.loggerProvider);
            this.memberCheckInViewModelProvider = MemberCheckInViewModelFactory.create(dmcDiModule, this.analyticsManagerProvider, this.memberCheckInUseCaseProvider, this.loggerProvider, this.appFlowProvider);
            this.memberCardRepositoryProvider = MemberIdCardRemoteSourceFactory.create(this.remoteApiExecutorProvider, this.sessionManagerProvider, this.buildConfigurationProvider, this.loggerProvider);
            javax.inject.Provider mobileConfigProvider = KPMobileConfigFactory.create(dmcDiModule, this.loggerProvider);
            this.mobileConfigProvider = mobileConfigProvider;
            // The content repository depends on the mobile config made just above, so those two
            // lines must stay in this order.
            javax.inject.Provider memberCardServiceProvider = AemContentRepositoryFactory.create(dmcDiModule, mobileConfigProvider, this.sessionManagerProvider, this.remoteApiExecutorProvider, this.buildConfigurationProvider, this.loggerProvider);
            this.memberCardServiceProvider = memberCardServiceProvider;
            this.traceManagerProvider = new TraceManagerProvider(coreComponent);
            // The member ID card use case needs the remote source, config, shared use case,
            // content repository, session, logger, trace manager and app flow. Every one of these
            // is assigned above.
            this.memberCardUseCaseProvider = MemberIdCardUseCaseImplFactory.create(this.memberCardRepositoryProvider, this.dmcConfigProvider, this.dmcUseCaseProvider, memberCardServiceProvider, this.sessionManagerProvider, this.loggerProvider, this.traceManagerProvider, this.appFlowProvider);
            this.memberCardViewModelProvider = MemberCardIDViewModelFactory.create(dmcDiModule, this.analyticsManagerProvider, this.dmcUseCaseProvider, this.memberCardUseCaseProvider, this.loggerProvider, this.appFlowProvider);
            // Despite its field name, this provider is what the map serves for BackCardViewModel;
            // it takes services and config but no use case.
            this.memberCardDetailsViewModelProvider = DmcBackCardViewModelFactory.create(dmcDiModule, this.analyticsManagerProvider, this.sessionManagerProvider, this.buildConfigurationProvider, this.dmcConfigProvider, this.loggerProvider);
            // The card details use case is not placed in the view model map itself; it is consumed
            // by the front card view model at 281.
            this.memberCardDetailsUseCaseProvider = MemberIdCardDetailsUseCaseFactory.create(this.dmcConfigProvider, this.dmcUseCaseProvider, this.buildConfigurationProvider, this.loggerProvider, this.traceManagerProvider);
            javax.inject.Provider memberPhotoRepositoryProvider = MemberPhotoRemoteDataSourceFactory.create(this.remoteApiExecutorProvider, this.sessionManagerProvider, this.buildConfigurationProvider, this.loggerProvider);
            this.memberPhotoRepositoryProvider = memberPhotoRepositoryProvider;
            javax.inject.Provider memberPhotoUseCaseProvider = MemberPhotoUseCaseImplFactory.create(memberPhotoRepositoryProvider, this.dmcServiceProvider, this.loggerProvider);
            this.memberPhotoUseCaseProvider = memberPhotoUseCaseProvider;
            // Stored as memberPhotoViewModelProvider but mapped to DmcFrontCardViewModel. It
            // combines card details, member photo and shared use cases with session, analytics,
            // logger and app flow.
            this.memberPhotoViewModelProvider = DmcFrontCardViewModelFactory.create(dmcDiModule, this.memberCardDetailsUseCaseProvider, this.sessionManagerProvider, this.dmcUseCaseProvider, memberPhotoUseCaseProvider, this.analyticsManagerProvider, this.loggerProvider, this.appFlowProvider);
        }

        /**
         * Sets the base-activity fields (session util, session manager, build configuration)
         * first, then the screen's own fields. Each call builds a new session util and a new
         * ViewModelFactory2, and every core lookup throws if the core component returns null.
         */
        public final MemberCardIDActivity injectMemberCardIdActivityMembersInjector(MemberCardIDActivity memberCardIDActivity) {
            AppBaseActivityMembersInjector.injectSessionUtil(memberCardIDActivity, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(memberCardIDActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(memberCardIDActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            MemberCardIdActivityMembersInjector.injectViewModelFactory(memberCardIDActivity, viewModelFactory());
            MemberCardIdActivityMembersInjector.injectNavigator(memberCardIDActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            MemberCardIdActivityMembersInjector.injectLogger(memberCardIDActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            MemberCardIdActivityMembersInjector.injectAppFlow(memberCardIDActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return memberCardIDActivity;
        }

        /**
         * Same base-activity fields as the member card screen; check-in gets no navigator.
         */
        public final MemberCheckInActivity injectMemberCheckInActivityInjector(MemberCheckInActivity memberCheckInActivity) {
            AppBaseActivityMembersInjector.injectSessionUtil(memberCheckInActivity, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(memberCheckInActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(memberCheckInActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            MemberCheckInActivityInjector.injectViewModelFactory(memberCheckInActivity, viewModelFactory());
            MemberCheckInActivityInjector.injectLogger(memberCheckInActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            MemberCheckInActivityInjector.injectAppFlow(memberCheckInActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return memberCheckInActivity;
        }

        /**
         * Fills the email card screen with the base-activity fields plus its factory, logger and
         * app flow.
         */
        public final EmailCardActivity injectNewEmailCardActivityInjector(EmailCardActivity emailCardActivity) {
            AppBaseActivityMembersInjector.injectSessionUtil(emailCardActivity, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(emailCardActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(emailCardActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            EmailCardActivityInjector.injectViewModelFactory(emailCardActivity, viewModelFactory());
            EmailCardActivityInjector.injectLogger(emailCardActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            EmailCardActivityInjector.injectAppFlow(emailCardActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return emailCardActivity;
        }

        /**
         * Fragments receive no base-activity fields, only their view model factory and the
         * services they declare.
         */
        public final MemberIdCardFrontFragment injectNewMemberIDCardDetailsInjector(MemberIdCardFrontFragment memberIdCardFrontFragment) {
            MemberIdCardDetailsActivityInjector.injectViewModelFactory(memberIdCardFrontFragment, viewModelFactory());
            MemberIdCardDetailsActivityInjector.injectAppFlow(memberIdCardFrontFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            MemberIdCardDetailsActivityInjector.injectLogger(memberIdCardFrontFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            return memberIdCardFrontFragment;
        }

        /**
         * The back card fragment gets a navigator from the navigation component, unlike the front
         * card fragment, which gets app flow instead.
         */
        public final DmcBackCardFragment injectNewMemberIDCardDetailsInjector0(DmcBackCardFragment dmcBackCardFragment) {
            MemberIdCardDetailsInjector.injectViewModelFactory(dmcBackCardFragment, viewModelFactory());
            MemberIdCardDetailsInjector.injectLogger(dmcBackCardFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            MemberIdCardDetailsInjector.injectNavigator(dmcBackCardFragment, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return dmcBackCardFragment;
        }

        /**
         * The tooltip sheet takes build configuration and the session manager directly from the
         * core component.
         */
        public final ToolTipBottomSheetFragment injectNewToolTipinjector(ToolTipBottomSheetFragment toolTipBottomSheetFragment) {
            MemberIdCardTooltipInjector.injectViewModelFactory(toolTipBottomSheetFragment, viewModelFactory());
            MemberIdCardTooltipInjector.injectLogger(toolTipBottomSheetFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            MemberIdCardTooltipInjector.injectBuildConfiguration(toolTipBottomSheetFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            MemberIdCardTooltipInjector.injectSessionManager(toolTipBottomSheetFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            return toolTipBottomSheetFragment;
        }

        // Maps each view model class to the provider that creates it.
        public final Map viewModelProviderMap() {
            // A new map is built on each call, sized for its six entries. A view model class
            // absent from it has no provider here, so a factory built from this map cannot supply
            // it.
            return MapBuilder.newMapBuilder(6).put(ToolTipBottomSheetViewModel.class, this.tooltipViewModelProvider).put(EmailCardViewModel.class, this.emailCardViewModelProvider).put(MemberCheckInViewModel.class, this.memberCheckInViewModelProvider).put(MemberIdCardViewModel.class, this.memberCardViewModelProvider).put(BackCardViewModel.class, this.memberCardDetailsViewModelProvider).put(DmcFrontCardViewModel.class, this.memberPhotoViewModelProvider).build();
        }

        /**
         * Builds a new UserSessionService on each call from the session module, the module's
         * session manager, the core session manager and the logger.
         */
        public final UserSessionService sessionUtil() {
            SessionModule commonsModule = this.commonsModule;
            return SessionUtilFactory.provideSessionUtil(commonsModule, ProvideSessionManagerFactory.providesKpSessionManager(commonsModule), Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
        }

        public final ViewModelFactory2 viewModelFactory() {
            // Each call wraps a fresh view model map through the DMC module, so screens never
            // share a factory instance.
            return DmcViewModelFactoryModule_ProvidesViewModelFactoryFactory.providesViewModelFactory(this.dmcModule, viewModelProviderMap());
        }

        /**
         * The six inject overloads are chosen by the argument's static type, and each delegates to
         * the matching method above.
         */
        @Override
        public void inject(EmailCardActivity emailCardActivity) {
            injectNewEmailCardActivityInjector(emailCardActivity);
        }

        @Override
        public void inject(MemberCheckInActivity memberCheckInActivity) {
            // Routes check-in activities to their own injector, which adds no navigator.
            injectMemberCheckInActivityInjector(memberCheckInActivity);
        }

        @Override
        public void inject(ToolTipBottomSheetFragment toolTipBottomSheetFragment) {
            // Routes the tooltip sheet to the injector that also supplies session and build
            // configuration.
            injectNewToolTipinjector(toolTipBottomSheetFragment);
        }

        @Override
        public void inject(MemberCardIDActivity memberCardIDActivity) {
            // Routes the member ID card activity to the injector that adds a navigator as well as
            // app flow.
            injectMemberCardIdActivityMembersInjector(memberCardIDActivity);
        }

        @Override
        public void inject(DmcBackCardFragment dmcBackCardFragment) {
            // The back card fragment uses the method with the 0 suffix, which sets a navigator.
            injectNewMemberIDCardDetailsInjector0(dmcBackCardFragment);
        }

        @Override
        public void inject(MemberIdCardFrontFragment memberIdCardFrontFragment) {
            // The front card fragment uses the unsuffixed details injector, which sets app flow.
            injectNewMemberIDCardDetailsInjector(memberIdCardFrontFragment);
        }
    }

    /**
     * Only the two components have setter methods; the two modules are public fields that build
     * defaults when left null.
     */
    public static final class Builder {
        public DmcDiModule dmcModule;
        public SessionModule commonsModule;
        public CoreComponent coreComponent;
        public NavigationComponent navigationComponent;

        public Builder() {
        }

        public DmcComponent build() {
            // A module left null is replaced by a new default instance, so callers may omit either
            // module.
            if (this.dmcModule == null) {
                this.dmcModule = new DmcDiModule();
            }
            if (this.commonsModule == null) {
                this.commonsModule = new SessionModule();
            }
            // checkBuilderRequirement throws IllegalStateException when a required component was
            // never set, so build fails before any provider is created.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
            return new DmcComponentImpl(
                    this.dmcModule,
                    this.commonsModule,
                    this.coreComponent,
                    this.navigationComponent);
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // Rejects null at once, so a missing core component is reported at the setter rather
            // than later in build.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder navigationComponent(NavigationComponent navigationComponent) {
            // Same null check as for the core component; the component is needed by the member
            // card and back card injectors.
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }
    }

    /**
     * Returns a fresh Builder each call, so settings never carry over between components.
     */
    public static Builder builder() {
        return new Builder();
    }
}
