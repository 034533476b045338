/*
 * Wires the messages feature's screens and view models to their dependencies using Dagger's
 * runtime helpers. The builder takes four parent components, supplies a default SessionModule when
 * none is set, and then constructs the implementation. That constructor runs initialize, which
 * builds a chain of providers: each later provider is made from earlier ones, and from thin
 * wrappers that read CoreComponent on every get. Each inject overload passes a screen to a helper,
 * which sets its fields through per-type injector classes. Screens that use view models get a
 * ViewModelFactory2 over a twenty-entry map from view model class to provider, and that map is
 * rebuilt on every call.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.activity.KpWebViewActivityInjector;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.di.kpmychart.MyChartComponent;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.messages.categories.view.CategoriesFragment;
import org.kp.m.messages.categories.view.CategoriesInjector;
import org.kp.m.messages.categories.view.CategoryListFragment;
import org.kp.m.messages.categories.view.SubCategoriesInjector;
import org.kp.m.messages.composecategorysubcategory.view.ComposeCategorySubcategoryActivity;
import org.kp.m.messages.composecategorysubcategory.view.ComposeCategorySubcategoryInjector;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicActivity;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicActivityMembersInjector;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicDialog;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicDialogMembersInjector;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicFragment;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicFragmentMembersInjector;
import org.kp.m.messages.composeepicmessage.repository.local.ComposeEpicLocalRepositoryFactory;
import org.kp.m.messages.composeepicmessage.repository.remote.ComposeEpicRemoteRepositoryFactory;
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicUseCaseFactory;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;
import org.kp.m.messages.composekanamessage.view.ComposeKanaActivity;
import org.kp.m.messages.composekanamessage.view.ComposeKanaActivityMembersInjector;
import org.kp.m.messages.composekanamessage.view.ComposeKanaFragment;
import org.kp.m.messages.composekanamessage.view.ComposeKanaFragmentMembersInjector;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel;
import org.kp.m.messages.createmessage.repository.remote.CreateMessageRemoteRepositoryFactory;
import org.kp.m.messages.createmessage.usecase.CreateMessageUseCaseFactory;
import org.kp.m.messages.createmessage.view.CreateMessageFragment;
import org.kp.m.messages.createmessage.view.CreateMessageInjector;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel;
import org.kp.m.messages.data.persistence.MessageDisclaimerStore;
import org.kp.m.messages.fasterwaystogetcare.view.FasterWaysToGetCareActivity;
import org.kp.m.messages.fasterwaystogetcare.view.FasterWaysToGetCareInjector;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;
import org.kp.m.messages.messagecentermailbox.repository.local.MailboxLocalDataSourceFactory;
import org.kp.m.messages.messagecentermailbox.repository.local.MailboxPreferencesFactory;
import org.kp.m.messages.messagecentermailbox.repository.remote.MailboxRemoteDataSourceFactory;
import org.kp.m.messages.messagecentermailbox.view.MessageCenterMailboxFragment;
import org.kp.m.messages.messagecentermailbox.view.MessageCenterMailboxInjector;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messageinbox.viewmodel.MessageInboxViewModel;
import org.kp.m.messages.messagelist.viewmodel.MessageListViewModel;
import org.kp.m.messages.messagetypeselector.view.MessageTypeSelectorActivity;
import org.kp.m.messages.messagetypeselector.view.MessageTypeSelectorInjector;
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel;
import org.kp.m.messages.newDraftMessageFlow.repository.remote.DraftMessageRemoteDataSourceFactory;
import org.kp.m.messages.newDraftMessageFlow.usecase.MessageDraftUseCaseFactory;
import org.kp.m.messages.newDraftMessageFlow.view.DraftMessageFragment;
import org.kp.m.messages.newDraftMessageFlow.view.DraftMessageInjector;
import org.kp.m.messages.newDraftMessageFlow.view.DraftMessagesListActivity;
import org.kp.m.messages.newDraftMessageFlow.view.DraftMessagesListInjector;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.LearnMoreViewModel;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;
import org.kp.m.messages.newInboxMessageFlow.usecase.InboxUseCaseFactory;
import org.kp.m.messages.newInboxMessageFlow.view.InboxMessagesListActivity;
import org.kp.m.messages.newInboxMessageFlow.view.InboxMessagesListInjector;
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel;
import org.kp.m.messages.newSendMessageFlow.view.SentMessagesListActivity;
import org.kp.m.messages.newSendMessageFlow.view.SentMessagesListInjector;
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel;
import org.kp.m.messages.presentation.activity.CreateMessageActivity;
import org.kp.m.messages.presentation.activity.CreateMessageActivityInjector;
import org.kp.m.messages.presentation.activity.MessageAttachmentDownloadActivity;
import org.kp.m.messages.presentation.activity.MessageAttachmentDownloadActivityInjector;
import org.kp.m.messages.presentation.activity.MessageDetailActivity;
import org.kp.m.messages.presentation.activity.MessageDetailActivityInjector;
import org.kp.m.messages.presentation.activity.MessageMyChartNavigationActivity;
import org.kp.m.messages.presentation.activity.MessageMyChartNavigationActivityInjector;
import org.kp.m.messages.presentation.activity.MessageQuestionnaireActivity;
import org.kp.m.messages.presentation.activity.MessageQuestionnaireActivityInjector;
import org.kp.m.messages.presentation.activity.MessagesBaseActivity;
import org.kp.m.messages.presentation.activity.ReplyToMessageActivity;
import org.kp.m.messages.presentation.activity.ReplyToMessageActivityInjector;
import org.kp.m.messages.presentation.customview.MessageRowView;
import org.kp.m.messages.presentation.fragment.MessageDetailFragment;
import org.kp.m.messages.presentation.fragment.MessageDetailFragmentInjector;
import org.kp.m.messages.presentation.fragment.MessageComposeFragmentInjector;
import org.kp.m.messages.presentation.fragment.MessageSendFragment;
import org.kp.m.messages.presentation.fragment.MessageSendFragmentInjector;
import org.kp.m.messages.presentation.fragment.NoEntitlementFragment;
import org.kp.m.messages.recommendations.view.RecommendationsActivity;
import org.kp.m.messages.recommendations.view.RecommendationsInjector;
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel;
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel;
import org.kp.m.messages.repository.remote.MessagesRemoteFactory;
import org.kp.m.messages.repository.remote.MessageRemoteRepositoryFactory;
import org.kp.m.messages.usecase.MessagesUseCaseFactory;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.m.qualtrics.di.QualtricsComponent;
import org.kp.m.sharedfeatures.rating.InAppRatingManager;
import org.kp.m.messages.categories.viewmodel.CategoryViewModel;
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Only holds the static builder entry point. The object that build returns is typed as
 * MessagesComponent2, which the nested implementation implements; it does not extend this abstract
 * class.
 */
public abstract class MessagesComponent {

    /**
     * Returns a new, empty builder on every call, so no state is shared between separate builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the parent components before build. Each setter rejects null at once, but a
     * component that was never set is only reported when build runs.
     */
    public static final class Builder {
        /**
         * Set through coreComponent(...). It is the source of the logger, session manager, build
         * configuration, analytics, entitlements and most other shared objects used by the
         * implementation.
         */
        public CoreComponent coreComponent;
        /**
         * Only one injection helper, the MyChart navigation activity's, reads from this component.
         */
        public MyChartComponent myChartComponent;
        public NavigationComponent navigationComponent;
        /**
         * Read for the Qualtrics provider by the two fragment helpers that need it.
         */
        public QualtricsComponent qualtricsComponent;
        /**
         * Has no setter. build fills it with a new SessionModule only while it is null, so a value
         * assigned directly to this public field is kept and used instead.
         */
        public SessionModule commonsModule;

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so a bad
         * value fails here at the call site rather than later inside build. Returning this lets
         * the setters be chained.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Same null rule as the other setters. A null here throws at once instead of being caught
         * by the builder requirement check in build.
         */
        public Builder myChartComponent(MyChartComponent myChartComponent) {
            this.myChartComponent = Preconditions.checkNotNull(myChartComponent);
            return this;
        }

        /**
         * Rejects null right away. The navigator taken from this component is injected into most
         * activities and several fragments.
         */
        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }

        /**
         * Rejects null right away, like the other component setters, and returns the builder for
         * chaining.
         */
        public Builder qualtricsComponent(QualtricsComponent qualtricsComponent) {
            this.qualtricsComponent = Preconditions.checkNotNull(qualtricsComponent);
            return this;
        }

        /**
         * Call this only after all four component setters. The returned object is typed as
         * MessagesComponent2 and backed by a new MessagesComponentImpl.
         */
        public MessagesComponent2 build() {
            // Because the module is kept in the builder field, calling build twice on one builder
            // reuses the same SessionModule in both components.
            if (commonsModule == null) {
                this.commonsModule = new SessionModule();
            }
            // Each requirement check throws IllegalStateException naming the missing class if that
            // component was never set. The module default is applied before these checks, so a
            // missing component still leaves the module field filled in.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(myChartComponent, MyChartComponent.class);
            Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
            Preconditions.checkBuilderRequirement(qualtricsComponent, QualtricsComponent.class);
            // Every build call creates a separate implementation with its own provider graph. The
            // constructor takes the module first, which differs from the order in which the fields
            // are declared.
            return new MessagesComponentImpl(commonsModule, coreComponent, myChartComponent, navigationComponent, qualtricsComponent);
        }
    }

    /**
     * Holds the four parent components, the session module and the provider graph for one built
     * component. inject can be called any number of times; each call only sets fields on the
     * instance passed in and changes no state here.
     */
    public static final class MessagesComponentImpl implements MessagesComponent2 {
        public final CoreComponent coreComponent;
        public final MyChartComponent myChartComponent;
        public final NavigationComponent navigationComponent;
        public final QualtricsComponent qualtricsComponent;
        public final SessionModule commonsModule;
        /**
         * Refers back to this same instance.
         */
        public final MessagesComponentImpl messagesComponent = this;

        /**
         * Fields are assigned before initialize runs. initialize also receives the same objects as
         * arguments, so its wiring reads the parameters rather than the fields.
         */
        public MessagesComponentImpl(SessionModule commonsModule, CoreComponent coreComponent, MyChartComponent myChartComponent, NavigationComponent navigationComponent,
                                      QualtricsComponent qualtricsComponent) {

            this.coreComponent = coreComponent;
            this.navigationComponent = navigationComponent;
            this.qualtricsComponent = qualtricsComponent;
            this.commonsModule = commonsModule;
            this.myChartComponent = myChartComponent;

            // Must run inside the constructor. The view model map reads the provider fields set
            // here, and any inject call before this finishes would see null providers.
            initialize(commonsModule, coreComponent, myChartComponent, navigationComponent, qualtricsComponent);
        }

        /**
         * Every inject overload only forwards to a helper. Several helper names do not match their
         * parameter type (for example, MessageSendFragment goes to injectQualtricsFragment), so
         * follow the parameter type when tracing a screen's wiring.
         */
        @Override
        public void inject(MessagesBaseActivity messagesBaseActivity) {
            injectMessagesBaseActivity(messagesBaseActivity);
        }

        @Override
        public void inject(MessageDetailActivity messageDetailActivity) {
            injectMessageDetailActivity(messageDetailActivity);
        }

        @Override
        public void inject(MessageAttachmentDownloadActivity messageAttachmentDownloadActivity) {
            injectMessageAttachmentDownloadActivity(messageAttachmentDownloadActivity);
        }

        @Override
        public void inject(MessageQuestionnaireActivity messageQuestionnaireActivity) {
            injectMessageQuestionnaireActivity(messageQuestionnaireActivity);
        }

        /**
         * MessageSendFragment is served by injectQualtricsFragment, which gives it build
         * configuration, the Qualtrics provider and a logger, but no view model factory.
         */
        @Override
        public void inject(MessageSendFragment messageSendFragment) {
            injectQualtricsFragment(messageSendFragment);
        }

        /**
         * MessageDetailFragment is served by injectEntitlementsFragment, which is the only helper
         * that uses mobileConfig().
         */
        @Override
        public void inject(MessageDetailFragment messageDetailFragment) {
            injectEntitlementsFragment(messageDetailFragment);
        }

        /**
         * This CreateMessageFragment is the createmessage.view class imported at the top. A
         * presentation.fragment class with the same simple name has its own overload further down.
         */
        @Override
        public void inject(CreateMessageFragment createMessageFragment) {
            injectCreateMessageView(createMessageFragment);
        }

        @Override
        public void inject(ReplyToMessageActivity replyToMessageActivity) {
            injectReplyToMessageActivity(replyToMessageActivity);
        }

        /**
         * CategoriesFragment goes to injectCategoriesView and CategoriesInjector. The next
         * overload, for CategoryListFragment, goes to injectCategoriesFragment and
         * SubCategoriesInjector, so the helper names run opposite to the type names.
         */
        @Override
        public void inject(CategoriesFragment categoriesView) {
            injectCategoriesView(categoriesView);
        }

        @Override
        public void inject(CategoryListFragment categoriesFragment) {
            injectCategoriesFragment(categoriesFragment);
        }

        /**
         * Routed to a helper that sets the base-activity trio, followed by the recommendations
         * view model factory and the navigator.
         */
        @Override
        public void inject(RecommendationsActivity recommendationsActivity) {
            injectRecommendationsActivity(recommendationsActivity);
        }

        @Override
        public void inject(MessageTypeSelectorActivity messageTypeSelectorActivity) {
            injectMessageTypeSelectorActivity(messageTypeSelectorActivity);
        }

        /**
         * CreateMessageActivity gets only the action-bar pair plus a view model factory.
         */
        @Override
        public void inject(CreateMessageActivity createMessageActivity) {
            injectCreateMessageActivity(createMessageActivity);
        }

        @Override
        public void inject(ComposeKanaActivity composeKanaActivity) {
            injectComposeKanaActivity(composeKanaActivity);
        }

        @Override
        public void inject(ComposeEpicActivity composeEpicActivity) {
            injectComposeEpicActivity(composeEpicActivity);
        }

        @Override
        public void inject(FasterWaysToGetCareActivity fasterWaysToGetCareActivity) {
            injectFasterWaysToGetCareActivity(fasterWaysToGetCareActivity);
        }

        @Override
        public void inject(ComposeKanaFragment composeKanaFragment) {
            injectComposeKanaView(composeKanaFragment);
        }

        @Override
        public void inject(ComposeEpicFragment composeEpicFragment) {
            injectComposeEpicFragment(composeEpicFragment);
        }

        /**
         * ComposeEpicDialog is served by injectComposeEpicView. Despite the similar names, it is
         * not the ComposeEpicFragment helper.
         */
        @Override
        public void inject(ComposeEpicDialog composeEpicDialog) {
            injectComposeEpicView(composeEpicDialog);
        }

        @Override
        public void inject(ComposeCategorySubcategoryActivity composeCategorySubcategoryActivity) {
            injectComposeCategorySubcategoryActivity(composeCategorySubcategoryActivity);
        }

        /**
         * No members are set on this fragment here. The call returns without touching the
         * instance.
         */
        @Override
        public void inject(NoEntitlementFragment noEntitlementFragment) {
        }

        /**
         * As with NoEntitlementFragment, the row view receives nothing from this component.
         */
        @Override
        public void inject(MessageRowView messageRowView) {
        }

        @Override
        public void inject(MessageCenterMailboxFragment messageCenterMailboxFragment) {
            injectMessageCenterMailboxView(messageCenterMailboxFragment);
        }

        /**
         * The sent, draft and inbox list activities each have their own helper; they differ in
         * whether the base-activity fields are set.
         */
        @Override
        public void inject(SentMessagesListActivity sentMessagesListActivity) {
            injectSentMessagesListActivity(sentMessagesListActivity);
        }

        @Override
        public void inject(DraftMessagesListActivity draftMessagesListActivity) {
            injectDraftMessagesListActivity(draftMessagesListActivity);
        }

        @Override
        public void inject(InboxMessagesListActivity inboxMessagesListActivity) {
            injectInboxMessagesListActivity(inboxMessagesListActivity);
        }

        /**
         * Goes to the only helper that reads myChartComponent.
         */
        @Override
        public void inject(MessageMyChartNavigationActivity messageMyChartNavigationActivity) {
            injectMessageMyChartNavigationActivity(messageMyChartNavigationActivity);
        }

        /**
         * Overload for the presentation.fragment CreateMessageFragment, written with its full name
         * to keep it apart from the imported createmessage.view class. It is served by
         * injectMessagesFragment, which sets more fields than any other helper.
         */
        @Override
        public void inject(org.kp.m.messages.presentation.fragment.CreateMessageFragment messageComposeFragment) {
            injectMessagesFragment(messageComposeFragment);
        }

        @Override
        public void inject(DraftMessageFragment draftMessageFragment) {
            injectDraftMessageView(draftMessageFragment);
        }

        /**
         * Base-activity fields are set first through AppBaseActivityMembersInjector: a
         * UserSessionService from sessionUtil(), the core session manager, and the build
         * configuration. Then the screen's own injector sets the view model factory and navigator.
         * A new view model map is built for this call.
         */
        public final RecommendationsActivity injectRecommendationsActivity(RecommendationsActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            RecommendationsInjector.injectViewModelFactory(instance, viewModelFactory());
            RecommendationsInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Uses the KPActionBarActivityInjector pair (build configuration and session manager)
         * instead of the AppBase trio, so sessionUtil() is not called. The screen's own injector
         * then adds the logger, view model factory and navigator.
         */
        public final ReplyToMessageActivity injectReplyToMessageActivity(ReplyToMessageActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            ReplyToMessageActivityInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            ReplyToMessageActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            ReplyToMessageActivityInjector.injectMNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * AppBase trio, then logger, view model factory and navigator through
         * SentMessagesListInjector. The view models this screen can obtain include
         * NewSendMessageViewModel, which is backed by the shared inbox use case.
         */
        public final SentMessagesListActivity injectSentMessagesListActivity(SentMessagesListActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            SentMessagesListInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            SentMessagesListInjector.injectViewModelFactory(instance, viewModelFactory());
            SentMessagesListInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Maps each view model class to the provider that builds it, and is handed to
         * ViewModelFactory2 by viewModelFactory(). A new map is built on every call, but its
         * values are the shared provider fields, so only the map object differs between calls.
         */
        public final Map viewModelMap() {
            // The size hint of 20 equals the number of entries put here. Several value fields are
            // named differently from their key (SubjectSelectionViewModel maps to
            // createMessageTemplateViewModelProvider, and LearnMoreViewModel to
            // draftViewModelProvider), so go by the key class when adding or changing an entry,
            // and keep the hint equal to the count.
            return MapBuilder.newMapBuilder(20)
                    .put(CreateMessageViewModel.class, createMessageViewModelProvider)
                    .put(SubjectSelectionViewModel.class, createMessageTemplateViewModelProvider)
                    .put(MessageListViewModel.class, messageListViewModelProvider)
                    .put(MessageInboxViewModel.class, messageInboxViewModelProvider)
                    .put(ReplyMessageViewModel.class, replyMessageViewModelProvider)
                    .put(CategoryViewModel.class, categoriesViewModelProvider)
                    .put(SubCategoryViewModel.class, categoriesSubViewModelProvider)
                    .put(RecommendationsViewModel.class, recommendationsViewModelProvider)
                    .put(MessageTypeViewModel.class, messageTypeSelectorViewModelProvider)
                    .put(FasterWaysToGetCareViewModel.class, fasterWaysViewModelProvider)
                    .put(ComposeKanaViewModel.class, composeKanaViewModelProvider)
                    .put(ComposeEpicViewModel.class, composeEpicViewModelProvider)
                    .put(ComposeEpicSenderViewModel.class, composeEpicLViewModelProvider)
                    .put(ComposeEpicMessageViewModel.class, composeEpicHViewModelProvider)
                    .put(KanaMessageReasonsViewModel.class, composeKanaIViewModelProvider)
                    .put(MessageCenterMailboxViewModel.class, messageCenterViewModelProvider)
                    .put(NewInboxMessageViewModel.class, newInboxViewModelProvider)
                    .put(NewSendMessageViewModel.class, sendMessageViewModelProvider)
                    .put(NewDraftMessageViewModel.class, draftMessageViewModelProvider)
                    .put(LearnMoreViewModel.class, draftViewModelProvider)
                    .build();
        }

        /**
         * Sets eight fields: build configuration, view model factory, the disclaimer store from
         * messagesSettingsPreference(), navigator, logger, Qualtrics provider, an
         * InAppRatingManager and the app flow. The rating manager is constructed with new on each
         * call, so every injected fragment gets its own.
         */
        public final org.kp.m.messages.presentation.fragment.CreateMessageFragment injectMessagesFragment(org.kp.m.messages.presentation.fragment.CreateMessageFragment instance) {
            MessageComposeFragmentInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MessageComposeFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            MessageComposeFragmentInjector.injectMMessagesSettingsSharedPreference(instance, messagesSettingsPreference());
            MessageComposeFragmentInjector.injectMNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            MessageComposeFragmentInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            MessageComposeFragmentInjector.injectQualtricsProvider(instance, checkNotNullFromComponent(qualtricsComponent.providesQualtrics()));
            MessageComposeFragmentInjector.injectInAppRatingManager(instance, inAppRatingManager());
            MessageComposeFragmentInjector.injectMAppFlow(instance, checkNotNullFromComponent(coreComponent.providesAppFlow()));

            return instance;
        }

        /**
         * Only DraftMessagesListInjector is used: view model factory, navigator and logger. No
         * base-activity session or build configuration fields are set here, unlike the inbox and
         * sent list activities.
         */
        public final DraftMessagesListActivity injectDraftMessagesListActivity(DraftMessagesListActivity instance) {
            DraftMessagesListInjector.injectViewModelFactory(instance, viewModelFactory());
            DraftMessagesListInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DraftMessagesListInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Sets the view model factory, build configuration, logger and session manager. Compared
         * with the Epic dialog, this adds a logger.
         */
        public final ComposeEpicFragment injectComposeEpicFragment(ComposeEpicFragment instance) {
            ComposeEpicFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            ComposeEpicFragmentMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ComposeEpicFragmentMembersInjector.injectKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            ComposeEpicFragmentMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * Only the KPActionBarActivityInjector pair is set: build configuration and session
         * manager. No view model factory, navigator or logger is injected for this type.
         */
        public final MessagesBaseActivity injectMessagesBaseActivity(MessagesBaseActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * The action-bar pair plus a view model factory. No navigator or logger is set.
         */
        public final CreateMessageActivity injectCreateMessageActivity(CreateMessageActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            CreateMessageActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * AppBase trio first, then the Kana screen's view model factory and navigator. It follows
         * the same pattern as the Epic and category/subcategory activities below.
         */
        public final ComposeKanaActivity injectComposeKanaActivity(ComposeKanaActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ComposeKanaActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            ComposeKanaActivityMembersInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Mirrors injectComposeKanaActivity, but uses ComposeEpicActivityMembersInjector for the
         * screen-specific fields.
         */
        public final ComposeEpicActivity injectComposeEpicActivity(ComposeEpicActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ComposeEpicActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            ComposeEpicActivityMembersInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Same pattern again: AppBase trio, then view model factory and navigator through
         * ComposeCategorySubcategoryInjector.
         */
        public final ComposeCategorySubcategoryActivity injectComposeCategorySubcategoryActivity(ComposeCategorySubcategoryActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ComposeCategorySubcategoryInjector.injectViewModelFactory(instance, viewModelFactory());
            ComposeCategorySubcategoryInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * The dialog gets a view model factory, build configuration and session manager, but no
         * logger.
         */
        public final ComposeEpicDialog injectComposeEpicView(ComposeEpicDialog instance) {
            ComposeEpicDialogMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            ComposeEpicDialogMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ComposeEpicDialogMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * Logger, view model factory and navigator. The mailbox view model reached through the
         * factory is wired from messageCenterViewModelProvider in initialize.
         */
        public final MessageCenterMailboxFragment injectMessageCenterMailboxView(MessageCenterMailboxFragment instance) {
            MessageCenterMailboxInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            MessageCenterMailboxInjector.injectViewModelFactory(instance, viewModelFactory());
            MessageCenterMailboxInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Only the view model factory and navigator are set. No session, logger or build
         * configuration fields are given to this activity.
         */
        public final FasterWaysToGetCareActivity injectFasterWaysToGetCareActivity(FasterWaysToGetCareActivity instance) {
            FasterWaysToGetCareInjector.injectViewModelFactory(instance, viewModelFactory());
            FasterWaysToGetCareInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * AppBase trio, then view model factory, navigator and logger. This is the same set as the
         * sent-messages list.
         */
        public final InboxMessagesListActivity injectInboxMessagesListActivity(InboxMessagesListActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            InboxMessagesListInjector.injectViewModelFactory(instance, viewModelFactory());
            InboxMessagesListInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            InboxMessagesListInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Same three fields as the Epic dialog: view model factory, build configuration and
         * session manager.
         */
        public final ComposeKanaFragment injectComposeKanaView(ComposeKanaFragment instance) {
            ComposeKanaFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            ComposeKanaFragmentMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ComposeKanaFragmentMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * No view model factory here. The screen's own injector sets only the build configuration
         * and logger.
         */
        public final MessageAttachmentDownloadActivity injectMessageAttachmentDownloadActivity(MessageAttachmentDownloadActivity instance) {
            MessageAttachmentDownloadActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MessageAttachmentDownloadActivityInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Serves CategoriesFragment through CategoriesInjector. Compare injectCategoriesFragment,
         * which serves CategoryListFragment with SubCategoriesInjector.
         */
        public final CategoriesFragment injectCategoriesView(CategoriesFragment instance) {
            CategoriesInjector.injectViewModelFactory(instance, viewModelFactory());
            CategoriesInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            CategoriesInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * The action-bar pair plus a logger from the screen's own injector. No view model factory
         * is set.
         */
        public final MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            MessageDetailActivityInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Sets only the view model factory. Nothing else is injected into this fragment.
         */
        public final DraftMessageFragment injectDraftMessageView(DraftMessageFragment instance) {
            DraftMessageInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * The only helper that reads myChartComponent. After the AppBase trio and the navigator,
         * it sets the MyChart feature manager.
         */
        public final MessageMyChartNavigationActivity injectMessageMyChartNavigationActivity(MessageMyChartNavigationActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MessageMyChartNavigationActivityInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            MessageMyChartNavigationActivityInjector.injectMKPMyChartFeatureManager(instance, checkNotNullFromComponent(myChartComponent.provideMyChartFeatureManager()));
            return instance;
        }

        /**
         * Three injector layers run in turn. First the action-bar pair, then
         * KpWebViewActivityInjector (feature access manager and logger), then the screen's own
         * injector.
         */
        public final MessageQuestionnaireActivity injectMessageQuestionnaireActivity(MessageQuestionnaireActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            // The screen's own logger field is set through a separate provideLogger call from the
            // one used for the web-view layer's logger field above.
            MessageQuestionnaireActivityInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Build configuration, Qualtrics provider and logger. This is one of the two helpers that
         * read qualtricsComponent; the other is injectMessagesFragment.
         */
        public final MessageSendFragment injectQualtricsFragment(MessageSendFragment instance) {
            MessageSendFragmentInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MessageSendFragmentInjector.injectQualtricsProvider(instance, checkNotNullFromComponent(qualtricsComponent.providesQualtrics()));
            MessageSendFragmentInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Sets build configuration, navigator, the entitlements manager from
         * providesEntitlementManager, a MobileConfig and a logger. It is the only caller of
         * mobileConfig().
         */
        public final MessageDetailFragment injectEntitlementsFragment(MessageDetailFragment instance) {
            MessageDetailFragmentInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MessageDetailFragmentInjector.injectMNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            MessageDetailFragmentInjector.injectMEntitlementsManager(instance, checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            MessageDetailFragmentInjector.injectMMobileConfig(instance, mobileConfig());
            MessageDetailFragmentInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Serves CategoryListFragment through SubCategoriesInjector, with view model factory,
         * build configuration and session manager.
         */
        public final CategoryListFragment injectCategoriesFragment(CategoryListFragment instance) {
            SubCategoriesInjector.injectViewModelFactory(instance, viewModelFactory());
            SubCategoriesInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            SubCategoriesInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * Serves the createmessage.view CreateMessageFragment with view model factory, build
         * configuration and session manager. The presentation.fragment type of the same name is
         * handled by injectMessagesFragment.
         */
        public final CreateMessageFragment injectCreateMessageView(CreateMessageFragment instance) {
            CreateMessageInjector.injectViewModelFactory(instance, viewModelFactory());
            CreateMessageInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            CreateMessageInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * AppBase trio, then view model factory and navigator. The MessageTypeViewModel behind the
         * factory reads entitlements, feature toggles, analytics and the core session manager.
         */
        public final MessageTypeSelectorActivity injectMessageTypeSelectorActivity(MessageTypeSelectorActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MessageTypeSelectorInjector.injectViewModelFactory(instance, viewModelFactory());
            MessageTypeSelectorInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Raw Provider fields, all assigned in initialize and null until then. Because each create
         * call receives whatever the fields hold at that moment, a field must be assigned on an
         * earlier line than any line that passes it on.
         */
        public Provider analyticsManagerProvider;
        /**
         * Despite its name, this holds the provider returned by
         * MessagesSettingsSharedPreferenceFactory.create(applicationProvider).
         */
        public Provider applicationContextProvider;
        public Provider applicationProvider;
        public Provider remoteApiExecutorProvider;
        /**
         * Comes from commonsModule through ProvideSessionManagerFactory, not from CoreComponent.
         * Factories that take a kp session manager receive this one.
         */
        public Provider kpSessionManagerProvider;
        public Provider buildConfigurationProvider;
        public Provider createMessageRepositoryProvider;
        public Provider killSwitchProvider;
        public Provider entitlementManagerProvider;
        public Provider kaiserDeviceLogProvider;
        /**
         * Wraps coreComponent.provideSessionManager() through SessionManagerProvider. It is a
         * second session source, separate from kpSessionManagerProvider.
         */
        public Provider sessionManagerUseCaseProvider;
        public Provider createMessageUseCaseProvider;
        /**
         * Holds the KPMobileConfigFactory provider, whatever the field name suggests.
         */
        public Provider messagesModuleProvider;
        /**
         * Holds the AEM repository provider from AemRepositoryFactory.
         */
        public Provider messagesSettingsModuleProvider;
        public Provider featureToggleProvider;
        public Provider messagesRemoteRepositoryProvider;
        public Provider gsonProvider;
        public Provider messagesNavigationProvider;
        public Provider messagesRemoteUseCaseProvider;
        public Provider messagesUseCaseFactoryProvider;
        public Provider aemContentPreferenceProvider;
        /**
         * These four fields lack the Provider suffix but hold providers, like the rest.
         */
        public Provider draftMessageRepository;
        public Provider draftMessageUseCase;
        public Provider composeEpicRepository;
        public Provider composeEpicUseCase;
        public Provider traceManagerProvider;
        public Provider createMessageViewModelProvider;
        public Provider createMessageTemplateViewModelProvider;
        public Provider featureAccessManagerProvider;
        public Provider messageListUseCaseProvider;
        public Provider messageListViewModelProvider;
        public Provider messageInboxViewModelProvider;
        public Provider messageListRepositoryProvider;
        public Provider messageRepositoryProvider;
        public Provider replyMessageViewModelProvider;
        public Provider categoriesViewModelProvider;
        public Provider categoriesSubViewModelProvider;
        public Provider recommendationsViewModelProvider;
        public Provider messageTypeSelectorViewModelProvider;
        public Provider fasterWaysViewModelProvider;
        public Provider composeEpicMessageUseCaseProvider;
        public Provider composeKanaViewModelProvider;
        public Provider composeEpicViewModelProvider;
        public Provider messagesRepositoryProvider;
        public Provider messagesUseCaseProvider;
        public Provider composeEpicLViewModelProvider;
        public Provider composeEpicHViewModelProvider;
        public Provider composeKanaIViewModelProvider;
        public Provider messageCenterMailboxRepositoryProvider;
        public Provider messageCenterDatabaseProvider;
        public Provider messageCenterLocalRepositoryProvider;
        public Provider messageCenterUseCaseProvider;
        public Provider messageCenterViewModelProvider;
        public Provider inboxLocalRepositoryProvider;
        public Provider inboxUseCaseProvider;
        public Provider newInboxViewModelProvider;
        public Provider sendMessageViewModelProvider;
        public Provider draftMessageViewModelProvider;
        public Provider draftViewModelProvider;

        /**
         * Looks up the application context from CoreComponent and hands it to
         * MessagesSettingsSharedPreferenceFactory on every call. Only injectMessagesFragment uses
         * the result.
         */
        public final MessageDisclaimerStore messagesSettingsPreference() {
            return MessagesSettingsSharedPreferenceFactory.providesMessagesSettingsSharedPreference(checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        /**
         * Asks KPMobileConfigFactory for a MobileConfig built with the core logger, once per call.
         */
        public final MobileConfig mobileConfig() {
            return KPMobileConfigFactory.provideKPMobileConfig(checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Combines the SessionModule's own session manager with CoreComponent's session manager
         * and logger. Every helper that uses AppBaseActivityMembersInjector calls this, once per
         * injection.
         */
        public final UserSessionService sessionUtil() {
            return SessionUtilFactory.provideSessionUtil(commonsModule, ProvideSessionManagerFactory.providesKpSessionManager(commonsModule),
                    checkNotNullFromComponent (coreComponent.provideSessionManager()), checkNotNullFromComponent (coreComponent.provideLogger()));
        }

        /**
         * Passes a newly built view model map to ViewModelFactoryModule on each call. The
         * providers inside that map are the shared fields from initialize.
         */
        public final ViewModelFactory2 viewModelFactory() {
            return ViewModelFactoryModule.providesViewModelFactory (viewModelMap());
        }

        /**
         * Constructs a new InAppRatingManager on every call from the logger,
         * PlatformConfigFactory's config, the core context and the trace manager. It uses
         * provideContext, not the providesApplicationContext that other helpers use.
         */
        public final InAppRatingManager inAppRatingManager() {
            return new InAppRatingManager(checkNotNullFromComponent(coreComponent.provideLogger()),
                    PlatformConfigFactory.providesPlatformConfig(), checkNotNullFromComponent(coreComponent.provideContext()),
                    checkNotNullFromComponent(coreComponent.providesTraceManager()));
        }

        // Builds the provider graph behind the view model map.
        @SuppressWarnings("unchecked")
        public final void initialize(final SessionModule commonsModule, final CoreComponent coreComponent, final MyChartComponent myChartComponent,
                                final NavigationComponent navigationComponent, final QualtricsComponent qualtricsComponent) {
            // Order matters throughout this method. Each core-backed wrapper constructed here only
            // stores the component, so nothing is asked of CoreComponent until a get call.
            this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponent);
            this.applicationProvider = new ApplicationProvider(coreComponent);
            // Depends on applicationProvider from the line above, which has to be assigned first.
            this.applicationContextProvider = MessagesSettingsSharedPreferenceFactory.create(applicationProvider);
            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponent);
            // Session manager built from commonsModule. Later factories receive it as their kp
            // session manager argument, while sessionManagerUseCaseProvider carries the core one.
            this.kpSessionManagerProvider = ProvideSessionManagerFactory.create(commonsModule);
            this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponent);
            // The first repository in the chain. It needs the executor, the module session manager
            // and the build configuration, all assigned just above.
            this.createMessageRepositoryProvider = CreateMessageRemoteRepositoryFactory.create(remoteApiExecutorProvider, kpSessionManagerProvider, buildConfigurationProvider);
            this.killSwitchProvider = new KillSwitchProvider(coreComponent);
            this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponent);
            this.kaiserDeviceLogProvider = new KaiserDeviceLogProvider(coreComponent);
            this.sessionManagerUseCaseProvider = new SessionManagerProvider(coreComponent);
            // Holds the KPMobileConfigFactory provider over the logger and feeds the AEM
            // repository on the next line.
            this.messagesModuleProvider = KPMobileConfigFactory.create(kaiserDeviceLogProvider);
            // The AEM repository provider. It is later passed to both the create-message use case
            // and the mailbox use case.
            this.messagesSettingsModuleProvider = AemRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerUseCaseProvider, buildConfigurationProvider, messagesModuleProvider, kaiserDeviceLogProvider);
            // Besides the repository, this use case receives inline static factory providers and
            // its own MessagesSettingsSharedPreferenceFactory provider. The create-message,
            // category, subcategory, recommendations and faster-ways view models all share this
            // provider.
            this.createMessageUseCaseProvider = CreateMessageUseCaseFactory.create(createMessageRepositoryProvider, RecipientLocalRepositoryFactory.create(), MessagesSingletonFactory.create(), kpSessionManagerProvider, killSwitchProvider, entitlementManagerProvider, kaiserDeviceLogProvider, messagesSettingsModuleProvider, MessagesSettingsSharedPreferenceFactory.create(applicationProvider));
            this.featureToggleProvider = new FeatureToggleManagerProvider(coreComponent);
            this.messagesRemoteRepositoryProvider = MessagesRemoteFactory.create(remoteApiExecutorProvider, sessionManagerUseCaseProvider, buildConfigurationProvider, kaiserDeviceLogProvider);
            this.gsonProvider = new GsonProvider(coreComponent);
            // Holds the MessagesModuleFactory provider. It is passed on as the navigation argument
            // to the remote repository, list, mailbox and create-message factories.
            this.messagesNavigationProvider = MessagesModuleFactory.create(kaiserDeviceLogProvider);
            // Holds the MessageRemoteRepositoryFactory provider, and needs gsonProvider from two
            // lines above.
            this.messagesRemoteUseCaseProvider = MessageRemoteRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerUseCaseProvider, buildConfigurationProvider, kaiserDeviceLogProvider, gsonProvider, kpSessionManagerProvider, messagesNavigationProvider);
            // A shared use case provider consumed by the create, reply, mailbox, new inbox, sent
            // and new draft view models, and by the LearnMore entry.
            this.messagesUseCaseFactoryProvider = MessagesUseCaseFactory.create(entitlementManagerProvider, featureToggleProvider, messagesRemoteRepositoryProvider, kaiserDeviceLogProvider, messagesRemoteUseCaseProvider, MessagesAppConfigRepositoryFactory.create(), MessagesSingletonFactory.create(), kpSessionManagerProvider);
            this.aemContentPreferenceProvider = new AemContentPreferenceProvider(coreComponent);
            // The draft data source is built before composeEpicUseCase, which takes it as a second
            // repository.
            this.draftMessageRepository = DraftMessageRemoteDataSourceFactory.create(remoteApiExecutorProvider, sessionManagerUseCaseProvider, buildConfigurationProvider);
            this.draftMessageUseCase = MessageDraftUseCaseFactory.create(draftMessageRepository, kaiserDeviceLogProvider);
            this.composeEpicRepository = ComposeEpicRemoteRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerUseCaseProvider, buildConfigurationProvider, kaiserDeviceLogProvider);
            // Combines the Epic remote repository, the draft data source, the logger, build
            // configuration and core session manager with a local repository provider built
            // inline.
            this.composeEpicUseCase = ComposeEpicUseCaseFactory.create(composeEpicRepository, draftMessageRepository, kaiserDeviceLogProvider, buildConfigurationProvider, sessionManagerUseCaseProvider, ComposeEpicLocalRepositoryFactory.create());
            this.traceManagerProvider = new TraceManagerProvider(coreComponent);
            // The view model provider with the most arguments, fifteen. It depends on
            // traceManagerProvider, assigned on the line just above.
            this.createMessageViewModelProvider = CreateMessageViewModelFactory.create(analyticsManagerProvider, applicationContextProvider, createMessageUseCaseProvider, messagesUseCaseFactoryProvider, aemContentPreferenceProvider, kaiserDeviceLogProvider, entitlementManagerProvider, featureToggleProvider, composeEpicUseCase, draftMessageUseCase, kpSessionManagerProvider, messagesNavigationProvider, MessagesSingletonFactory.create(), buildConfigurationProvider, traceManagerProvider);
            // Registered under SubjectSelectionViewModel in the view model map. It needs only
            // analytics and the logger.
            this.createMessageTemplateViewModelProvider = MessageSubjectsViewModelFactory.create(analyticsManagerProvider, kaiserDeviceLogProvider);
            this.featureAccessManagerProvider = new FeatureAccessManagerProvider(coreComponent);
            // Needs featureAccessManagerProvider from the line above, along with the kill switch,
            // entitlements, navigation and AEM content providers.
            this.messageListUseCaseProvider = MessageListUseCaseFactory.create(killSwitchProvider, entitlementManagerProvider, featureAccessManagerProvider, messagesNavigationProvider, aemContentPreferenceProvider, MessagesSingletonFactory.create());
            this.messageListViewModelProvider = MessageListViewModelFactory.create(messageListUseCaseProvider, analyticsManagerProvider, kaiserDeviceLogProvider);
            // The inbox view model is built from the same list use case provider as the list view
            // model above.
            this.messageInboxViewModelProvider = MessageInboxViewModelFactory.create(messageListUseCaseProvider);
            // messageListRepositoryProvider holds the reply remote repository, and
            // messageRepositoryProvider on the next line holds the reply use case built from it.
            this.messageListRepositoryProvider = ReplyMessageRemoteRepositoryFactory.create(remoteApiExecutorProvider, kpSessionManagerProvider, buildConfigurationProvider);
            this.messageRepositoryProvider = ReplyMessageUseCaseFactory.create(messageListRepositoryProvider, MessagesSingletonFactory.create(), kpSessionManagerProvider);
            this.replyMessageViewModelProvider = ReplyMessageViewModelFactory.create(messageRepositoryProvider, applicationContextProvider, MessagesSingletonFactory.create(), kpSessionManagerProvider, aemContentPreferenceProvider, kaiserDeviceLogProvider, messagesUseCaseFactoryProvider, analyticsManagerProvider, draftMessageUseCase);
            // The category and subcategory view models take the same create-message use case and
            // logger, differing only in their factory.
            this.categoriesViewModelProvider = CategoryViewModelFactory.create(createMessageUseCaseProvider, kaiserDeviceLogProvider);
            this.categoriesSubViewModelProvider = SubCategoryViewModelFactory.create(createMessageUseCaseProvider, kaiserDeviceLogProvider);
            this.recommendationsViewModelProvider = RecommendationsViewModelFactory.create(createMessageUseCaseProvider, analyticsManagerProvider, kaiserDeviceLogProvider);
            this.messageTypeSelectorViewModelProvider = MessageTypeViewModelFactory.create(entitlementManagerProvider, featureToggleProvider, analyticsManagerProvider, sessionManagerUseCaseProvider);
            this.fasterWaysViewModelProvider = FasterWaysToGetCareViewModelFactory.create(createMessageUseCaseProvider, analyticsManagerProvider, kaiserDeviceLogProvider);
            // Built from the AEM content provider alone. It feeds only the Kana compose view
            // model.
            this.composeEpicMessageUseCaseProvider = ComposeEpicMessageUseCaseFactory.create(aemContentPreferenceProvider);
            this.composeKanaViewModelProvider = ComposeKanaViewModelFactory.create(composeEpicMessageUseCaseProvider, applicationContextProvider, kaiserDeviceLogProvider);
            // This view model takes only the core session manager and a MessagesSingletonFactory
            // provider.
            this.composeEpicViewModelProvider = ComposeEpicViewModelFactory.create(sessionManagerUseCaseProvider, MessagesSingletonFactory.create());
            // Holds the Epic remote repository. The Kana message use case built from it next is
            // the one the Epic sender and receiver view models use.
            this.messagesRepositoryProvider = EpicMessageRemoteRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerUseCaseProvider, buildConfigurationProvider);
            this.messagesUseCaseProvider = ComposeKanaMessageUseCaseFactory.create(messagesRepositoryProvider, MessagesSingletonFactory.create(), entitlementManagerProvider, kpSessionManagerProvider);
            this.composeEpicLViewModelProvider = EpicMessageSenderViewModelFactory.create(kaiserDeviceLogProvider, messagesUseCaseProvider);
            this.composeEpicHViewModelProvider = EpicMessageReceiverViewModelFactory.create(kaiserDeviceLogProvider, messagesUseCaseProvider, MessagesSingletonFactory.create());
            // Registered under KanaMessageReasonsViewModel. It is built only from analytics and
            // the logger.
            this.composeKanaIViewModelProvider = KanaMessageReasonsViewModelFactory.create(analyticsManagerProvider, kaiserDeviceLogProvider);
            // The mailbox remote data source. The inbox use case further down reuses it.
            this.messageCenterMailboxRepositoryProvider = MailboxRemoteDataSourceFactory.create(remoteApiExecutorProvider, sessionManagerUseCaseProvider, buildConfigurationProvider);
            // Holds MessageCentrePreferencesFactory's provider over the Application, which the
            // mailbox preferences provider then wraps.
            this.messageCenterDatabaseProvider = MessageCentrePreferencesFactory.create(applicationProvider);
            this.messageCenterLocalRepositoryProvider = MailboxPreferencesFactory.create(messageCenterDatabaseProvider);
            // Gathers kill switch, entitlements, feature access, navigation, AEM content, the
            // mailbox remote and local sources, the module session manager, the AEM repository and
            // the logger.
            this.messageCenterUseCaseProvider = MessageCenterMailboxUseCaseFactory.create(MessagesSingletonFactory.create(), killSwitchProvider, entitlementManagerProvider, featureAccessManagerProvider, messagesNavigationProvider,  aemContentPreferenceProvider, messageCenterMailboxRepositoryProvider, messageCenterLocalRepositoryProvider, kpSessionManagerProvider, messagesSettingsModuleProvider, kaiserDeviceLogProvider);
            // The mailbox view model provider, which also receives the shared messages use case
            // and the draft use case.
            this.messageCenterViewModelProvider = MessageCenterMailboxViewModelFactory.create(sessionManagerUseCaseProvider, kaiserDeviceLogProvider, messageCenterUseCaseProvider, analyticsManagerProvider,  MessagesSingletonFactory.create(), messagesUseCaseFactoryProvider, draftMessageUseCase, applicationContextProvider, killSwitchProvider);
            // The inbox use case pairs this local source with the mailbox remote data source.
            this.inboxLocalRepositoryProvider = MailboxLocalDataSourceFactory.create(kaiserDeviceLogProvider, kpSessionManagerProvider, MessagesSingletonFactory.create());
            this.inboxUseCaseProvider = InboxUseCaseFactory.create(inboxLocalRepositoryProvider, messageCenterMailboxRepositoryProvider);
            // The new inbox and sent view models are built from identical argument lists,
            // including the same inbox use case.
            this.newInboxViewModelProvider = NewInboxMessageViewModelFactory.create(sessionManagerUseCaseProvider, kaiserDeviceLogProvider, inboxUseCaseProvider, analyticsManagerProvider,  MessagesSingletonFactory.create(), buildConfigurationProvider, entitlementManagerProvider, messagesUseCaseFactoryProvider);
            this.sendMessageViewModelProvider = NewSendMessageViewModelFactory.create(sessionManagerUseCaseProvider, kaiserDeviceLogProvider, inboxUseCaseProvider, analyticsManagerProvider,  MessagesSingletonFactory.create(), buildConfigurationProvider, entitlementManagerProvider, messagesUseCaseFactoryProvider);
            this.draftMessageViewModelProvider = NewDraftMessageViewModelFactory.create(draftMessageUseCase, kaiserDeviceLogProvider, sessionManagerUseCaseProvider, analyticsManagerProvider, messagesUseCaseFactoryProvider);
            // Holds the MyChartTransitionViewModelFactory provider, registered under
            // LearnMoreViewModel in the view model map.
            this.draftViewModelProvider = MyChartTransitionViewModelFactory.create(messagesUseCaseFactoryProvider);
        }

        /**
         * Each wrapper class below keeps the CoreComponent and asks it again on every get, with no
         * caching here. checkNotNullFromComponent turns a null from the component into a
         * NullPointerException when get is called, not when the graph is built.
         */
        public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager2> {
            public final CoreComponent coreComponent;

            public AnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AnalyticsManager2 get() {
                return checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }
        }

        /**
         * Returns providesApplicationContext typed as Application. It feeds the shared-preference
         * and mailbox preference factories.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }
        }

        /**
         * Supplies the RequestExecutor passed to nine remote repository and data source factories
         * in initialize.
         */
        public static final class RemoteApiExecutorProvider implements Provider<RequestExecutor> {
            public final CoreComponent coreComponent;

            public RemoteApiExecutorProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public RequestExecutor get() {
                return checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
            }
        }

        /**
         * Build configuration wrapper, used by the remote factories and several view models.
         */
        public static final class BuildConfigurationProvider implements Provider<BuildConfiguration> {
            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                return checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }
        }

        /**
         * Kill switch wrapper, read by the create-message, list and mailbox use cases and by the
         * mailbox view model.
         */
        public static final class KillSwitchProvider implements Provider<KillSwitch> {
            public final CoreComponent coreComponent;

            public KillSwitchProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KillSwitch get() {
                return checkNotNullFromComponent(coreComponent.provideKillSwitch());
            }
        }

        /**
         * Entitlements wrapper. The same core method is also called directly by the
         * MessageDetailFragment helper.
         */
        public static final class EntitlementManagerProvider implements Provider<EntitlementRepository> {
            public final CoreComponent coreComponent;

            public EntitlementManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementRepository get() {
                return checkNotNullFromComponent(coreComponent.providesEntitlementManager());
            }
        }

        /**
         * Logger wrapper. It is passed to more factories in initialize than any other provider.
         */
        public static final class KaiserDeviceLogProvider implements Provider<KaiserDeviceLog> {
            public final CoreComponent coreComponent;

            public KaiserDeviceLogProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                return checkNotNullFromComponent(coreComponent.provideLogger());
            }
        }

        /**
         * Wraps the core session manager and becomes sessionManagerUseCaseProvider, separate from
         * the module-based kpSessionManagerProvider.
         */
        public static final class SessionManagerProvider implements Provider<UserSessionManager> {
            public final CoreComponent coreComponent;

            public SessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public UserSessionManager get() {
                return checkNotNullFromComponent(coreComponent.provideSessionManager());
            }
        }

        /**
         * Feature toggle wrapper, typed as FeatureOverrides, used by the messages use case and the
         * create-message and message-type view models.
         */
        public static final class FeatureToggleManagerProvider implements Provider<FeatureOverrides> {
            public final CoreComponent coreComponent;

            public FeatureToggleManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public FeatureOverrides get() {
                return checkNotNullFromComponent(coreComponent.provideFeatureToggleManager());
            }
        }

        /**
         * Gson wrapper; only the MessageRemoteRepositoryFactory provider receives it.
         */
        public static final class GsonProvider implements Provider<Gson> {
            public final CoreComponent coreComponent;

            public GsonProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Gson get() {
                return checkNotNullFromComponent(coreComponent.provideGson());
            }
        }

        /**
         * AEM content preference wrapper, used by list, mailbox, reply, create-message and Epic
         * message use cases or view models.
         */
        public static final class AemContentPreferenceProvider implements Provider<LocalAemContentPreferenceRepo> {
            public final CoreComponent coreComponent;

            public AemContentPreferenceProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public LocalAemContentPreferenceRepo get() {
                return checkNotNullFromComponent(coreComponent.providesAemContentPreference());
            }
        }

        /**
         * Trace manager wrapper; only the create-message view model provider receives it.
         */
        public static final class TraceManagerProvider implements Provider<TraceManager> {
            public final CoreComponent coreComponent;

            public TraceManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public TraceManager get() {
                return checkNotNullFromComponent(coreComponent.providesTraceManager());
            }
        }

        /**
         * Feature access wrapper, typed as AccessLevelProvider, read by the list and mailbox use
         * cases.
         */
        public static final class FeatureAccessManagerProvider implements Provider<AccessLevelProvider> {
            public final CoreComponent coreComponent;

            public FeatureAccessManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AccessLevelProvider get() {
                return checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
            }
        }
    }
}
