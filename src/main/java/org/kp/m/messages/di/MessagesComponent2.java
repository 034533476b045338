/*
 * Declares the members-injection entry points for the message screens: each inject method takes
 * one activity, fragment, dialog or view and fills in its injected members. An implementing class
 * supplies the bodies. A caller must invoke the matching overload before reading any injected
 * member.
 */
package org.kp.m.messages.di;

import org.kp.m.messages.categories.view.CategoriesFragment;
import org.kp.m.messages.categories.view.CategoryListFragment;
import org.kp.m.messages.composecategorysubcategory.view.ComposeCategorySubcategoryActivity;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicActivity;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicDialog;
import org.kp.m.messages.composeepicmessage.view.ComposeEpicFragment;
import org.kp.m.messages.composekanamessage.view.ComposeKanaActivity;
import org.kp.m.messages.composekanamessage.view.ComposeKanaFragment;
import org.kp.m.messages.createmessage.view.CreateMessageFragment;
import org.kp.m.messages.fasterwaystogetcare.view.FasterWaysToGetCareActivity;
import org.kp.m.messages.messagecentermailbox.view.MessageCenterMailboxFragment;
import org.kp.m.messages.messagetypeselector.view.MessageTypeSelectorActivity;
import org.kp.m.messages.newDraftMessageFlow.view.DraftMessageFragment;
import org.kp.m.messages.newDraftMessageFlow.view.DraftMessagesListActivity;
import org.kp.m.messages.newInboxMessageFlow.view.InboxMessagesListActivity;
import org.kp.m.messages.newSendMessageFlow.view.SentMessagesListActivity;
import org.kp.m.messages.presentation.activity.CreateMessageActivity;
import org.kp.m.messages.presentation.activity.MessageAttachmentDownloadActivity;
import org.kp.m.messages.presentation.activity.MessageDetailActivity;
import org.kp.m.messages.presentation.activity.MessageMyChartNavigationActivity;
import org.kp.m.messages.presentation.activity.MessageQuestionnaireActivity;
import org.kp.m.messages.presentation.activity.MessagesBaseActivity;
import org.kp.m.messages.presentation.activity.ReplyToMessageActivity;
import org.kp.m.messages.presentation.customview.MessageRowView;
import org.kp.m.messages.presentation.fragment.MessageDetailFragment;
import org.kp.m.messages.presentation.fragment.MessageSendFragment;
import org.kp.m.messages.presentation.fragment.NoEntitlementFragment;
import org.kp.m.messages.recommendations.view.RecommendationsActivity;

public interface MessagesComponent2 {

    /**
     * Overloads are picked by the argument's compile-time type, so a subclass not listed here
     * binds to the overload of its nearest listed supertype.
     */
    void inject(CategoriesFragment categoriesFragment);

    void inject(CategoryListFragment categoryListFragment);

    void inject(ComposeCategorySubcategoryActivity composeCategorySubcategoryActivity);

    void inject(ComposeEpicActivity composeEpicActivity);

    void inject(ComposeEpicFragment composeEpicFragment);

    void inject(ComposeEpicDialog composeEpicDialog);

    void inject(ComposeKanaActivity composeKanaActivity);

    void inject(ComposeKanaFragment composeKanaFragment);

    /**
     * Two classes named CreateMessageFragment exist in different packages. This overload takes the
     * createmessage.view one imported above, while the presentation.fragment one is spelled out in
     * full further down.
     */
    void inject(CreateMessageFragment createMessageFragment);

    void inject(FasterWaysToGetCareActivity fasterWaysToGetCareActivity);

    void inject(MessageCenterMailboxFragment messageCenterMailboxFragment);

    void inject(MessageTypeSelectorActivity messageTypeSelectorActivity);

    void inject(DraftMessagesListActivity draftMessagesListActivity);

    void inject(DraftMessageFragment draftMessageFragment);

    void inject(InboxMessagesListActivity inboxMessagesListActivity);

    void inject(SentMessagesListActivity sentMessagesListActivity);

    void inject(CreateMessageActivity createMessageActivity);

    void inject(MessageAttachmentDownloadActivity messageAttachmentDownloadActivity);

    void inject(MessageDetailActivity messageDetailActivity);

    void inject(MessageMyChartNavigationActivity messageMyChartNavigationActivity);

    void inject(MessageQuestionnaireActivity messageQuestionnaireActivity);

    /**
     * A subclass passed through a MessagesBaseActivity reference reaches this overload rather than
     * its own.
     */
    void inject(MessagesBaseActivity messagesBaseActivity);

    void inject(ReplyToMessageActivity replyToMessageActivity);

    /**
     * Accepts a custom row view as well as activities and fragments.
     */
    void inject(MessageRowView messageRowView);

    void inject(MessageDetailFragment messageDetailFragment);

    void inject(MessageSendFragment messageSendFragment);

    void inject(NoEntitlementFragment noEntitlementFragment);

    /**
     * Fully qualified because the simple name CreateMessageFragment is already taken by the
     * createmessage.view import.
     */
    void inject(org.kp.m.messages.presentation.fragment.CreateMessageFragment createMessageFragment);

    void inject(RecommendationsActivity recommendationsActivity);
}
