/*
 * Maps each messages screen to the object that launches it, so the navigation factories in this
 * package can fetch launchers from one shared module object. Every method takes no arguments and
 * returns the same object on each call. That object is either a screen class's Companion or a
 * navigator's INSTANCE. Nothing is built or cached here apart from the INSTANCE field itself.
 */
package org.kp.m.messages.di;

import org.kp.m.messages.composeepicmessage.view.ComposeEpicActivity;
import org.kp.m.messages.composekanamessage.view.ComposeKanaActivity;
import org.kp.m.messages.fasterwaystogetcare.view.FasterWaysToGetCareActivity;
import org.kp.m.messages.messagecentermailbox.view.MessageDetailNavigator;
import org.kp.m.messages.messagetypeselector.view.MessageTypeSelectorActivity;
import org.kp.m.messages.newDraftMessageFlow.view.DraftMessagesListActivity;
import org.kp.m.messages.newInboxMessageFlow.view.InboxMessagesListActivity;
import org.kp.m.messages.newSendMessageFlow.view.SentMessagesListActivity;
import org.kp.m.messages.presentation.activity.CreateMessageNavigator;
import org.kp.m.messages.presentation.activity.MessageMyChartNavigationActivity;
import org.kp.m.messages.presentation.activity.ReplyToMessageNavigator;
import org.kp.m.messages.recommendations.view.RecommendationsActivity;
import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Provides the navigation launchers of the messages screens.
 */
public final class MessagesNavigationModule {

    /**
     * Shared instance the factories call into. For example, LaunchDraftMessagesListScreenFactory
     * calls MessagesNavigationModule.INSTANCE.providesLaunchDraftMessagesListScreen().
     */
    public static final MessagesNavigationModule INSTANCE = new MessagesNavigationModule();

    public NavigationLauncher providesLaunchMessageDetailsScreen() {
        // Returns a standalone navigator object rather than an activity's Companion. The
        // create-message and reply entries follow the same pattern.
        return MessageDetailNavigator.INSTANCE;
    }

    public NavigationLauncher providesLaunchDraftMessagesListScreen() {
        // The list screens, like the selector, compose, recommendations and MyChart screens below,
        // return their activity's Companion. That Companion must therefore implement
        // NavigationLauncher for this to compile.
        return DraftMessagesListActivity.Companion;
    }

    public NavigationLauncher providesLaunchSentMessagesListScreen() {
        return SentMessagesListActivity.Companion;
    }

    public NavigationLauncher providesLaunchInboxMessagesListScreen() {
        return InboxMessagesListActivity.Companion;
    }

    public NavigationLauncher providesNavigationToCreateMessageScreen() {
        return CreateMessageNavigator.INSTANCE;
    }

    public NavigationLauncher providesNavigationToMessageTypeSelectorScreen() {
        return MessageTypeSelectorActivity.Companion;
    }

    public NavigationLauncher providesNavigationToComposeKanaScreen() {
        return ComposeKanaActivity.Companion;
    }

    public NavigationLauncher providesNavigationToComposeEpicScreen() {
        return ComposeEpicActivity.Companion;
    }

    public NavigationLauncher providesNavigationToFasterWaysToGetCareScreen() {
        return FasterWaysToGetCareActivity.Companion;
    }

    public NavigationLauncher providesNavigationToRecommendationsScreen() {
        return RecommendationsActivity.Companion;
    }

    public NavigationLauncher providesNavigationToReplyMessageScreen() {
        // Reply uses ReplyToMessageNavigator.INSTANCE, a different object from the create-message
        // navigator above.
        return ReplyToMessageNavigator.INSTANCE;
    }

    public NavigationLauncher providesNavigationToMyChartMessageScreen() {
        return MessageMyChartNavigationActivity.Companion;
    }
}
