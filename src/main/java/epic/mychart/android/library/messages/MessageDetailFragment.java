/*
 * Displays one received inbox message and handles what a reader can do from it: open tasks, reply
 * and delete. The fragment is built from a message id or a parcelable message, and it must be
 * hosted by an activity that implements MessageActionListener; it reports reads, selection and
 * moves through that listener. After the body is shown, it lists the message's tasks, sending taps
 * to a scheduling deep link or a questionnaire activity, and it shows either a reply button or the
 * reason replies are blocked. Reply taps go through ReplyClickListener and ReplyCallback, which
 * share the replyInProgress flag through the static accessors here. Task and compose results come
 * back by request code and either reload the message or disable reply.
 */
package epic.mychart.android.library.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.google.android.material.snackbar.Snackbar;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.appointments.WebSchedulingActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The fragment representing a single received message.
 */
public class MessageDetailFragment extends MessageFragment {

    /**
     * Area holding the task header and task rows; hideLinks hides it entirely when there is
     * nothing to show.
     */
    protected View linksView;
    /**
     * Single-line notice used only when mobile-optimized web messages are off and the message has
     * a task.
     */
    protected TextView linkTextView;
    /**
     * Its rows are rebuilt from scratch by showTasks each time the body is displayed in
     * web-messages mode.
     */
    protected LinearLayout tasksContainer;

    /**
     * Read state captured in onViewCreated; while it is false, every displayBody call notifies
     * alerts and the host that the message was read.
     */
    private boolean wasRead;
    /**
     * The reply click handler sets this with getAndSet, and each ReplyCallback outcome clears it,
     * so a second tap during a pending reply check is ignored.
     */
    private final AtomicBoolean replyInProgress = new AtomicBoolean();
    /**
     * Host activity, set in onAttach and cleared in onDetach; the delete success callback checks
     * it for null so it does nothing after detach.
     */
    private MessageActionListener callback;

    /**
     * Returns a new instance of this fragment for the given message key.
     * We can optionally pass a string representation of a message key and a flag indicating if it's
     * encrypted.
     *
     * @param messageId The Message ID (or encrypted Message ID)
     * @param encrypted A flag indicating if the key is encrypted.
     * @param externalOrgId The external organization ID, if any.
     * @return The new fragment.
     */
    public static MessageDetailFragment newInstance(String messageId, boolean encrypted, String externalOrgId) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle b = new Bundle();
        // These keys must match the ones onCreate reads back; changing only one side loses the
        // argument.
        b.putString(".messages.MessageService#KEY_MESSAGE_ID", messageId);
        b.putBoolean(".messages.MessageService#KEY_MESSAGE_ID_ENCRYPTED", encrypted);
        // Null or blank organization ids are not stored, so onCreate leaves externalOrganizationId
        // untouched for them.
        if (!StringUtils2.isNullOrWhiteSpace(externalOrgId)) {
            b.putString(".messages.MessageService#KEY_ORG_ID_", externalOrgId);
        }

        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Returns a new instance of this fragment for the given message.
     *
     * @param msg The message.
     * @return The new fragment.
     */
    public static MessageDetailFragment newInstanceForMessage(Message msg) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle b = new Bundle();
        // Only the parcelable is stored; this class's onCreate reads none of the id keys for it.
        b.putParcelable(".messages.MessageService#KEY_MESSAGE", msg);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * ReplyClickListener and ReplyCallback reach this fragment's private reply state and methods
     * through these static accessors.
     */
    public static MessageActionListener getCallback(MessageDetailFragment fragment) {
        return fragment.callback;
    }

    public static AtomicBoolean getReplyInProgress(MessageDetailFragment fragment) {
        return fragment.replyInProgress;
    }

    public static void launchTaskFor(MessageDetailFragment fragment, MessageTask task, OrganizationInfo organizationInfo) {
        fragment.launchTask(task, organizationInfo);
    }

    /**
     * Lets ReplyCallback repeat the disabled reason in its own snackbar.
     */
    public static String getReplyDisabledReasonFor(MessageDetailFragment fragment, Message msg) {
        return fragment.getReplyDisabledReason(msg);
    }

    public static void startComposeFor(MessageDetailFragment fragment, Message msg) {
        fragment.startComposeReply(msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on a host that cannot receive message events, because displayBody and
        // onBodyDisplayed call the listener without checking it.
        if (!(context instanceof MessageActionListener)) {
            throw new IllegalArgumentException(context.toString() + " must implement "
                    + MessageActionListener.class.getName());
        }
        callback = (MessageActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A received message always belongs to the inbox; SentMessageFragment sets SENT at the
        // same point.
        folder = MessageService.MessageFolder.INBOX;
        Bundle args = getArguments();
        if (args != null) {
            messageId = args.getString(".messages.MessageService#KEY_MESSAGE_ID");
            forceReload = args.getBoolean(".messages.MessageService#KEY_MESSAGE_ID_ENCRYPTED");

            // Present only when newInstance received a non-blank organization id.
            if (args.containsKey(".messages.MessageService#KEY_ORG_ID_")) {
                externalOrganizationId = args.getString(".messages.MessageService#KEY_ORG_ID_");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a delete finishing after detach returns early instead of reaching a
        // stale host.
        callback = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linksView = rootView.findViewById(R.id.MessageBody_Links);
        linkTextView = (TextView) rootView.findViewById(R.id.MessageBody_LinkText);
        tasksContainer = (LinearLayout) rootView.findViewById(R.id.wp_Messagebody_Tasks_Container);

        // When the fragment was built from an id, the message may still be null here; wasRead then
        // keeps its default false, and displayBody treats the message as newly read.
        if (message != null) {
            wasRead = message.isRead();
        }

    }

    @Override
    public void displayBody() {
        super.displayBody();
        // In web-messages mode every task gets its own row; otherwise only a single has-task
        // notice is shown, whatever the number of tasks.
        boolean isWPWebMessages = WebLoginHelper.isMobileOptimizedWebEnabled();
        if (isWPWebMessages) {
            if (!message.getTasks().isEmpty()) {
                showTasks(message);
            } else {
                hideLinks();
            }
        } else {
            // check if the message has a task or an appointment
            if (message.hasTask()) {
                linksView.setVisibility(View.VISIBLE);
                linkTextView.setVisibility(View.VISIBLE);
                linkTextView.setText(R.string.wp_messagebody_hastask);
            } else {
                hideLinks();
            }
        }

        // A fetched message is always read
        if (!wasRead) {
            // wasRead is assigned only in onViewCreated, so this notification repeats on each
            // displayBody call until the view is recreated.
            AlertManager.getInstance().invalidate(getContext(), SessionUtil.getCurrentPatientAccess());
            callback.onMessageRead(message);
        }
        // If all tasks are completed
        // then the message is considered marked done
        boolean allTasksCompleted = true;
        for (MessageTask task: message.getTasks()) {
            if(!task.isCompleted()) {
                allTasksCompleted = false;
                break;
            }
        }
        if (allTasksCompleted) {
            callback.onMessageSelected(message);
        }
    }

    @Override
    public void onBodyDisplayed() {
        Message message = this.message;
        // Replies to an external-organization message need both canReply and the H2G actions
        // right, while internal messages need only canReply. Example: an external message with
        // canReply true but no H2G actions gets the disabled reason.
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED) && message.getOrganization().isExternal()) { // Message from an external organization
            if (SessionUtil.hasH2GActions() && message.canReply()) { // User can act on external messages, show the reply button
                showReplyButton(message);
            } else { // Otherwise show the No Reply message
                showReplyDisabled(message);
            }
        } else {
            if (message.canReply()) {
                showReplyButton(message);
            } else {
                showReplyDisabled(message);
            }
        }
    }

    @Override
    public void onPostLoginActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 are the scheduling and questionnaire requests from launchTask, and 3 is
        // the reply compose from startComposeReply.
        switch (requestCode) {
            case 2:
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The task was finished, so reload the message.
                    if (replyButton != null) {
                        // The reply button and body are hidden before loadMessage, so the old task
                        // states stay out of view while the message reloads.
                        replyButton.setVisibility(View.INVISIBLE);
                    }
                    scrollView.setVisibility(View.INVISIBLE);
                    loadMessage();
                }
                break;
            case 3:
                // Compose can signal through a cancel result that replies are no longer allowed.
                // The local message is updated, so a later onBodyDisplayed for this same object
                // also hides the button.
                if (resultCode == Activity.RESULT_CANCELED && data != null && data.getBooleanExtra("epic.mychart.android.library.messages.MessageFragment#ExtraShouldDisableReply", false)) {
                    message.setCanReply(false);
                    showReplyDisabled(message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteMessage(final Message msg) {
        MessageService.deleteMessage(getContext(), msg, MessageService.MessageFolder.INBOX, new MessageService.MessageSendCallback() {
            @Override
            public void onSuccess(String errorMessage) {
                // Does nothing if the fragment detached while the delete was pending.
                if (callback == null) {
                    return;
                }
                // If we're on a phone, return to the message list view
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                else {
                    // The fragment's message field is reported, together with the inbox folder it
                    // was removed from.
                    callback.onMessageMoved(message, MessageService.MessageFolder.INBOX);
                    getFragmentManager().popBackStack();
                }
            }
            @Override
            public void onFailure(ServiceError error) {
                View rootView = getView();
                if (rootView != null) {
                    Snackbar.make(rootView, R.string.wp_generic_servererror, Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Launches the activity for the given task.
     *
     * @param task The task to launch.
     * @param organizationInfo The organization of the message.
     */
    private void launchTask(MessageTask task, OrganizationInfo organizationInfo) {
        Context context = getContext();
        // When the fragment is detached it returns without showing any error.
        if (context == null) {
            return;
        }

        // Type 1 opens a scheduling link through a deep link with request code 1; every other type
        // opens the questionnaire activity.
        if (task.getType() == 1) {
            WebSchedulingActivity.SchedulingLaunchedFrom launchedFrom = WebSchedulingActivity.SchedulingLaunchedFrom.UNKNOWN;
            String link;
            // The ticket-based link is used only when the task carries a scheduling ticket and
            // ticket scheduling is enabled; otherwise a plain message link is built.
            if (task.getSchedulingTicket() != null && SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.TICKET_SCHEDULING)) {
                link = WebSchedulingActivity.buildSchedulingLink(task.getSchedulingTicket(), message.getId(), task.getId(), organizationInfo,
                        launchedFrom);
            } else {
                link = WebSchedulingActivity.buildMessageLink(message.getId(), task.getId(), organizationInfo);
            }

            // Any result other than ExecuteSuccess falls through to the error snackbar below.
            if (DeepLinkHandler.executeDeepLinkForResult(context, link, Integer.valueOf(1), this) == WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
                return;
            }
        } else {
            String type = getTaskQuestionnaireName(task);
            Intent i = WebMessageTasksActivity.makeIntent(getContext(), type, message.getId(), task.getId(), organizationInfo);
            int requestCode = getTaskRequestCode(task);

            // An unknown type gives request code 0. Either that or a null intent falls through to
            // the error snackbar. showTasks reaches this only for types 1 to 3, because
            // isTaskAvailable rejects every other type.
            if (i != null && requestCode != 0) {
                startActivityForResult(i, requestCode);
                return;
            }
        }

        // Shared failure path for both branches; each success path returns before reaching it.
        View rootView = getView();
        if (rootView != null) {
            Snackbar.make(rootView, getString(R.string.wp_generic_servererror), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void startComposeReply(Message message) {
        // The message's provider is the only addressee, and the message's viewers are copied into
        // the carbon-copy list.
        ArrayList replyToList = new ArrayList<>(1);
        replyToList.add(message.getProvider());

        ArrayList carbonCopies = new ArrayList<>(message.getViewers());

        Intent composeIntent = new Intent(getContext(), ComposeActivity.class);
        composeIntent.putExtra("extras_messagetype", Message.MessageType.kMessageTypeReply.toString());
        composeIntent.putExtra("extras_fromActivity", 1);
        composeIntent.putExtra("extras_body", message.getBody());
        composeIntent.putExtra("extras_providers", replyToList);
        composeIntent.putExtra("extras_to_name", MessageNameFormatter.formatNames(message.getReplyRecipients()));
        composeIntent.putExtra("extras_subject", message.getSubject());
        // The original date is formatted here, so compose receives display text rather than a date
        // value.
        composeIntent.putExtra("extras_datesent", DateUtil.formatDate(getContext(), message.getDate(), DateUtil.DateFormatType.DATETIME));
        composeIntent.putExtra("extras_original", message.getId());
        composeIntent.putExtra("extras_allow_attachments", message.allowsAttachments());
        composeIntent.putExtra("extras_viewers", carbonCopies);
        composeIntent.putExtra("extras_msgOrganization", message.getOrganization());
        composeIntent.putExtra("extras_viewers_userwpr", message.getUserViewerWprs());
        composeIntent.putExtra("extras_viewers_patientwpr", message.getPatientViewerWprs());
        // The extra is left out when there is no original type, so compose must cope with its
        // absence.
        if (message.getOriginalMessageType() != null) {
            composeIntent.putExtra("extras_original_message_type", message.getOriginalMessageType().getValue());
        }
        // Request code 3 is the code onPostLoginActivityResult checks for a disabled-reply result.
        startActivityForResult(composeIntent, 3);
    }

    /*
    Show the reply button and hookup its OnClick event.
     */
    private void showReplyButton(final Message message) {
        // Does nothing when the layout has no reply button.
        if (replyButton == null) {
            return;
        }
        replyButton.setVisibility(View.VISIBLE);
        // Each call binds a new listener that captures this message; the shared replyInProgress
        // flag still guards against repeat taps across listeners.
        replyButton.setOnClickListener(new ReplyClickListener(this, message));
    }

    /*
    Show the reason the user cannot reply.
     */
    public void showReplyDisabled(final Message message) {
        if (replyButton == null) {
            return;
        }
        // GONE rather than INVISIBLE, so the button takes no space.
        replyButton.setVisibility(View.GONE);

        final View view = getView();
        if (view == null) {
            return;
        }

        // The indefinite snackbar is posted 500 ms later on the main thread, and it uses the view
        // captured now rather than calling getView again.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(view, getReplyDisabledReason(message), Snackbar.LENGTH_INDEFINITE).show();
            }
        }, 500L);
    }

    /*
    Get a reason the user cannot reply.
     */
    private String getReplyDisabledReason(Message msg) {
        // Known enum reasons map to fixed strings. Any other reason uses the server text, falling
        // back to the generic string when that text is null or blank.
        String reason = null;
        int reasonRes = 0;

        switch (msg.getNoReplyReason()) {
            case kNoReplyReasonWebMessage:
                reasonRes = R.string.wp_messagebody_cannotReplyReasonWebMessage;
                break;
            case kNoReplyReasonAutomatedMessage:
                reasonRes = R.string.wp_messagebody_cannotReplyAutomatedMessage;
                break;
            case kNoReplyReasonMarkedNoReply:
                reasonRes = R.string.wp_messagebody_cannotReplyMarkedNoReply;
                break;
            case kNoReplyReasonExpired:
                reasonRes = R.string.wp_messagebody_cannotReplyReasonExpired;
                break;
            case kNoReplyReasonMaintenance:
                reasonRes = R.string.wp_messagebody_cannotReplyMaintenance;
                break;
            case kNoReplyReasonCrossDeployment: // Falls through
            case kNoReplyReasonClosedEncounter:
                reasonRes = R.string.wp_messagebody_cannotReplyGenericMessage;
                break;
            default:
                reason = msg.getNoReplyReasonText();
                if (StringUtils2.isNullOrWhiteSpace(reason)) {
                    reasonRes = R.string.wp_messagebody_cannotReplyGenericMessage;
                }
        }

        // A resource string is read only when a context exists; without one, the method returns
        // reason, which is null for every mapped enum case. Example: kNoReplyReasonExpired with a
        // context gives the expired string, and an unmapped reason with text "x" gives "x".
        return (reasonRes != 0 && getContext() != null) ? getString(reasonRes) : reason;
    }

    @Nullable
    private String getTaskQuestionnaireName(MessageTask task) {
        // Only types 2 and 3 have a name; any other type gives null.
        String type = null;
        switch (task.getType()) {
            case 2:
                type = "Questionnaire";
                break;
            case 3:
                type = "HistoryQuestionnaire";
                break;
        }
        return type;
    }

    private int getTaskRequestCode(MessageTask task) {
        // 0 means the type has no activity route, and launchTask treats it as failure. Non-zero
        // codes must match the cases in onPostLoginActivityResult.
        int requestCode = 0;
        switch (task.getType()) {
            case 1:
                requestCode = 1;
                break;
            case 2:
                // Fall through
            case 3:
                requestCode = 2;
                break;
        }
        return requestCode;
    }

    private void showTasks(final Message message) {
        // Shows the links area, its header and the container, and leaves the single-line notice
        // from the other display mode as it was.
        linksView.setVisibility(View.VISIBLE);
        linksView.findViewById(R.id.wp_Messagebody_Tasks_Header).setVisibility(View.VISIBLE);
        tasksContainer.setVisibility(View.VISIBLE);

        // Requires an attached activity, because getActivity is dereferenced without a check.
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Clear the container first
        tasksContainer.removeAllViews();

        // Show available tasks(scheduling, questionnaire, history questionnaire)
        // first, then completed tasks, and then unavailable tasks
        List<MessageTask> tasksToShow = new ArrayList<>();
        List<MessageTask> completed = new ArrayList<>();
        List<MessageTask> unavailable = new ArrayList<>();
        List<MessageTask> available = new ArrayList<>();
        List<MessageTask> scheduling = new ArrayList<>();

        // Completion is checked first, so a completed task without access still goes in the
        // completed group. Example: [open questionnaire, done scheduling, open scheduling, type 5]
        // is shown as open scheduling, questionnaire, done scheduling, type 5, since type 5 fails
        // isTaskAvailable.
        for (MessageTask task : message.getTasks()) {

            if (task.isCompleted()) {
                completed.add(task);
                continue;
            }

            boolean isTaskAvailable = isTaskAvailable(task);
            int taskType = task.getType();
            if (!isTaskAvailable || taskType == -1) {
                unavailable.add(task);
                continue;
            }

            if (taskType == 1) {
                scheduling.add(task);
            } else {
                available.add(task);
            }
        }

        tasksToShow.addAll(scheduling);
        tasksToShow.addAll(available);
        tasksToShow.addAll(completed);
        tasksToShow.addAll(unavailable);

        for (final MessageTask task : tasksToShow) {
            // Availability and completion are read again for each row, and the click listener
            // captures these values as they were when the row was built.
            boolean isTaskAvailable = isTaskAvailable(task);
            final boolean completedTask = task.isCompleted();
            @DrawableRes int icon;
            @StringRes int buttonText = 0;
            final int taskType = task.getType();
            boolean showAction = false;

            View row = inflater.inflate(R.layout.wp_msg_task_row, tasksContainer, false);

            // Set the task's name
            TextView name = (TextView) row.findViewById(R.id.wp_MessageTask_Name);
            String nameStr = task.getName();

            // If the task is unavailable, show default message asking user to schedule/complete
            // elsewhere so it makes sense to the user
            if(!isTaskAvailable && !completedTask) {
                int unavailableNameRes = taskType == 1 ?
                        R.string.wp_messagebody_tasks_unavailable_scheduling:
                        R.string.wp_messagebody_tasks_unavailable_questionnaire;
                name.setText(unavailableNameRes);
                @ColorInt
                int disabledTaskTextColor =  ColorUtil.getColor(getResources(),
                        R.color.wp_message_task_unavailable);
                name.setTextColor(disabledTaskTextColor);
            } else {
                name.setText(nameStr);
            }

            // The icon follows the grouping: completed, actionable, or unavailable. Only
            // actionable rows get a buttonText, so completed and unavailable rows never show a
            // button.
            if (completedTask) {
                icon = R.drawable.wp_messagetask_complete;
            } else if (isTaskAvailable && taskType != -1) {
                if (taskType == 1) {
                    icon = R.drawable.wp_messagetask_appointment;
                    buttonText = R.string.wp_message_tasks_schedule;
                } else {
                    icon = R.drawable.wp_messagetask_questionnaire;
                    buttonText = R.string.wp_message_tasks_answer;
                }
                showAction = true;
            } else {
                icon = R.drawable.wp_messagetask_unavailable;
            }
            // For external-organization messages without H2G actions, the icon of an actionable
            // task is left untinted, while its button below is still shown but greyed.
            if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED) && message.getOrganization().isExternal()) { // Message from an external organization
                if (!SessionUtil.hasH2GActions()) {
                    showAction = false;
                }
            }

            // Show icon and action button
            ImageView iconImage = (ImageView) row.findViewById(R.id.wp_message_task_icon);
            if (showAction) {
                // Actionable icons are loaded as a Drawable so UiHelpers.colorifyDrawable can
                // recolour them; the other icons use the resource as is.
                Drawable d = getContext().getDrawable(icon);
                UiHelpers.colorifyDrawable(getContext(), d);
                iconImage.setImageDrawable(d);
            } else {
                iconImage.setImageResource(icon);
            }
            if (buttonText != 0) {
                TextView buttonView = (TextView) row.findViewById(R.id.wp_message_task_button_text);
                buttonView.setText(buttonText);
                if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED) && message.getOrganization().isExternal()) { // Message from an external organization
                    if (!SessionUtil.hasH2GActions()) {
                        buttonView.setTextColor(ColorUtil.getColor(getResources(),
                                R.color.wp_DisabledButtonColor));
                    } else {
                        // When no theme exists for the current organization, the button keeps the
                        // layout's default colour.
                        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                        if (theme != null) {
                            buttonView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
                        }
                    }
                } else {
                    IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                    if (theme != null) {
                        buttonView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
                    }
                }
                buttonView.setVisibility(View.VISIBLE);
            }

            // Add row into the container
            tasksContainer.addView(row);

            // Allow clicking on the row to trigger the action
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The external-organization check is repeated at tap time, so a tap on any
                    // row, completed ones included, shows a dialog naming the organization instead
                    // of acting.
                    if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED) && message.getOrganization().isExternal()) { // Message from an external organization
                        if (!SessionUtil.hasH2GActions()) {
                            DialogHelper.showMessage(getContext(),
                                    getString(R.string.wp_messagebody_external_task_body, message.getOrganization().getOrganizationName()));
                            return;
                        }
                    }
                    // These branches follow the icon choice above, using the values captured when
                    // the row was built.
                    if (completedTask) {
                        Snackbar.make(v, R.string.wp_messagebody_tasks_completed, Snackbar.LENGTH_SHORT).show();
                    } else if (isTaskAvailable && taskType != -1) {
                        MessageDetailFragment.this.launchTask(task, message.getOrganization());
                    } else {
                        DialogHelper.showAlert(getContext(),
                                R.string.wp_messagebody_unavailable_alert_title,
                                R.string.wp_messagebody_tasks_unavailable);
                    }
                }
            });
        }
    }

    /*
    Checks if the task is available based on the user's access.
     */
    private boolean isTaskAvailable(MessageTask task) {
        // An access tag gates each type: type 1 needs MSGAPPT and must lack MOBSCHED, and types 2
        // and 3 need their questionnaire tags. All other types, including -1, are unavailable.
        int taskType = task.getType();
        switch (taskType) {
            case 1:
                return SessionUtil.hasAccessTag("MSGAPPT") && !SessionUtil.hasAccessTag("MOBSCHED");
            case 2:
                return SessionUtil.hasAccessTag("GENERALQUESTIONNAIRE");
            case 3:
                return SessionUtil.hasAccessTag("HISTORYQUESTIONNAIRE");
            default:
                return false;
        }
    }

    private void hideLinks() {
        // Only the outer area is hidden; the notice and the task container keep whatever state
        // they had.
        linksView.setVisibility(View.GONE);
    }

}
