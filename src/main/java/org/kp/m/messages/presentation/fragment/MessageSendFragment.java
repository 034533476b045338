/*
 * Sends a message passed in the fragment arguments and draws a banner from the send state held in
 * the MessagesModule singleton, so that state outlives any one instance of this fragment.
 * sendMessage marks the state SENDING, shows the progress banner and calls SendMessagePresenter.
 * On either error callback it stores the message as the failed one and marks FAILED. On success it
 * clears the attachment cache folder, marks SUCCEEDED, records analytics and clears the module
 * three seconds later. Each callback broadcasts a local state-changed intent but changes no views,
 * so the banner is redrawn from the module by updateSendBannerState on resume. Retry resends the
 * stored failed message, and a confirmed cancel discards it.
 */
package org.kp.m.messages.presentation.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.MessageAttachment;
import org.kp.m.commons.util.BitmapUtils;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.core.view.BaseFragment;
import org.kp.app.messages.ImageFileCache;
import org.kp.app.messages.MessagesModule;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.messages.presentation.presenter.SendMessagePresenter;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.m.qualtrics.InterceptType;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.m.widget.R;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageSendFragment extends BaseFragment {
    /**
     * Created in onCreateView. sendMessage dereferences it, so sendMessage may only run after the
     * view has been created.
     */
    @Nullable
    public SendMessagePresenter messageSendPresenter;
    /**
     * Shown and hidden together with failLayout by makeRetryLayoutVisibility, and visible only in
     * the failed state.
     */
    public RelativeLayout sendBannerContainer = null; // Retry Handler container

    /**
     * Despite its name, this container holds the in-progress banner: setSendBannerInProgress shows
     * it with the sending text and spinner, and the other states hide it.
     */
    public RelativeLayout successBannerContainer = null; // Success Message Handler
    public TextView statusText; // Message status in send banner
    public TextView successStatusText = null;
    public ProgressBar sendingProgress = null;
    public View rootView; // root view
    public LinearLayout failLayout;
    public ImageView cancelButton;
    public ImageView retryButton;
    @Inject public BuildConfiguration buildConfiguration;
    @Inject public KaiserDeviceLog kaiserDeviceLog;
    @Inject public QualtricsManager qualtricsProvider;
    /**
     * Built lazily and cached by getMessagesComponent, so one component serves every injection
     * into this instance.
     */
    public MessagesComponent2 messagesComponent;

    /**
     * Needs the fragment to be attached, because requireContext throws otherwise. One
     * CoreComponent feeds both the builder and the Qualtrics factory, and later calls reuse the
     * cached result.
     */
    public final MessagesComponent2 getMessagesComponent() {
        if (messagesComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().getApplicationContext());
            messagesComponent = MessagesComponent.builder().coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();

        }
        return messagesComponent;
    }

    // required default constructor.
    public MessageSendFragment() {
    }

    // Shows the Qualtrics review rating intercept.
    public final void displayReviewRating() {

        // Tags the intercept with the qualifying event Message. It is called only from the success
        // callback in sendMessage.
        qualtricsProvider.displayQualtricsCreative(InterceptType.REVIEW_RATING,
                new Pair<>("QualifyingEvent", "Message"));

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Injection must come first: the device log is used on the next line, and
        // buildConfiguration is used when the presenter is built below.
        getMessagesComponent().inject(this);
        kaiserDeviceLog.i("Messages:MessageSendFragment","onCreateView");
        rootView = inflater.inflate(org.kp.app.messages.R.layout.msgs_fragment_message_send, container, false);

        sendBannerContainer = (RelativeLayout) rootView.findViewById(org.kp.app.messages.R.id.messages_send_banner_container);
        successBannerContainer = (RelativeLayout) rootView.findViewById(org.kp.app.messages.R.id.messages_send_success_banner_container);
        successStatusText = (TextView) rootView.findViewById(org.kp.app.messages.R.id.message_send_success_status_textview);
        sendingProgress = (ProgressBar) rootView.findViewById(org.kp.app.messages.R.id.message_sending_progress);
        failLayout = (LinearLayout)rootView.findViewById(org.kp.app.messages.R.id.messageFailLayout);
        statusText = (TextView) rootView.findViewById(org.kp.app.messages.R.id.message_send_status_textview);
        cancelButton = (ImageView)rootView.findViewById(org.kp.app.messages.R.id.message_send_cancel);
        retryButton = (ImageView) rootView.findViewById(org.kp.app.messages.R.id.message_send_retry);

        // Starts blank. bindFailedMessageActions fills it in only when a failed message is stored.
        statusText.setText("");

        // A fresh presenter for each created view, built from the injected configuration and log.
        messageSendPresenter = new SendMessagePresenter(buildConfiguration, kaiserDeviceLog);

        // If we got a message to send, send it
        if (getArguments() != null) {
            // The send starts before the view is returned, so the banner calls inside sendMessage
            // act on the views looked up just above.
            final Message message = getArguments().getParcelable("kp.intent.generic.messages.message");
            if (message != null) {
                sendMessage(message);

                // Clear the message from the arguments so we don't send it again
                getArguments().remove("kp.intent.generic.messages.message");
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Update the send banner based on whatever we are tracking from the static MessagesModule.
        // This will be set to SENDING if we are currently sending a message, or FAILED
        // if a prior send failed.
        updateSendBannerState();
    }

    public void sendMessage(final Message message) {
        // The state is set to SENDING before the request goes out, so that updateSendBannerState,
        // run on resume by any new instance, shows the progress banner while the request is
        // pending.
        kaiserDeviceLog.i("Messages:MessageSendFragment","sendMessage");

        // Track the send state in the static module
        MessagesModule.getInstance(kaiserDeviceLog).setMessageState(MessagesModule.SendMessageState.SENDING);

        setSendBannerInProgress();
        // Captured now so the callbacks can broadcast through the application context without
        // calling requireContext, which throws once the fragment is detached.
        final Context appContext = requireContext().getApplicationContext();
        messageSendPresenter.getSendMessageResponse(getContext(), message,
                new RequestCallback() {

                    @Override
                    public void onKpErrorResponse(final KpError error) {
                        // Both failure callbacks do the same work: broadcast, store this message
                        // as the failed one for retry, then mark FAILED. Only the HTTP path also
                        // logs the error.
                        Intent replyStateChangeIntent = new Intent("kp.intent.message.send.state.changed");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(replyStateChangeIntent);
                        MessagesModule.getInstance(kaiserDeviceLog).setFailedMessage(message);
                        MessagesModule.getInstance(kaiserDeviceLog).setMessageState(MessagesModule.SendMessageState.FAILED);
                    }

                    @Override
                    public void onRequestFailed(HttpError error) {
                        kaiserDeviceLog.d("Messages:MessageSendFragment", "Error occured while sending a message. Error: " + error);

                        Intent replyStateChangeIntent = new Intent("kp.intent.message.send.state.changed");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(replyStateChangeIntent);

                        MessagesModule.getInstance(kaiserDeviceLog).setFailedMessage(message);
                        MessagesModule.getInstance(kaiserDeviceLog).setMessageState(MessagesModule.SendMessageState.FAILED);
                    }

                    @Override
                    public void onRequestSucceeded(Object response) {

                        //call review rating when a send succeeds
                        displayReviewRating();
                        // No view is updated here. The progress banner stays until
                        // updateSendBannerState runs again, and after the delayed clear below it
                        // finds CLEARED and hides the banner.
                        Intent replyStateChangeIntent = new Intent("kp.intent.message.send.state.changed");
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(replyStateChangeIntent);

                        // Clear the files in the cache that were used, if any
                        ImageFileCache.getInstance(kaiserDeviceLog).clear(getAttachmentDirectory(message));

                        // Track the send state in the static module
                        MessagesModule.getInstance(kaiserDeviceLog).setMessageState(MessagesModule.SendMessageState.SUCCEEDED);

                        // Track the sent message
                        trackSentMessage(message);

                        // Clear static message state out 3 seconds after success
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // clearFailedMessage drops the stored failed message and sets the
                                // state to CLEARED, which updateSendBannerState treats as "hide all
                                // banners".
                                MessagesModule.getInstance(kaiserDeviceLog).clearFailedMessage();
                            }
                        }, 3000);
                    }
                }, kaiserDeviceLog);
    }

    /**
     * Builds one analytics event. Attachment keys are added only for a non-empty attachment list;
     * for example, two files of sizes 1.5 and 2.25 give files_uploaded 2 and size 3.75. Replies
     * take priority over everything. Epic messages are routed by the first matching substring of
     * the recipient name, tried in the order below, with the doctor event as the fallback.
     * Non-Epic messages go to member services.
     */
    public final void trackSentMessage(Message message) {
        HashMap<String, String> params = new HashMap<>();

        // Add attachment data to params, if any.
        if (message.getMessageAttachments() != null && message.getMessageAttachments().size() > 0) {
            // Every track method called below puts its own linkInfo_name and linkInfo_tap,
            // replacing these two. Only the file flag, count and size survive from this block.
            params.put("message_center_file_attached", "1");
            params.put("message_center_files_uploaded", Integer.toString(message.getMessageAttachments().size()));
            params.put("message_center_size", Double.toString(BitmapUtils.roundTwoDecimals(sumAttachmentSizes(message.getMessageAttachments()))));
            params.put("linkInfo_name", "message center: attachments  submitted");
            params.put("linkInfo_tap", "1");
        }

        // A reply is tracked as a reply even when it is also an Epic message.
        if (message.getState().equals(Message.State.REPLY)) {
            trackReplySent(params);
        } else if (message.isEpic()) {
            if (message.getToName().contains("Advice Nurse")) {
                trackSentToAdviceNurse(params);
            } else if (message.getToName().contains("Medical Records")) {
                // A name containing Medical Records is tracked as managing my care. Medical Record
                // Requests, checked later, is tracked as medical records, and since that name does
                // not contain Medical Records, both branches are reachable.
                trackSentToManagingMyCare(params);
            } else if (message.getToName().contains("Healthy Living Class Request")) {
                trackSentToHealthyLivingClass(params);
            } else if (message.getToName().contains("Medical Record Requests")) {
                trackSentToMedicalRecords(params);
            } else {
                trackSentToDoctor(params);
            }
        } else if (!message.isEpic()) {
            trackSentToMemberServices(params);
        }
    }

    /**
     * Each track method adds funnel_name, funnel_step, linkInfo_name and linkInfo_tap to the
     * caller's map, changing that map. It then records an event whose name equals linkInfo_name.
     */
    public final void trackReplySent(HashMap<String, String> params) {
        params.put("funnel_name", "message center");
        params.put("funnel_step", "reply sent");
        params.put("linkInfo_name", "message center: reply sent");
        params.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("message center: reply sent", params);
    }

    public final void trackSentToAdviceNurse(HashMap<String, String> params) {
        params.put("funnel_name", "message center");
        params.put("funnel_step", "sent to advice nurse");
        params.put("linkInfo_name", "message center: sent to advice nurse");
        params.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("message center: sent to advice nurse", params);

    }

    /**
     * Fallback for Epic recipients whose name matches none of the listed substrings.
     */
    public final void trackSentToDoctor(HashMap<String, String> params) {
        params.put("funnel_name", "message center");
        params.put("funnel_step", "sent to doctor");
        params.put("linkInfo_name", "message center: sent to doctor");
        params.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("message center: sent to doctor", params);
    }

    public final void trackSentToHealthyLivingClass(HashMap<String, String> params) {
        params.put("funnel_name", "message center");
        params.put("funnel_step", "sent to healthy living class");
        params.put("linkInfo_name", "message center: sent to healthy living class");
        params.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("message center: sent to healthy living class", params);
    }

    public final void trackSentToManagingMyCare(HashMap<String, String> params) {
        params.put("funnel_name", "message center");
        params.put("funnel_step", "sent to managing my care");
        params.put("linkInfo_name", "message center: sent to managing my care");
        params.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("message center: sent to managing my care", params);
    }

    public final void trackSentToMedicalRecords(HashMap<String, String> params) {
        params.put("funnel_name", "message center");
        params.put("funnel_step", "sent to medical records");
        params.put("linkInfo_name", "message center: sent to medical records");
        params.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("message center: sent to medical records", params);
    }

    /**
     * Reached for every message that is neither a reply nor Epic.
     */
    public final void trackSentToMemberServices(HashMap<String, String> params) {
        params.put("funnel_name", "message center");
        params.put("funnel_step", "sent to member services");
        params.put("linkInfo_name", "message center: sent to member services");
        params.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("message center: sent to member services", params);
    }

    /**
     * Creates a cancel confirm alert if the cancel icon is selected
     */
    public final void showCancelConfirmDialog() {

        // The dialog is styled by wrapping the activity in the all-caps alert theme.
        AlertDialog.Builder alert = new AlertDialog.Builder
                (new ContextThemeWrapper(getActivity(), org.kp.app.messages.R.style.AlertDialogAllCapsThemeRefresh));

        alert.setTitle(org.kp.app.messages.R.string.message_cancel_confirm);
        alert.setMessage(org.kp.app.messages.R.string.message_cancel_confirm_text);

        alert.setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (whichButton == AlertDialog.BUTTON_POSITIVE) {
                    // Confirming drops the stored failed message and its cached attachments. The
                    // dialog is dismissed either way.
                    deleteUnsentMessage();
                }
                dialog.dismiss();
            }
        });

        // Choosing No leaves the failed message and the FAILED banner in place.
        alert.setNegativeButton(R.string.button_no, new BaseActivity.DismissClickListener());
        alert.show();
    }

    /**
     * Maps module state to views. SENDING shows progress, and FAILED shows retry and cancel. Any
     * other state, such as SUCCEEDED or CLEARED, hides the spinner, the success container and the
     * retry banner.
     */
    public final void updateSendBannerState() {
        if (MessagesModule.getInstance(kaiserDeviceLog).getMessageState() == MessagesModule.SendMessageState.SENDING) {

            setSendBannerInProgress();
        } else if (MessagesModule.getInstance(kaiserDeviceLog).getMessageState() == MessagesModule.SendMessageState.FAILED) {
            setSendBannerFailed();
        } else {
            successBannerContainer.setVisibility(View.GONE);
            sendingProgress.setVisibility(View.GONE);
            makeRetryLayoutVisibility(false);
        }
    }

    /**
     * The failed message must be read before clearFailedMessage, because its first attachment's
     * folder is what gets cleared from the image cache. clearFailedMessage also sets the send state
     * to CLEARED, which updateSendBannerState treats as "hide all banners".
     */
    public void deleteUnsentMessage() {
        //delete unsent message from cache
        successBannerContainer.setVisibility(View.GONE);
        successStatusText.setVisibility(View.GONE);
        sendingProgress.setVisibility(View.GONE);
        makeRetryLayoutVisibility(false);
        Message failedMessage = MessagesModule.getInstance(kaiserDeviceLog).getFailedMessage();
        MessagesModule.getInstance(kaiserDeviceLog).clearFailedMessage();
        ImageFileCache.getInstance(kaiserDeviceLog).clear(getAttachmentDirectory(failedMessage));
    }

    /**
     * Acts only when a failed message is stored. Each call replaces the listeners, so repeated
     * calls don't stack handlers. With no failed message, the text and any earlier listeners stay
     * as they were.
     */
    public final void bindFailedMessageActions() {
        Message failedMessage = MessagesModule.getInstance(kaiserDeviceLog).getFailedMessage();

        if (failedMessage != null) {
            // The failure text is formatted with the recipient name and the subject.
            String formattedText = getString(org.kp.app.messages.R.string.message_send_message_failed, failedMessage.getToName(),
                    failedMessage.getSubject());
            statusText.setText(formattedText);

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRetryAndSendMessage();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCancelConfirmDialog();
                }
            });
        }
    }

    /**
     * A plain sum of getSize over the list, so an empty list gives 0. The caller checks that the
     * list is non-empty before calling.
     */
    public final double sumAttachmentSizes(List<MessageAttachment> attachments) {
        double sum = 0d;
        for (MessageAttachment a : attachments) {
            sum += a.getSize();
        }

        return sum;
    }

    /**
     * Uses only the first attachment's parent folder; for example, a path /cache/msg/a.jpg gives
     * /cache/msg. Returns null for a null message, a null or empty attachment list, or a path with
     * no parent.
     */
    public final File getAttachmentDirectory(Message message) {
        File directory = null;

        if (message != null && message.getMessageAttachments() != null
                && message.getMessageAttachments().size() > 0) {
            File attachment = new File(message.getMessageAttachments().get(0).getAttachmentFilePath());
            directory = attachment.getParentFile();
        }

        return directory;
    }

    /**
     * Resends the stored failed message through sendMessage, which sets the state back to SENDING.
     * The message stays stored until a new failure replaces it or the success path clears it.
     */
    public void handleRetryAndSendMessage() {
        Message failedMessage = MessagesModule.getInstance(kaiserDeviceLog).getFailedMessage();

        if (failedMessage != null) {
            // Resend the message
            sendMessage(failedMessage);
        }
    }

    /**
     * The outer container and the fail layout always change together.
     */
    public void makeRetryLayoutVisibility(boolean show) {
        if (show) {
            sendBannerContainer.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.VISIBLE);
        } else {
            sendBannerContainer.setVisibility(View.GONE);
            failLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the progress banner before showing retry and cancel, then binds both to the stored
     * failed message.
     */
    public void setSendBannerFailed() {
        successBannerContainer.setVisibility(View.GONE);
        successStatusText.setVisibility(View.GONE);
        sendingProgress.setVisibility(View.GONE);
        makeRetryLayoutVisibility(true);

        bindFailedMessageActions();
    }

    /**
     * Reuses the success container for the in-progress state: it hides retry, then shows the
     * container, the sending text and the spinner.
     */
    public void setSendBannerInProgress() {
        makeRetryLayoutVisibility(false);
        successBannerContainer.setVisibility(View.VISIBLE);
        successStatusText.setVisibility(View.VISIBLE);
        successStatusText.setText(getString(org.kp.app.messages.R.string.message_sending_message));
        sendingProgress.setVisibility(View.VISIBLE);
    }
}
