/*
 * Displays one secure message: the header is bound at once from the Message passed in the fragment
 * arguments, and the full details are then requested through MessageDetailPresenter, with results
 * delivered to an rx Observer. On success the message is reloaded from the local messages content
 * provider and merged with the attributes, viewers and attachments from the MessageDetailResponse.
 * It is then rendered as a WebView body, an attachment list, questionnaire task rows and a list of
 * who has viewed it. The field message stays null until details load, and a null value is what
 * makes loadMessageDetails go to the network instead of rebinding. The process-wide WebView
 * CookieManager is filled with session cookies before each body load and emptied in onDestroy.
 * Calls run in lifecycle order: onAttach captures the host, onCreate injects and builds the
 * presenter, onCreateView finds views and creates the subscriber, and onResume starts loading.
 */
package org.kp.m.messages.presentation.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.agent.Dynatrace;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.config.WebURLInterceptRule;
import org.kp.m.commons.config.WebURLInterceptRuleAction;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.model.Attachment2;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.Viewer;
import org.kp.m.commons.model.alerts.AlertManager;
import org.kp.m.commons.provider.MessagesContract;
import org.kp.m.commons.util.ActionDialog;
import org.kp.m.commons.util.ClickableSpanWithData;
import org.kp.m.commons.util.CommonsUtil;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.SnackbarUtil;
import org.kp.m.commons.util.SpannableTextUtils;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.BaseFragment;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.app.messages.IMessageConstant;
import org.kp.app.messages.ImageFileCache;
import org.kp.app.messages.MessageStore;
import org.kp.app.messages.MessageTextUtils;
import org.kp.app.messages.MessagesModule;
import org.kp.m.messages.R;
import org.kp.app.messages.SystemType;
import org.kp.m.messages.data.http.GetMessageDetailsTask;
import org.kp.m.messages.data.model.MessageQuestionnaireInfo;
import org.kp.m.messages.data.model.bff.MessageDetailResponse;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.messages.presentation.MessageChangeListener;
import org.kp.m.messages.presentation.MessageQuestionnaireHelper;
import org.kp.m.messages.presentation.activity.MessageAttachmentDownloadActivity;
import org.kp.m.messages.presentation.activity.MessageDetailActivity;
import org.kp.m.messages.presentation.contract.AlertDialogView;
import org.kp.m.messages.presentation.presenter.MessageDetailPresenter;
import org.kp.m.messages.utils.MessageQuestionnaireParser;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.network.KpError;
import org.kp.m.network.CookieServiceImpl;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.SessionCookieStore;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This fragment shows information about a message.
 * It asks the presenter's getMessageDetails method for the message details.
 */
public class MessageDetailFragment extends BaseFragment implements IMessageConstant, AlertDialogView {

    /**
     * View references are looked up in onCreateView and stay null before it runs, so no binding
     * method below may be called earlier.
     */
    public TextView toTextView = null;
    public TextView fromTextView = null;
    public TextView titleTextView = null;
    public TextView timeTextView = null;
    public WebView bodyWebView = null;
    public TextView viewedTextView = null;
    public TextView notViewedTextView = null;
    public TextView viewersTextView = null;
    public TextView showViewersTextView = null;
    public LinearLayout mailAttachmentsLayout;
    public LinearLayout attachmentBodyLayout;
    public ConstraintLayout attachmentWarningSection = null;
    public TextView attachmentWarningContent = null;
    public View viewersDivider = null;

    // Question Navigation fields.
    public LinearLayout questionnaireLayout;

    /**
     * messageId and relationshipId together form the key for every local database read and write
     * in this fragment (message_id=? AND rel_id=?).
     */
    public String messageId = null;
    public String relationshipId = null;
    /**
     * Set from the message argument and defaulted to EPIC when absent; loadMessageDetails compares
     * it case-insensitively against "EPIC" to choose the SystemType.
     */
    public String systemName = null;
    public String messageType = null;
    /**
     * Null means details have not been loaded yet; loadMessageDetails fetches when it is null and
     * rebinds the cached object otherwise, and the request-code 210 result resets it to null to
     * force a refetch.
     */
    public Message message = null;
    public String folderType = null;
    /**
     * Boxed, but always assigned from Bundle.getBoolean in onCreateView, so unboxing it in
     * onResume does not see null.
     */
    public Boolean isCurrentMessage;
    /**
     * True when the argument message reports a positive attachment count; it picks the warning
     * text when the details contain no inline attachments.
     */
    public boolean hasAttachments = false;
    public GetMessageDetailsTask pendingTask = null;
    public MessageChangeListener messageListener = null;
    /**
     * Failure state from an attachment download, kept until processErrorInfo shows it; errorInfo
     * has priority over attachmentPreviewFailed and each is cleared once shown, so each dialog
     * appears only once.
     */
    public HttpError errorInfo = null;
    public boolean attachmentPreviewFailed = false;
    public File attachmentDir;
    /**
     * Whether the user has expanded the viewers list with the show/hide toggle; bindViewers
     * consults it to keep the viewed text in step after a rebind.
     */
    public boolean viewersShown = false;
    /**
     * Set once the schedule-appointment result has triggered a reload, so onResume does not start
     * a second load for the same return.
     */
    public boolean returnedFromActivity = false;
    public BaseActivity baseActivity;
    public rx.Observer messageSubscriber;
    public CookieManager cookieManager;
    /**
     * Loaded in the WebView whenever the body is empty or loading fails, so stale content is not
     * left on screen.
     */
    public String blankUrl = "about:blank";
    /**
     * Taken from the environment configuration on each body load and used both as the cookie URL
     * and the WebView base URL, so the cookies and any relative links resolve against the same
     * origin.
     */
    public String webBaseUrl;
    public MessageDetailPresenter presenter;
    @Inject
    public KaiserDeviceLog deviceLog;
    @Inject
    public BuildConfiguration environmentConfiguration;
    @Inject
    public MobileConfig interceptRuleManager;
    @Inject
    public EntitlementRepository entitlementManager;
    public MessagesComponent2 messagesComponent;

    @Inject
    public Navigator navigator;
    /**
     * Only set when a user session is logged in during onCreate; while null, hasLocalAttachment
     * always answers false and every attachment tap goes to the download path.
     */
    public ImageFileCache messagesModuleCache;
    public View rootView;

    /**
     * Must run before loadMessageDetails, because the observer object is passed to the presenter
     * by reference; onCreateView calls it before onResume starts loading.
     */
    public final void createMessageSubscriber() {
        messageSubscriber = new rx.Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Stream errors are logged and then reported as a generic load error.
                deviceLog.e("Messages:MessageDetailFragment", "Exception", e);
                // A generic HttpError with no code or description is used, so the user gets the
                // default error dialog rather than the raw exception.
                showLoadError(new HttpError(null, null));
            }

            @Override
            public void onNext(Object o) {
                // Only a MessageDetailResponse counts as success; any other emitted object is
                // treated as an error payload and goes to showLoadError.
                if (o instanceof MessageDetailResponse) {
                    onRequestSucceeded(o);
                } else {
                    showLoadError(o);
                }
            }
        };
    }

    /**
     * This method shows an alert dialog when the message body is not loaded.
     */
    public final void showLoadError(Object object) {
        // Clears the "loading" placeholder that loadMessageDetails put in the WebView.
        bodyWebView.loadUrl("about:blank");
        FragmentActivity fragmentActivity = getActivity();
        // Outside a BaseActivity nothing more happens: no progress broadcast and no dialog.
        if (fragmentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) fragmentActivity;
            // Progress is stopped before the dialog. Objects that are neither KpError nor
            // HttpError get no dialog.
            baseActivity.broadcastTaskFinished(null);
            // KpError and HttpError each get their own displayErrorDialog overload; any other
            // object only stops the progress indicator.
            if (object instanceof KpError) {
                KpError apiError = (KpError) object;
                baseActivity.displayErrorDialog(apiError);
            } else if (object instanceof HttpError) {
                HttpError errorInfo = (HttpError) object;
                baseActivity.displayErrorDialog(errorInfo);
            }
        }

    }

    public final List buildQuestionnaireList(String questionnaires) {
        String completeText = getString(R.string.message_questionnaire_complete);
        String notCompleteText = getString(R.string.message_questionnaire_not_complete);
        // The parser receives the localized complete and not-complete labels plus this message's
        // id, so each MessageQuestionnaireInfo arrives already labelled for display.
        return MessageQuestionnaireParser.buildQuestionnaireList(questionnaires, messageId, completeText, notCompleteText, deviceLog);
    }

    /**
     * This method displays the inbox attachments on the message detail page.
     */
    public final void displayInboxAttachments(Message message) {
        // Used for Epic inbox messages; the entitlement decides whether rows are clickable, and
        // the feature flag from MessagesModule decides whether inline rows are shown at all.
        List<Attachment2> inlineAttachments = message.getAttachments();
        boolean isEntitledInboxAttachment = entitlementManager.hasEntitlementForSelf(Entitlement.KP_EPIC_INBOX_ATTACHMENT);
        boolean withinKillSwitch = MessagesModule.getInstance(deviceLog).getIsMessageInboxEpicAttachmentsEnabled();
        boolean hasAttachments = this.hasAttachments;

        // Rows are drawn only when the feature flag is on and the list is non-empty; a null or
        // empty list falls through to the warning or hidden branches below.
        if (withinKillSwitch && inlineAttachments != null && inlineAttachments.size() > 0) {
            mailAttachmentsLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated binds, such as after a refresh, from adding duplicate
            // rows.
            attachmentBodyLayout.removeAllViews();
            // Sorting happens in place on the list the message returns. String.compareTo is
            // case-sensitive, so "Z.pdf" sorts before "a.pdf".
            List<Attachment2> displayAttachments = inlineAttachments;
            // Sort attachment list in ascending order by name
            displayAttachments.sort((Attachment2 attachment1, Attachment2 attachment2) -> attachment1.getName().compareTo(attachment2.getName()));

            for (Attachment2 attachment : displayAttachments) {
                addInboxAttachmentView(attachment, isEntitledInboxAttachment);
            }

            // Rows are still listed when the user lacks the entitlement, but they are disabled and
            // an access-denied notice is added beneath them.
            if (!isEntitledInboxAttachment) {
                showAttachmentWarning(org.kp.m.core.R.string.access_denied_message_inlined);
            }

        } else if (hasAttachments) {
            // Chosen when the server reported attachments but no inline list is drawn. Not
            // entitled gives access denied; entitled with the flag on gives "attachments
            // unavailable"; entitled with the flag off gives the kill-switch text. Example:
            // entitled, flag false → killSwitchMessage_AlertBoxBodyAppViewKilled.
            int stringId = !isEntitledInboxAttachment
                    ? org.kp.m.core.R.string.access_denied_message_inlined
                    : withinKillSwitch
                    ? R.string.message_attachments_unavailable
                    : R.string.killSwitchMessage_AlertBoxBodyAppViewKilled;
            showAttachmentWarning(stringId);

        } else {
            // No attachments at all, so the whole attachments block is hidden.
            mailAttachmentsLayout.setVisibility(View.GONE);
        }
    }

    public void disableADAForPreviousFragment() {
        // Hides this fragment and all its descendants from accessibility services;
        // loadMessageDetails sets it back to IMPORTANT_FOR_ACCESSIBILITY_YES when this page
        // becomes active.
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * This method displays the epic attachments on the message detail page.
     */
    public final void displayEpicAttachments(Message message) {
        // Null-safe check: a null message, a null list or an empty list each count as no
        // attachments.
        boolean hasAttachments = message != null && message.getAttachments() != null && message.getAttachments().size() > 0;
        boolean hasEntitlement = EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.KP_EPIC_ATTACHMENT);
        // Non-Epic messages always pass; Epic messages need the KP_EPIC_ATTACHMENT entitlement for
        // the signed-in user's GUID.
        boolean isAllowedAttachment = message != null && (!message.isEpic() || hasEntitlement);
        if (hasAttachments && isAllowedAttachment) {
            mailAttachmentsLayout.setVisibility(View.VISIBLE);
            attachmentBodyLayout.removeAllViews();
            List<Attachment2> displayAttachments = message.getAttachments();
            // Sort attachment list in ascending order by name
            Collections.sort(displayAttachments, new Comparator<Attachment2>() {
                @Override
                public int compare(Attachment2 attachment1, Attachment2 attachment2) {
                    return attachment1.getName().compareTo(attachment2.getName());
                }
            });
            // Each row opens, previews or downloads through addEpicAttachmentView's click handler.
            for (Attachment2 attachment : displayAttachments) {
                addEpicAttachmentView(attachment);
            }
        } else {
            mailAttachmentsLayout.setVisibility(View.GONE);
        }
    }

    public final void loadMessageBody(Message message) {

        String embeddedStyle = null;
        // Non-blank bodies are sent to the WebView as HTML with cookies attached; blank ones load
        // about:blank. In every case the host's reply button is updated from canBeReplied, and the
        // cast requires the host to be a MessageDetailActivity.
        String messageBody = message.getMessageBody();

        if (!TextUtils2.isKpBlank(messageBody)) {
            // A body containing both '<' and '>' is treated as HTML: the embedded-image header
            // from a raw resource is prepended and newlines become <br/>. Example: "<p>a</p>\r\nb"
            // gives header + "<p>a</p><br/>b".
            if ((messageBody.contains("<")) && (messageBody.contains(">"))) {
                embeddedStyle = CommonsUtil.loadStaticContentFromFileID(getContext(), R.raw.embedded_image_header);
                messageBody = embeddedStyle + messageBody;
                messageBody = toHtmlLineBreaks(messageBody);
            } else {
                // Plain text is linkified for web URLs and turned into HTML by Html.toHtml, which
                // escapes markup and keeps links as anchors.
                SpannableString distString = new SpannableString(messageBody);
                    Linkify.addLinks(distString, Linkify.WEB_URLS);
                messageBody = Html.toHtml(distString);
            }

            // set the cookie for this message
            webBaseUrl = environmentConfiguration.getEnvironmentConfiguration().getMessageCenterWebviewBaseUrl();
            // Cookies are written to the WebView's shared store before loadDataWithBaseURL, so the
            // first request the page makes already carries them.
            cookieManager.setAcceptCookie(true);
            // The access-token cookie comes from the current session on every load, so a refreshed
            // token replaces the old one.
            cookieManager.setCookie(webBaseUrl, buildAccessTokenCookie());
            // Set the session cookies taken from the shared cookie store
            SessionCookieStore cookieStore = CookieServiceImpl.create();
            if (cookieStore.getCookieByName("PF") != null) {
                cookieManager.setCookie(webBaseUrl, String.format("%s=%s;path=/;secure;domain=.memberportal.example;HttpOnly", "PF", cookieStore.getCookieByName("PF").getValue()));
            }
            if (cookieStore.getCookieByName("PA.kporg") != null) {
                cookieManager.setCookie(webBaseUrl, String.format("%s=%s;path=/;secure;domain=.memberportal.example;HttpOnly", "PA.kporg", cookieStore.getCookieByName("PA.kporg").getValue()));
            }
            if (cookieStore.getCookieByName("PF.PERSISTENT") != null) {
                cookieManager.setCookie(webBaseUrl, String.format("%s=%s;path=/;secure;domain=.memberportal.example;HttpOnly", "PF.PERSISTENT", cookieStore.getCookieByName("PF.PERSISTENT").getValue()));
            }
            // Passing webBaseUrl as both base URL and history URL makes relative references and
            // the cookies set above apply to that origin.
            bodyWebView.loadDataWithBaseURL(webBaseUrl, messageBody, "text/html; charset=UTF-8", null, webBaseUrl);
        } else {
            bodyWebView.loadUrl(blankUrl);
        }

        ((MessageDetailActivity) getActivity()).updateReplyButtonState(message.canBeReplied());
    }

    /**
     * Carriage returns are removed before newlines are replaced, so a "\r\n" pair gives one <br/>
     * and not a stray "\r".
     */
    public final String toHtmlLineBreaks(String messageBody) {
        // remove all \r
        messageBody = messageBody.replaceAll("\r", "");
        // convert all \n to <br/> tags
        messageBody = messageBody.replaceAll("\n", "<br/>");

        return messageBody;
    }

    /**
     * The cookie string is name=value followed by path, secure, domain and HttpOnly attributes, in
     * the same form as the session cookies in loadMessageBody.
     */
    public final String buildAccessTokenCookie() {
        return String.format("%s=%s;path=/;secure;domain=.memberportal.example;HttpOnly",
                "AccessToken",
                KpSessionManager.getInstance().getAccessToken());
    }

    public final MessagesComponent2 getMessagesComponent() {
        // Built at most once per fragment instance; requireContext throws if the fragment is not
        // attached.
        if (messagesComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().getApplicationContext());
            messagesComponent = MessagesComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getContext().getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return messagesComponent;
    }

    public final void bindMessageHeader(Message message) {
        String fromName = message.getFromName();
        String toName = message.getToName();

        // A null sender always falls back to the member-services label; an empty sender falls back
        // only for received messages.
        if (((!message.isSentMessage() && ("").equals(fromName))) || (fromName == null)) {
            fromName = getString(R.string.message_sent_member_services);
        }

        // Mirror of the rule above: a null recipient always falls back, and an empty recipient
        // falls back only for sent messages.
        if (((message.isSentMessage() && ("").equals(toName))) || (toName == null)) {
            toName = getString(R.string.message_sent_member_services);
        }

        String toText;
        // The two TextViews hold the direction line and the counterpart name. For a sent message
        // toTextView shows the message_from line built from fromName, and fromTextView keeps
        // toName.
        if (message.isSentMessage()) {
            toText = getActivity().getString(R.string.message_from, fromName);
        } else {
            // Compared with the logged-in member's own proxy name to tell whether the message went
            // to the member or to someone the member acts for.
            String selfName = KpSessionManager.getInstance().getUserSession().getSelfProxy().getName();
            String fromText;
            if (toName.equalsIgnoreCase(selfName)) {
                toText = getActivity().getString(R.string.message_to, toName);
            } else {
                // Addressed to another person: the line is built with message_on_behalf_of from
                // the member's name and the recipient's name, then wrapped in message_to.
                fromText = getActivity().getString(R.string.message_on_behalf_of, selfName, toName);
                toText = getActivity().getString(R.string.message_to, fromText);
            }
            // For received messages the name shown in fromTextView is the sender's.
            toName = fromName;
        }

        toTextView.setText(toText);
        fromTextView.setText(toName);
        // getCreated is used as epoch milliseconds for the Date, which MessageTextUtils formats
        // for the activity's locale.
        Date messageDate = new Date(message.getCreated());
        timeTextView.setText(MessageTextUtils.formatDate(getActivity(), messageDate));

    }

    public final void updateQuestionnaireVisibility(Message message) {
        // Three conditions must all hold: the questionnaire feature flag is on, a message is
        // passed in, and the fragment's loaded message is Epic. Otherwise the section is hidden.
        boolean hasEntitlement = MessagesModule.getInstance(deviceLog).getIsQuestionnaireEnabled();
        boolean preconditions = hasEntitlement && message != null && this.message.isEpic();
        if (preconditions) {
            // The TASKS attribute arrives through setAttributes in onRequestSucceeded; a value
            // that StringUtil2 counts as null hides the section.
            String tasks = message.getAttributeValue("TASKS");
            if (StringUtil2.isKpNull(tasks)) {
                questionnaireLayout.setVisibility(View.GONE);
            } else {
                displayQuestionnaires(tasks);
            }
        } else {
            questionnaireLayout.setVisibility(View.GONE);
        }
    }

    public final void displayQuestionnaires(String tasks) {
        // Cleared first so a rebind does not duplicate rows.
        questionnaireLayout.removeAllViews();

        List<MessageQuestionnaireInfo> list = buildQuestionnaireList(tasks);
        for (MessageQuestionnaireInfo task : list) {
            View questionnaireView = MessageQuestionnaireHelper.createView(task, requireActivity(), questionnaireLayout);
            // The info object is stored as the view's tag, which is the only way
            // onQuestionnaireClicked gets back which task was tapped.
            questionnaireView.setTag(task);
            questionnaireView.findViewById(R.id.msgs_questionnaire_name).setOnClickListener(this::onQuestionnaireClicked);
            // Type 100 rows lead to appointment scheduling in onQuestionnaireClicked, so they are
            // added only when canScheduleAppointment allows it; other types are always added.
            if (task.getType() == 100) {
                if (canScheduleAppointment()) {
                    questionnaireLayout.addView(questionnaireView);
                }
            } else {
                questionnaireLayout.addView(questionnaireView);
            }
        }
        // Visibility follows what was actually added, so a list made only of filtered-out type 100
        // tasks leaves the section hidden.
        if (questionnaireLayout.getChildCount() > 0) {
            questionnaireLayout.setVisibility(View.VISIBLE);
        } else {
            questionnaireLayout.setVisibility(View.GONE);
        }
    }

    public final boolean canScheduleAppointment() {
        String guid = KpSessionManager.getInstance().getGuId();
        // Both the per-user KP_SCHEDULE_APPOINTMENT entitlement and the appointment-tasks feature
        // flag must be true.
        return entitlementManager.hasEntitlement(guid, Entitlement.KP_SCHEDULE_APPOINTMENT)
                && MessagesModule.getInstance(deviceLog).getIsAppointmentTasksEnabled();
    }

    /**
     * This method will be invoked when questionnaire is clicked
     *
     * @param view of the questionnaire widget
     */
    private void onQuestionnaireClicked(View view) {
        // The tag was set in displayQuestionnaires; a view without that tag would fail the cast.
        MessageQuestionnaireInfo questionnaire = (MessageQuestionnaireInfo) view.getTag();
        if (questionnaire.getType() == 100) {
            // Request code 210 matches the branch in onActivityResult that clears message and
            // reloads details once the user returns with RESULT_OK.
            navigator.performNavigation(requireActivity(), new NavigationDestination.BillingCommand.LaunchScheduleAppointmentWebViewActivity(false, true), 210);
        } else {
            // Other task types are passed to MessageQuestionnaireHelper together with the
            // relationship id, so the task opens for the right proxy.
            MessageQuestionnaireHelper.buildIntentForMessageQuestionnaire(questionnaire, getActivity(), relationshipId);
        }
    }

    public final void bindViewers(Message message) {
        // The viewed text is first synced with the current toggle state and the not-viewed text
        // hidden, so a rebind never shows the lists while the toggle says hidden.
        updateViewedVisibility();
        notViewedTextView.setVisibility(View.GONE);

        if ((message == null)) {
            return;
        }

        // Viewer details are built only for Epic messages when the viewers setting is enabled;
        // otherwise only the visibility reset above applies.
        if (message.isEpic() && MessageStore.getInstance().isShowMessageViewers()) {
            List<Viewer> messageViewers = message.getViewers();
            List<Viewer> filteredViewers = new ArrayList<>();
            // Only viewers with a name count toward the heading. Example: three viewers, one
            // unnamed, gives a plural string with quantity 2.
            for (int index = 0; index < messageViewers.size(); index++) {
                Viewer viewer = messageViewers.get(index);
                if (!StringUtil2.isKpNull(viewer.getName())) {
                    filteredViewers.add(viewer);
                }
            }

            if (!filteredViewers.isEmpty()) {
                viewersTextView.setText(getResources().getQuantityString(R.plurals.message_confidential_viewers, filteredViewers.size(),
                        filteredViewers.size()));

                // Names are split by viewed state across the full list; appendViewerName drops
                // unnamed entries, so the result matches the filtered count.
                StringBuilder viewedSB = new StringBuilder();
                StringBuilder notViewedSB = new StringBuilder();
                for (Viewer viewer : messageViewers) {
                    if (viewer.messageViewed()) {
                        appendViewerName(viewedSB, viewer.getName());
                    } else {
                        appendViewerName(notViewedSB, viewer.getName());
                    }
                }
                // Each text is set only when it has names, which keeps the show toggle from
                // revealing an empty sentence.
                if (viewedSB.length() > 0) {
                    viewedTextView.setText(getString(R.string.message_viewed_message, viewedSB.toString()));
                }
                if (notViewedSB.length() > 0) {
                    notViewedTextView.setText(getString(R.string.message_hasnt_viewed_message, notViewedSB.toString()));
                }

            } else {
                // Every viewer is unnamed, so the header, toggle and divider are hidden.
                hideViewers();
            }
        }
    }

    /**
     * This method appends unfiltered viewer name to stringBuilder.
     * Filtered viewers should not be checked for null.
     * If there is more than one viewer comma and space would be added in between
     */
    public final void appendViewerName(StringBuilder stringBuilder, String viewerName) {
        // Names that StringUtil2 counts as null are skipped, so no empty slot or extra comma
        // appears.
        if (StringUtil2.isKpNull(viewerName)) {
            return;
        }
        // A separator goes in only before the second and later names. Example: adding "A" then "B"
        // gives "A, B".
        if (stringBuilder.length() > 0) {
            stringBuilder.append(",");
            stringBuilder.append(" ");
        }
        stringBuilder.append(viewerName);
    }

    public final void updateViewedVisibility() {
        // Only the viewed text follows viewersShown here; the not-viewed text is handled by
        // bindViewers and the toggle listener.
        if (viewersShown) {
            viewedTextView.setVisibility(View.VISIBLE);
        } else {
            viewedTextView.setVisibility(View.GONE);
        }
    }

    public final void setSubjectText(String department, String subject) {
        // Only the subject decides what is shown; an empty or null subject hides the title view.
        if (StringUtil2.isNotEmpty(subject)) {
            titleTextView.setText(subject);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    public final void setWebViewProperties() {
        // Pinch zoom is on with the on-screen zoom buttons hidden, and overview mode fits wide
        // content to the screen width.
        WebSettings settings = bodyWebView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        bodyWebView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Hides the header, the toggle and the divider together, leaving no orphan divider.
     */
    public final void hideViewers() {
        viewersTextView.setVisibility(View.GONE);
        showViewersTextView.setVisibility(View.GONE);
        viewersDivider.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for both request codes.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 210) {
                if (resultCode == Activity.RESULT_OK) {
                    //Refreshing Data
                    this.message = null;
                    // Set before loadMessageDetails so the onResume that follows this result does
                    // not start a second load.
                    returnedFromActivity = true;
                    questionnaireLayout.setVisibility(View.GONE);
                    loadMessageDetails();
                }
            } else if (requestCode == 1001) {
                // Request 1001 is the download activity from startMessageAttachmentDownload; its
                // extras report success, the file path and type, or an error code and description.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle extras = data.getExtras();
                    boolean downloadSuccess = extras.getBoolean("status", false);

                    // On success the file is previewed; if it is empty, preview is deferred to an
                    // error instead.
                    if (downloadSuccess) {
                        // Download was successful and preview document
                        String attachmentPath = extras.getString("downloadedPath");
                        String attachmentType = extras.getString("attachmentType");

                        // A missing path means nothing is previewed and no error is recorded.
                        if (attachmentPath != null) {
                            File attachment = new File(attachmentPath);
                            // A zero-length file is deleted so later taps download it again, and
                            // the flag makes processErrorInfo show the preview-failure dialog.
                            if (attachment.length() == 0) {
                                attachmentPreviewFailed = true;
                                attachment.delete();
                            } else {
                                presenter.sendDocumentForPreview(attachmentPath, attachmentType);
                            }
                        }
                    } else {
                        // Indicate download failure
                        String errorCodeString = extras.getString("downloadFailedErrorCode");
                        String errorDescription = extras.getString("downloadFailedErrorDescription");
                        // The specific code and description are kept only for NO_INTERNET; any
                        // other failure, or a missing code or description, becomes a generic
                        // HttpError.
                        if (!StringUtil2.isKpNull(errorCodeString) && !StringUtil2.isKpNull(errorDescription) && HttpErrorCode.valueOf(errorCodeString) == HttpErrorCode.NO_INTERNET) {
                            errorInfo = new HttpError(HttpErrorCode.valueOf(errorCodeString), errorDescription);
                        } else {
                            errorInfo = new HttpError(null, null);
                        }
                    }
                }
            }
        }
    }

    // =========================================
    // Lifecycle callbacks
    // =========================================

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After this succeeds baseActivity is non-null for the rest of the fragment's life; any
        // other host fails fast with a ClassCastException naming the activity.
        try {
            baseActivity = (BaseActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " not an instance of BaseActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate and before the presenter below, which is given the
        // injected environmentConfiguration and deviceLog.
        getMessagesComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The image cache is taken only for a logged-in session; messagesModuleCache stays null
        // otherwise.
        if (KpSessionManager.getInstance().isLoggedIn()) {
            messagesModuleCache = ImageFileCache.getInstance(deviceLog);
        }
        presenter = new MessageDetailPresenter(getActivity(), this, environmentConfiguration, deviceLog);
        // CookieManager.getInstance returns the process-wide WebView cookie store, so cookies set
        // here are visible to every WebView in the app.
        cookieManager = CookieManager.getInstance();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.msgs_fragment_message_detail, container, false);
        rootView = fragmentView;
        Bundle extras = getArguments();
        // The arguments must hold the message parcelable; every field below is derived from it
        // before any network call.
        Message message = extras.getParcelable("kp.intent.generic.messages.message");
        isCurrentMessage = extras.getBoolean("kp.intent.generic.messages.message.current");
        messageId = message.getMessageID();
        relationshipId = message.getRelId();
        systemName = message.getSystem();
        folderType = message.getFolder();
        // Directory where downloaded attachments are looked up by unique name in
        // hasLocalAttachment and the click handlers.
        attachmentDir = ImageFileCache.getInstance(deviceLog).getDir(1002);
        // A message with no system name is treated as Epic.
        if (systemName == null) {
            systemName = SystemType.EPIC.name();
        }
        hasAttachments = message.getAttachmentCount() > 0;
        // Epic messages are requested by message type and other systems by mailbox id; the value
        // goes to presenter.getMessageDetails.
        messageType = (systemName.equals(SystemType.EPIC.name())) ? message.getMessageType() : message.getMailBoxId();
        Activity activity = getActivity();
        // The host activity is told about changes only if it implements MessageChangeListener;
        // otherwise the listener stays null.
        if (activity instanceof MessageChangeListener) {
            messageListener = (MessageChangeListener) activity;
        }
        toTextView = (TextView) fragmentView.findViewById(R.id.message_detail_to_textview);
        fromTextView = (TextView) fragmentView.findViewById(R.id.message_detail_from_textview);
        titleTextView = (TextView) fragmentView.findViewById(R.id.message_detail_title);
        mailAttachmentsLayout = fragmentView.findViewById(R.id.message_detail_mail_attachments);
        attachmentBodyLayout = fragmentView.findViewById(R.id.attachment_body_section);
        questionnaireLayout = fragmentView.findViewById(R.id.msgs_questionnaire_list);
        timeTextView = (TextView) fragmentView.findViewById(R.id.message_detail_time_textview);
        bodyWebView = (WebView) fragmentView.findViewById(R.id.message_detail_body_webview);
        attachmentWarningSection = fragmentView.findViewById(R.id.attachment_warning_section);
        attachmentWarningContent = attachmentWarningSection.findViewById(R.id.attachment_warning_content);
        showViewersTextView = (TextView) fragmentView.findViewById(R.id.message_detail_show_textview);
        // Every link tap in the body is intercepted, so the WebView never navigates away from the
        // message itself.
        bodyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                deviceLog.i("Messages:MessageDetailFragment", "Message body URL clicked:" + url);
                String urlString = (url.startsWith("www.")) ? "http://" + url : url;
                // URLs that the intercept rules map to the native questionnaire route open that
                // screen in the app; all others ask the user before leaving for an external
                // browser.
                if (isQuestionnaireRoute(urlString)) {
                    showQuestionnaireScreen();
                } else {
                    ActionDialog alertDialog = new ActionDialog.Builder(getActivity())
                            .withIntent(IntentFactory.buildIntentForExternalUrl(urlString))
                            .setTitle(org.kp.m.commons.R.string.external_intent_alert_title_leave_kp)
                            .setMessage(getString(org.kp.m.commons.R.string.external_intent_alert_message_leave_kp))
                            .setPositiveText(org.kp.m.commons.R.string.external_intent_allow_button)
                            .setNegativeText(org.kp.m.commons.R.string.external_intent_deny_button)
                            .build();
                    alertDialog.launch();
                }
                // Returning true tells the WebView the URL was handled here.
                return true;
            }
        });
        setWebViewProperties();
        viewedTextView = (TextView) fragmentView.findViewById(R.id.message_detail_viewed_textview);
        notViewedTextView = (TextView) fragmentView.findViewById(R.id.message_detail_not_viewed_textview);
        viewersTextView = (TextView) fragmentView.findViewById(R.id.message_detail_viewers_textview);
        viewersDivider = (View) fragmentView.findViewById(R.id.divider_to);
        // The viewers header and toggle are shown up front for Epic messages when the setting is
        // on; bindViewers and updateViewersVisibility may hide them once details arrive.
        if (message.isEpic() && MessageStore.getInstance().isShowMessageViewers()) {
            viewersTextView.setVisibility(View.VISIBLE);
            showViewersTextView.setVisibility(View.VISIBLE);
            viewersDivider.setVisibility(View.VISIBLE);
        } else {
            hideViewers();
        }
        // The toggle flips viewersShown and reveals only the texts that are not blank, so
        // expanding never shows an empty line.
        showViewersTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewersShown) {
                    viewersShown = false;
                    viewedTextView.setVisibility(View.GONE);
                    notViewedTextView.setVisibility(View.GONE);
                    showViewersTextView.setText(R.string.message_show);
                } else {
                    viewersShown = true;
                    if (StringUtil2.isNotBlank(viewedTextView.getText().toString())) {
                        viewedTextView.setVisibility(View.VISIBLE);
                    }
                    if (StringUtil2.isNotBlank(notViewedTextView.getText().toString())) {
                        notViewedTextView.setVisibility(View.VISIBLE);
                    }
                    showViewersTextView.setText(R.string.message_hide);
                }
            }
        });

        String messageSubject = message.getSubject();
        // Computed for non-Epic sent messages and passed to setSubjectText, which sets the title
        // from the subject alone.
        String departmentToShow = message.getFolder().equalsIgnoreCase("SENT") && !message.isEpic() ? message.getDepartment() : "";
        setSubjectText(departmentToShow, messageSubject);

        // The header is bound from the argument message right away, so sender, recipient and date
        // show while the details are still loading.
        bindMessageHeader(message);
        // create the message subscriber - used in onResume
        createMessageSubscriber();

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every cookie from the shared WebView store, including the access token and
        // session cookies set in loadMessageBody, then calls Dynatrace.restoreCookies.
        cookieManager.removeAllCookies(null);
        Dynatrace.restoreCookies();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pending task is cancelled and the reference dropped, so a paused fragment receives
        // no late result from it.
        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
        }
    }

    public final void onRequestSucceeded(Object response) {

        // The displayed message comes from the local database; the response only supplies
        // attributes, viewers and attachments below. A null result skips binding but still stops
        // progress.
        message = loadMessageFromDb();

        // Only an inbox message whose id matches the requested id is marked read, so another
        // message row in the database is never changed.
        if (message != null) {
            // mark an inbox message as read when it is the requested message
            if (message.isInboxMessage() && message.getMessageID().equals(messageId)) {
                markReadIfNeeded(message);
            }
            deviceLog.d("Messages:MessageDetailFragment", "populating message details screen with message whose ID is: " + message.getMessageID());
            // if it is a KANA message (not EPIC), fetch the Case Id and prepend it to the message body
            if (!message.isEpic()) {
                // For non-Epic messages a single stored CaseId attribute is prepended to the body;
                // this only changes the object just read from the database, so a later load does
                // not add it twice.
                String caseId = fetchCaseId(message);
                prependCaseId(message, caseId);
            }
            // The response data replaces the attributes, viewers and attachments on the message
            // before binding, because displayQuestionnaires, bindViewers and the attachment code
            // read them from the message.
            if (response instanceof MessageDetailResponse) {
                message.setAttributes(((MessageDetailResponse) response).getAttributesMap());
                message.setViewers(((MessageDetailResponse) response).getViewers());
                message.setAttachments(((MessageDetailResponse) response).getAttachments());
                message.setInboxEpicAttachments(((MessageDetailResponse) response).getInboxEpicAttachments());
            }
            bindMessage();
            // if there is a message list activity, let it know about the change
            if (messageListener != null) {
                messageListener.notifyChange(message);
            }
        }
        // Progress stops whether or not a row was found.
        if (baseActivity != null) {
            baseActivity.broadcastTaskFinished(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the details for the current message when the user is logged in
        if (!returnedFromActivity && isCurrentMessage) {
            // Details load only for the current message, only when no activity result already
            // reloaded it, and only while logged in.
            if (KpSessionManager.getInstance().isLoggedIn()) {
                loadMessageDetails();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (KpSessionManager.getInstance().isLoggedIn()) {
        }
    }

    public final void bindMessage() {
        // Binding order: questionnaire tasks, then body, then attachments, then viewers.
        // updateViewersVisibility runs last so an empty viewer list can hide the header set up in
        // onCreateView.
        updateQuestionnaireVisibility(message);
        loadMessageBody(message);
        // Epic inbox messages take the inline-attachment path with its entitlement and
        // feature-flag rules; all others use the standard attachment path.
        if (message.isEpic() && message.isInboxMessage()) {
            displayInboxAttachments(message);

        } else {
            displayEpicAttachments(message);
        }

        bindViewers(message);
        updateViewersVisibility(message);
    }

    public final void updateViewersVisibility(Message message) {
        // hide the viewers section when the message has no viewers
        if (message.getViewers().isEmpty()) {
            hideViewers();
        }
    }

    /**
     * This method returns the message associated with the values in this object
     * from the device's SQL Lite database
     *
     * @return the populated Message object; null if no such message exists on
     * the device
     */
    public final Message loadMessageFromDb() {
        // Returns null when the fragment is not added, since there is no activity to resolve the
        // content provider, and also when no row matches.
        Message msg = null;

        // The selection args follow the order of the placeholders in "message_id=? AND rel_id=?".
        String[] queryArgs = new String[]{messageId, relationshipId};
        if (isAdded()) {
            Cursor cursor =
                    getActivity().getContentResolver().query(
                            MessagesContract.MessageColumns.contentUri,
                            MessagesContract.MessageColumns.defaultProjection,
                            "message_id=? AND rel_id=?",
                            queryArgs,
                            SqlUtils.keyColumn);

            // If several rows match, only the first in key-column order is used; the cursor is
            // closed in every case.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                msg = new Message(cursor);
            }
            if (null != cursor) {
                cursor.close();
            }
        }
        return msg;
    }

    /**
     * Marks the message as read in the local database.
     */
    public final void markMessageRead(String messageId) {
        // The read flag is stored as the string "true", scoped to this fragment's relationshipId
        // as well as the given id.
        ContentValues values = new ContentValues();
        values.put("is_message_read", "true");

        String where = "message_id=? AND rel_id=?";
        String[] selectionArgs = new String[]{messageId, relationshipId};

        getActivity().getContentResolver().update(MessagesContract.MessageColumns.contentUri, values, where, selectionArgs);

    }

    /**
     * This method checks if the message details are already loaded.
     * <p/>
     * If they are, it shows those details; else it asks the
     * presenter to load the message details.
     */
    public void loadMessageDetails() {
        // Setting important for accessibility property to allow accessibility
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // A null message means a network fetch: the body shows a loading string, progress starts
        // and the subscriber receives the result.
        if (message == null) {
            // messageId must be a decimal integer string, otherwise Integer.parseInt throws
            // NumberFormatException.
            int msgId = Integer.parseInt(messageId);
            bodyWebView.loadData(getString(R.string.loading), "text/html; charset=UTF-8", null);
            // The system name is upper-cased with the default locale and compared with "EPIC";
            // anything else maps to SystemType.KANA. Example: "epic" → EPIC, "kana" → KANA.
            presenter.getMessageDetails(getActivity(), systemName.toUpperCase(Locale.getDefault()).equals("EPIC") ? SystemType.EPIC : SystemType.KANA, msgId, messageType, relationshipId, folderType, hasAttachments, messageSubscriber);
            if (baseActivity != null) {
                baseActivity.broadcastTaskStart();
            }
        } else {
            // The details are already cached, so the header and content are rebound with no
            // network call.
            deviceLog.d("Messages:MessageDetailFragment", "populating message details screen with message whose ID is: " + message.getMessageID());
            bindMessageHeader(message);
            bindMessage();
        }
    }

    public final String fetchCaseId(Message messageId) {
        String caseId = null;
        Cursor cursor = null;
        String msgId = messageId.getMessageID();
        // Looks up the attribute row with key "CaseId" for this message id in the attributes
        // table.
        String[] caseIdArgs = new String[]{msgId, "CaseId"};
        try {
            cursor =
                    getActivity().getContentResolver().query(
                            MessagesContract.MessageAttributeColumns.contentUri,
                            MessagesContract.MessageAttributeColumns.defaultProjection,
                            "message_id=? AND key=?",
                            caseIdArgs,
                            SqlUtils.keyColumn);

            // A value is used only when exactly one row matches; zero or duplicate rows give null.
            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();
                String cId = cursor.getString(cursor.getColumnIndex("value"));
                // Values that StringUtil2 counts as null become Java null, so prependCaseId does
                // nothing.
                caseId = !StringUtil2.isKpNull(cId) ? cId : null;
            }
        } catch (Exception e) {
            // Any query failure is logged as a warning and the method returns null, so binding
            // goes on without a case id.
            deviceLog.w("Messages:MessageDetailFragment", "Error occured while fetching Case ID", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return caseId;
    }

    public void processErrorInfo() {
        // Shows at most one dialog per call; a stored download error takes precedence over a
        // preview failure.
        if (errorInfo != null) {
            baseActivity.displayErrorDialog(errorInfo);
            errorInfo = null;
        } else if (attachmentPreviewFailed) {
            showCustomAlertDialog(R.string.attachment_error_message_title, getString(R.string.attachment_preview_fail));
            attachmentPreviewFailed = false;
        }
    }

    /**
     * This method prepends the case id to the message body.
     * This is applicable for KANA journey only
     */
    public final void prependCaseId(Message message, String messageId) {

        // The second argument is the case id; when it or the message is null the body is left as
        // it is.
        if (message != null && messageId != null) {
            String body = StringUtil2.defaultIfBlank(message.getMessageBody(), "");
            // A blank body becomes "" first, so the result is the case-id line, a platform line
            // separator, then the original body.
            message.setMessageBody(getString(R.string.message_case_id_template, messageId) + System.getProperty("line.separator") + body);
        }
    }

    public final String markReadIfNeeded(Message message) {
        String unreadString = "true";
        // The database row and the AlertManager are updated only when the message is still unread,
        // so an already-read message is not counted twice. The method returns the string "true"
        // whether or not it marked anything.
        if (!message.isMessageRead()) {
            markMessageRead(message.getMessageID());
            AlertManager.getInstance().setMessageRead();
        }
        return unreadString;
    }

    public final void linkifyWarningContent() {
        // Linkify first adds URLSpans to the warning text; the loop below swaps each for a span
        // that goes through openExternalLink.
        Linkify.addLinks(attachmentWarningContent, Linkify.WEB_URLS);
        attachmentWarningContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The copy is edited and set back on the view at the end, so the view shows the new spans.
        SpannableString spannable = new SpannableString(attachmentWarningContent.getText());

        int len = spannable.length();

        // Each URLSpan's start and end are read before it is removed, so the replacement covers
        // the same characters.
        final URLSpan[] spans = spannable.getSpans(0, len, URLSpan.class);
        for (final URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            final String url = span.getURL();

            // The click records the analytics event and shows the exit-app dialog, instead of the
            // URLSpan opening the link directly.
            ClickableSpanWithData clickableSpan = new ClickableSpanWithData(url) {
                @Override
                public void onClick(View widget, Object data) {
                    openExternalLink(url);
                }
            };
            spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        attachmentWarningContent.setText(spannable);
    }

    public void startMessageAttachmentDownload(Attachment2 attachment) {
        String attachmentName = attachment.getName();

        // The download activity gets everything it needs to fetch and name the file; the result
        // comes back through onActivityResult request 1001.
        Bundle bundle = new Bundle();
        bundle.putString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageAttachmentName", attachmentName);
        bundle.putString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageId", messageId);
        bundle.putString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageSystemType", systemName);
        bundle.putString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageAttachmentType", attachment.getMimiType());
        bundle.putString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageRelationshipId", relationshipId);
        bundle.putString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageAttachmentId", attachment.getAttachmentId());
        bundle.putString("folderType", folderType);

        Intent i = new Intent(getActivity(), MessageAttachmentDownloadActivity.class);
        i.putExtras(bundle);

        startActivityForResult(i, 1001);
    }

    public final boolean hasLocalAttachment(String uniqueAttachmentName) {
        File file = new File(attachmentDir.getPath());
        boolean hasFile = false;
        // Answers false when the attachment directory is missing or the cache is unavailable, and
        // otherwise asks the cache whether the named file exists.
        if (file.exists() && file.isDirectory()) {
            if (messagesModuleCache != null) {
                hasFile = messagesModuleCache.hasFile(attachmentDir, uniqueAttachmentName);
            }
        }
        return hasFile;
    }

    public final boolean isQuestionnaireRoute(String urlString) {
        WebURLInterceptRule rule = null;
        // A URL that cannot be parsed is logged and treated as not a questionnaire route.
        try {
            URL url = new URL(urlString);
            rule = interceptRuleManager.fetchRuleForURL(url, null);
        } catch (MalformedURLException e) {
            deviceLog.e("Messages:MessageDetailFragment", e.getMessage());
        }
        // True only when a rule exists, its action is ROUTE_TO_NATIVE, and its destination is
        // exactly the native questionnaires route.
        return (rule != null && rule.getAction().equals(WebURLInterceptRuleAction.ROUTE_TO_NATIVE) && rule.getDestination().equals("org.kp.m://MMR/Questionnaires"));
    }

    public final void showQuestionnaireScreen() {

        // The entitlement is checked against this message's relationshipId and comes first, so an
        // unentitled user sees the denial even when the feature is off.
        if (!entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_QUESTIONNAIRES)) {
            DialogUtils.showEntitlementDeniedDialog(requireActivity());

        } else if (!MessagesModule.getInstance(deviceLog).getIsQuestionnaireEnabled()) {
            // Entitled, but the questionnaire feature flag is off: the kill-switch dialog is shown
            // instead of navigating.
            DialogUtils.showErrorDialog(requireContext(),
                    getString(org.kp.m.core.R.string.killswitch_title),
                    getString(org.kp.m.core.R.string.killswitch_message),
                    getString(org.kp.m.widget.R.string.kill_switch_ok),
                    null,
                    ContextCompat.getColor(requireContext(), org.kp.m.core.R.color.blue_mild_kp));

        } else {
            // The questionnaires screen opens for the same relationship the message belongs to.
            navigator.performNavigation(requireActivity(), new NavigationDestination.ScreenDestination.LaunchQuestionnairesScreen(relationshipId, ""));
        }
    }

    public final void addInboxAttachmentView(Attachment2 attachment, boolean isEntitledInboxAttachment) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_msgs_detail_attachment, attachmentBodyLayout, false);
        TextView name = view.findViewById(R.id.attachment_name);
        name.setText(attachment.getName());
        // Entitled rows open the attachment on tap; otherwise the row and its children are
        // disabled so the name shows but does nothing.
        if (isEntitledInboxAttachment) {
            view.setOnClickListener(v -> openAttachment(attachment, v));
        } else {
            view.setClickable(false);
            SnackbarUtil.setViewAndChildrenEnabled(view, false);
        }
        attachmentBodyLayout.addView(view);
    }

    public final void addEpicAttachmentView(Attachment2 attachment) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_msgs_detail_attachment, attachmentBodyLayout, false);
        TextView name = view.findViewById(R.id.attachment_name);
        name.setText(attachment.getName());
        // The handler reads the fragment's message field when tapped, not when the row is built,
        // so it sees the latest loaded message.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For Epic messages an application/octet-stream attachment is rejected with a
                // dialog before any cache lookup or download.
                if (message.isEpic() && !isMessageAttachmentSupported(attachment.getMimiType())) {
                    showCustomAlertDialog(R.string.attachment_error_message_title, getString(R.string.message_cannot_open_unsupported_attachment));
                    return;
                }
                // A cached copy is previewed straight away; otherwise it is downloaded when a
                // network is available, or a no-internet dialog is shown.
                if (hasLocalAttachment(attachment.getUniqueAttachmentName())) {
                    File file = new File(attachmentDir, attachment.getUniqueAttachmentName());
                    presenter.sendDocumentForPreview(file.getPath(), attachment.getMimiType());
                } else {
                    if (baseActivity.isNetworkAvailable()) {
                        startMessageAttachmentDownload(attachment);
                    } else {
                        showCustomAlertDialog(org.kp.m.network.R.string.http_no_internet_connection, getString(org.kp.m.commons.R.string.error_please_check_network));
                    }
                }
            }
        });
        attachmentBodyLayout.addView(view);
    }

    @VisibleForTesting
    public boolean isMessageAttachmentSupported(String mimiType) {
        // Only the generic binary MIME type is unsupported; any other value, null included, is
        // allowed.
        return !"application/octet-stream".equals(mimiType);
    }

    private void openAttachment(Attachment2 attachment, View v) {
        // Same decision order as the epic row handler: unsupported type, then cached file, then
        // download or offline dialog.
        if (message.isEpic() && !isMessageAttachmentSupported(attachment.getMimiType())) {
            showCustomAlertDialog(R.string.attachment_error_message_title, getString(R.string.message_cannot_open_unsupported_attachment));
            return;
        }
        if (hasLocalAttachment(attachment.getUniqueAttachmentName())) {
            File doc = new File(attachmentDir, attachment.getUniqueAttachmentName());
            presenter.sendDocumentForPreview(doc.getPath(), attachment.getMimiType());
        } else {
            if (baseActivity.isNetworkAvailable()) {
                startMessageAttachmentDownload(attachment);
            } else {
                showCustomAlertDialog(org.kp.m.network.R.string.http_no_internet_connection, getString(org.kp.m.commons.R.string.error_please_check_network));
            }
        }
    }

    public final void showAttachmentWarning(int stringId) {
        // The warning can appear without any rows, so the enclosing attachments block is made
        // visible too.
        mailAttachmentsLayout.setVisibility(View.VISIBLE);
        attachmentWarningSection.setVisibility(View.VISIBLE);

        // The "unavailable" notice keeps the text already in the layout. With accessibility on,
        // tapping it opens the first link; otherwise its URLs are made clickable.
        if (stringId == R.string.message_attachments_unavailable) {
            if (AccessibilityLinkUtils.isAccessibilityEnabled(getContext())) {
                attachmentWarningContent.setOnClickListener(this::openFirstUrl);

            } else {
                linkifyWarningContent();
            }
            // The content description is a fixed prefix plus the visible text, so screen readers
            // announce the warning in full.
            attachmentWarningContent.setContentDescription(getResources().getString(R.string.ada_msg_attachment_warning_messgae_contentdesc) + attachmentWarningContent.getText().toString());

        } else {
            attachmentWarningContent.setText(stringId);
            attachmentWarningContent.setContentDescription(getResources().getString(R.string.ada_msg_attachment_warning_messgae_contentdesc) + getString(stringId));
            // Every warning except the kill-switch text gets clickable web links and phone
            // numbers.
            if (stringId != R.string.killSwitchMessage_AlertBoxBodyAppViewKilled) {
                SpannableTextUtils.enableAutoLink(getContext(), attachmentWarningContent, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS, false, true);

                // With accessibility on, phone numbers are linked again and a dialog lists the
                // links, since inline spans are hard to reach with a screen reader.
                if (AccessibilityLinkUtils.isAccessibilityEnabled(getContext())) {
                    // If accessibility is on, make phone numbers clickable as well
                    SpannableTextUtils.enableAutoLink(getContext(), attachmentWarningContent, Linkify.PHONE_NUMBERS, false, true);

                    // Show accessibility dialog with clickable links
                    AccessibilityLinkUtils.openAccessibilityLinksDialog(attachmentWarningContent, getString(stringId));
                }
            }
        }
    }

    private void openFirstUrl(View v) {
        String rawString = getString(R.string.message_attachments_unavailable);
        // URLs are taken from the string resource itself, not the view, and the first one is
        // opened; a string without URLs does nothing.
        List<String> links = TextUtils2.getUrlsFromString(rawString);
        if (links.size() > 0) {
            openExternalLink(links.get(0));
        }
    }

    public final void openExternalLink(String link) {
        // Every external link from this screen is recorded before the exit-app confirmation dialog
        // is shown.
        AnalyticsManager.INSTANCE.recordClickEvent("Messages:details:kp.org link");
        IntentFactory.buildIntentForExitAppDialog(getContext(), link).launch();
    }

    @Override
    public void showCustomAlertDialog(int title, String message) {
        // The AlertDialogView contract is met with a MessageDialogFragment shown on the child
        // fragment manager under a fixed tag.
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(title, message, 0);
        messageDialogFragment.show(getChildFragmentManager(), "ALERT_DIALOG_FRAGMENT_KEY");
    }

}
