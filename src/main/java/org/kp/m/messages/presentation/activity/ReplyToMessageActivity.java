/*
 * Lets the user reply to a message, save the reply as a draft, attach files and send it. onCreate
 * either uses a Message passed in the Intent or asks ReplyMessageViewModel to fetch one; on the
 * fetch path handleReplyViewState calls setupMessageView once the message arrives.
 * setupMessageView installs the body filters and counter, fills the fields, renders the quoted
 * original in a WebView and initializes CreateMessageViewModel. ReplyMessageViewModel events pick
 * the action bar and route taps. CreateMessageViewModel handles drafts, attachments and sending,
 * and reports back through single events that mostly become dialogs, while flags such as
 * replyNotAllowed, saveDraftPending and delegatesLoaded carry state between these callbacks.
 */
package org.kp.m.messages.presentation.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.MessageAttachment;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.ClickableSpanWithData;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.SpannableTextUtils;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.SingleEvent;
import org.kp.mobile.core.aem.CodeOfConduct;
import org.kp.mobile.core.aem.CodeOfConductContentHelperKt;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.user.Region;
import org.kp.app.messages.IMessageConstant;
import org.kp.app.messages.MessageDraftRules;
import org.kp.app.messages.MessageIntentBuilder;
import org.kp.app.messages.MessageStore;
import org.kp.app.messages.MessagesModule;
import org.kp.m.messages.R;
import org.kp.m.messages.business.bff.MessageConfigLoader;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageEvent;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewState;
import org.kp.m.messages.data.model.MessageDelegate;
import org.kp.m.messages.databinding.MessageReplyBinding;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.messages.presentation.adapter.AttachmentAdapter;
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewEvent;
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel;
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewState;
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage;
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse;
import org.kp.m.messages.utils.AttachmentDialogUtils;
import org.kp.m.messages.utils.CameraPermissionUtils;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * setupBinding, from ViewBindingInflater, is the only place in this class that assigns binding,
 * which onCreate and handleAttachmentResult both read.
 */
public class ReplyToMessageActivity extends MessagesBaseActivity
        implements IMessageConstant, ViewBindingInflater {

    public ActivityResultLauncher<Intent> activityResultLauncher;
    public MessagesComponent2 messagesComponent;
    public Navigator navigationComponent;
    public ViewModelFactory2 viewModelFactory;
    public KaiserDeviceLog deviceLog;
    public ReplyMessageViewModel replyViewModel;
    public CreateMessageViewModel createMessageViewModel;
    public MessageReplyBinding binding;

    public EditText toEditText = null;
    public EditText fromEditText = null;
    public EditText subjectEditText = null;
    public EditText bodyEditText = null;
    public TextView memberPolicyTextView;
    public TextView charCountTextView = null;
    public ImageView privacyIcon;
    public TextView outOfOfficeTextView;
    public TextView replyNotAllowedTextView;
    /**
     * Recomputed on every body edit by the TextWatcher in setupMessageView. It is true while the
     * body is longer than the configured maximum, and validateMessageInput refuses to send while
     * it holds.
     */
    public boolean bodyTooLong = false;
    /**
     * Raw list of MessageDelegate items, filled by MessageConfigLoader and replaced by the privacy
     * screen's result for request 555. Its size and viewer flags drive the privacy icon, the
     * privacy alert and the viewer ids attached to the outgoing reply.
     */
    public ArrayList messageDelegates;

    /**
     * Plain-text quote of the original, set by populateMessageFields. buildAndSendReply appends it
     * after the typed text, while the WebView gets a separately built, HTML-escaped copy.
     */
    public String messagePreview = null;
    /**
     * The message being replied to, taken from the Intent or adopted once from the fetched view
     * state. Nearly every method dereferences it, so they may run only after it is non-null.
     */
    public Message message = null;
    /**
     * Read and then cleared in onResume, so the unsupported-format alert shows at most once for
     * each time this is set.
     */
    public boolean pendingUnsupportedFormatAlert = false;
    /**
     * Set from the Intent's can-reply flag when opening a draft, and re-evaluated in
     * handleReplyViewState for a fetched message. While true it blocks sending, manual saving and
     * the start of auto-save.
     */
    public boolean replyNotAllowed = false;
    /**
     * One-shot guards, together with draftAttachmentsFetched below. View states can be emitted
     * many times, and these limit delegate loading and the draft attachment fetch to the first
     * draft response that allows them.
     */
    public boolean delegatesLoaded = false;
    public boolean draftAttachmentsFetched = false;
    public TextView savedToastTextView = null;
    /**
     * True only between a user-pressed save (action id 1) and its outcome. ShowDraftSavedToast and
     * ShowEnterRecipientToSaveError surface only while it holds. SaveDraftMessage events clear it
     * before saving, so saves started by that event pass false to the view model.
     */
    public boolean saveDraftPending = false;
    public View invalidCharacterView;
    public AnimatorSet fadeInAnimator;
    public AnimatorSet fadeOutAnimator;

    /**
     * Who the reply is sent as. onCreate matches it by name from the Intent;
     * populateMessageFields, when it runs, replaces it with the self proxy or the proxy for the
     * message's relId.
     */
    public Proxy selectedProxy;
    public AttachmentAdapter attachmentAdapter;
    /**
     * MediaStore row created before the camera opens; handleAttachmentResult passes it to the view
     * model together with the Intent that comes back.
     */
    public Uri cameraImageUri;

    /**
     * -1 means no parent id was passed. When it is set and no Message parcel came in, onCreate
     * fetches the message, and buildMessageHeader takes both names from the message rather than
     * from the selected proxy.
     */
    public int parentMessageId = -1;

    public ReplyToMessageActivity() {
        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the activity reaches STARTED. Intents launched through it report back
        // to handleActivityResult.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult);
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.msgs_activity_reply);

        // Injection must come before the ViewModelProvider below, which reads viewModelFactory;
        // nothing else in this class assigns that field.
        getMessagesComponent().inject(this);

        Intent intent = getIntent();
        // Null when the caller passes only ids; the branch further down then fetches the message
        // instead.
        message =  (Message) intent.getParcelableExtra("kp.intent.generic.messages.message");

        ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        replyViewModel = viewModelProvider.get(ReplyMessageViewModel.class);
        createMessageViewModel = viewModelProvider.get(CreateMessageViewModel.class);

        // Both view models are handed to the layout so its data-binding expressions can read them.
        binding.setViewModel(createMessageViewModel);
        binding.setViewModelReply(replyViewModel);

        charCountTextView = findViewById(R.id.char_count_textview);
        toEditText = findViewById(R.id.reply_to_edittext);
        fromEditText = findViewById(R.id.reply_from_edittext);
        subjectEditText = findViewById(R.id.reply_subject_edittext);
        bodyEditText = findViewById(R.id.reply_body_edittext);
        privacyIcon = findViewById(R.id.reply_from_privacy_button);
        outOfOfficeTextView = findViewById(R.id.out_of_office_textview);
        replyNotAllowedTextView = findViewById(R.id.include_reply_not_allowed);

        memberPolicyTextView = findViewById(R.id.member_policy_textview);
        savedToastTextView = findViewById(R.id.saved_message_toast);


        RecyclerView rvAttachments = findViewById(R.id.rv_message_attachments);
        // The adapter receives CreateMessageViewModel, and its list is replaced from each
        // CreateMessageViewState in handleCreateMessageViewState.
        attachmentAdapter = new AttachmentAdapter(createMessageViewModel);
        rvAttachments.setAdapter(attachmentAdapter);
        rvAttachments.setLayoutManager(new LinearLayoutManager(this));
        // Read extras stored in Intents
        String selectedProxyName = getIntent().getStringExtra("INTENT_SELECTED_PROXY");
        List<Proxy> sessionProxies = KpSessionManager.getInstance().getUserSession().getActiveProxyList();
        // The first active proxy whose name equals the Intent's name wins. With no name, or no
        // active proxies, selectedProxy stays null at this point.
        if (selectedProxyName != null && !sessionProxies.isEmpty()) {
            for (Proxy proxy : sessionProxies) {
                if (proxy.getName().equals(selectedProxyName)) {
                    selectedProxy = proxy;
                    break;
                }
            }
        }
        // This local shadows the field: it holds the message or draft id, while the field assigned
        // next takes the parent id. Both default to -1.
        int parentMessageId = getIntent().getIntExtra("INTENT_EXTRA_MESSAGE_ID", -1);
        this.parentMessageId = getIntent().getIntExtra("INTENT_PARENT_MESSAGE_ID", -1);
        String relationshipId = getIntent().getStringExtra("INTENT_RELATIONSHIP_ID");


        // With no parcel but a parent id, the message is fetched and setupMessageView runs later
        // from handleReplyViewState. Otherwise setup runs now, which assumes message is non-null.
        if(message == null && this.parentMessageId != -1) {
            String messageSystemId = getIntent().getStringExtra("INTENT_EXTRA_MESSAGE_SYSTEM_ID");
            boolean isHasAttachment = getIntent().getBooleanExtra("INTENT_EXTRA_MESSAGE_HAS_ATTACHMENT", false);

            replyViewModel.fetchMessageDetails(parentMessageId, relationshipId, this.parentMessageId, messageSystemId, isHasAttachment);
        } else {
            setupMessageView();
        }

        // Observers are attached after the fetch request. LiveData hands its latest value to a new
        // observer once the owner is active, so a result stored before this call is still
        // delivered.
        observeViewModels();
    }


    /**
     * Hooks up CreateMessageViewModel's events and state, then applies the Intent's reply
     * permission.
     */
    public final void observeCreateMessageViewModel() {
        createMessageViewModel.getViewEvents().observe(this, this::handleCreateMessageViewEvent);
        createMessageViewModel.getViewState().observe(this, this::handleCreateMessageViewState);

        int draftId = getIntent().getIntExtra("INTENT_EXTRA_MESSAGE_ID", -1);
        boolean canReply = getIntent().getBooleanExtra("INTENT_EXTRA_MESSAGE_CAN_REPLY", true);

        // The dialog appears only when an existing draft is opened (id not -1) and the Intent
        // marks its original as not repliable. The default of true leaves plain replies
        // unaffected.
        if (!canReply && draftId != -1) { //If state is reply not allowed, show the dialog
            showReplyNotAllowedDialog();
            replyNotAllowed = true;
        }
    }

    public final void observeViewModels() {
        replyViewModel.getViewState().observe(this, this::handleReplyViewState);
        replyViewModel.getViewEvents().observe(this, this::handleReplyViewEvent);
        observeCreateMessageViewModel();
    }

    /**
     * Mirrors the create-message state onto the screen. It updates the progress indicator and
     * submits a fresh copy of the attachment list. It sets hasAttachments for the empty-draft
     * check and shows the delete button once a draft id exists.
     */
    private void handleCreateMessageViewState(CreateMessageViewState viewState) {
        if (viewState != null) {
            ViewExtensionsKt.updateProgressIndicator(this, viewState.isLoading());
            if (viewState.getAttachmentList() != null) {
                attachmentAdapter.submitList(new ArrayList<>(viewState.getAttachmentList()));
                hasAttachments = !viewState.getAttachmentList().isEmpty();
            }
            // A null or -1 id means no saved draft yet, so the delete button is left as it is.
            if (viewState.getMessageId() != null && viewState.getMessageId() != -1) {
                enableDraftDeleteUI();
            }
        }
    }

    /**
     * Handles every ReplyMessageViewState emission, so each step is guarded to act only once or
     * only when its part of the state is present.
     */
    private void handleReplyViewState(ReplyMessageViewState viewState) {
        ViewExtensionsKt.updateProgressIndicator(this, viewState.isLoading());

        // message is null here only on the fetch path, so this block runs at most once. It adopts
        // the fetched message, decides reply permission and then runs the setup deferred from
        // onCreate.
        if (message == null && viewState.getMessage() != null) {
            message = viewState.getMessage();

            // Only messages whose system is "EPIC" are checked with canBeReplied; a message from
            // any other system is treated as repliable and the notice is hidden.
            if (viewState.getMessage().getSystem().equals("EPIC") && !viewState.getMessage().canBeReplied()) {
                showReplyNotAllowedDialog();
                replyNotAllowed = true;
                replyNotAllowedTextView.setVisibility(View.VISIBLE);
            } else {
                replyNotAllowed = false;
                replyNotAllowedTextView.setVisibility(View.GONE);
            }

            setupMessageView();
        }

        // populateDraftResponse runs on every emission that carries a draft response, so the body
        // field is overwritten each time. The attachment fetch and delegate loading are guarded to
        // run once.
        if (viewState.getDraftResponse() != null) {
            populateDraftResponse(viewState.getDraftResponse());
            if (!draftAttachmentsFetched) {
                int draftID = getIntent().getIntExtra("INTENT_EXTRA_MESSAGE_ID", -1);
                String relationshipId = getIntent().getStringExtra("INTENT_RELATIONSHIP_ID");
                createMessageViewModel.fetchAttachmentForDraftReplyFlow(this, draftID, relationshipId, viewState.getDraftResponse());
                draftAttachmentsFetched = true;

            }
            if (viewState.getDraftResponse().getViewers() != null) {
                if (!delegatesLoaded) {
                    // Here delegates are computed for selectedProxy's relationship id, looked up
                    // in the session proxy list. setupMessageView used the message's relId
                    // instead. The icon and the privacy alert are refreshed afterwards.
                    MessageConfigLoader messageConfigLoader = new MessageConfigLoader(ReplyToMessageActivity.this, buildConfiguration, deviceLog);
                    messageDelegates = messageConfigLoader.getMessageDelegates(message, (Proxy) KpSessionManager.getInstance().getUserSession().getProxyList().get(selectedProxy.getRelationshipId()));
                    updatePrivacyVisibility();
                    showPrivacyAlertIfNeeded();
                    delegatesLoaded = true;
                }
            }
        }
        // The banner text is HTML and is rendered with legacy parsing. A later state without text
        // does not hide a banner that is already shown.
        if (viewState.getOutOfOfficeBannerText() != null) {
            outOfOfficeTextView.setVisibility(View.VISIBLE);
            outOfOfficeTextView.setText(Html.fromHtml(viewState.getOutOfOfficeBannerText(), Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Each event class triggers one action here. FeedbackMessageType enables the save bar,
     * auto-save and the attachment and send areas. OtherMessageType and SupportMessageType set
     * other bars and request the type again. MessageType shows the member policy,
     * AppointmentMessageType opens the privacy screen and PrescriptionMessageType sends.
     * GeneralMessageType starts attaching, and BillingMessageType asks to delete.
     */
    private void handleReplyViewEvent(SingleEvent event) {
        // If getContentIfNotHandled yields null, every instanceof test below is false and the
        // event does nothing.
        ReplyMessageViewEvent messageType = (ReplyMessageViewEvent) event.getContentIfNotHandled();

        // 1 = save, 256 = delete, 4096 = attach
        if (messageType instanceof ReplyMessageViewEvent.FeedbackMessageType) {
            setActionBarState(1);
            if (!replyNotAllowed) {
                createMessageViewModel.initAutoSaveDraft();
            }
            // The attachment area shows only when isAttachmentsEnabled passes all of its checks;
            // the send area is shown whenever this event arrives.
            findViewById(R.id.reply_message_attachments_include).setVisibility(isAttachmentsEnabled() ? View.VISIBLE : View.GONE);
            findViewById(R.id.epic_message_send_include).setVisibility(View.VISIBLE);
        } else if (messageType instanceof ReplyMessageViewEvent.OtherMessageType) {
            setActionBarState(256);
            replyViewModel.messageType(message);
        } else if (messageType instanceof ReplyMessageViewEvent.SupportMessageType) {
            // 4352 is 4096 + 256, the attach and delete values listed above.
            setActionBarState(4352);
            replyViewModel.messageType(message);
        } else if (messageType instanceof ReplyMessageViewEvent.MessageType) {
            ReplyMessageViewEvent.MessageType codeOfConductMessageType = (ReplyMessageViewEvent.MessageType) messageType;
            showMemberPolicy(codeOfConductMessageType.getCodeOfConduct());
        } else if (messageType instanceof ReplyMessageViewEvent.AppointmentMessageType) {
            // Request code 555 pairs with onActivityResult, which reads the edited delegate list
            // back. Without a selected proxy nothing opens.
            if (selectedProxy != null) {
                Intent messagePrivacyIntent = MessageIntentBuilder.buildIntentForMessagePrivacy(ReplyToMessageActivity.this, messageDelegates);
                this.startActivityForResult(messagePrivacyIntent, 555);
            }
        } else if (messageType instanceof ReplyMessageViewEvent.PrescriptionMessageType) {
            onSendClicked();
        } else if (messageType instanceof ReplyMessageViewEvent.GeneralMessageType) {
            createMessageViewModel.checkAttachmentLimitBeforeAttachmentNavigation();
        } else if (messageType instanceof ReplyMessageViewEvent.BillingMessageType) {
            showDeleteMessageDialog();
        }

    }


    public final String lineBreakHtml = "<br />";
    public boolean hasAttachments;

    /**
     * The positive button retries the attachment upload with the same local result, draft and
     * relationship id; the negative button only dismisses.
     */
    public final void showRetryRequestDialog(DraftMessage draftMessage, DataResult localAttachmentResult, String relationshipId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReplyToMessageActivity.this);
        builder.setMessage(R.string.retry_request_title);
        builder.setPositiveButton(R.string.retry, (dialog, which) -> onAddAttachmentRetryClicked(localAttachmentResult, draftMessage, relationshipId, dialog, which));
        builder.setNegativeButton(R.string.message_cancel, ReplyToMessageActivity::onDialogCancelClicked);
        builder.show();
    }

    /**
     * Called by the input filter on each rejected input, so it must cope with repeats. It clears
     * leftover fade-in listeners and cancels a pending fade-out before restarting, which keeps at
     * most one listener on the fade-in. The animators and the view it uses are set up in
     * setupMessageView, the same method that installs the filter.
     */
    public final void showInvalidCharacterAnimation() {
        invalidCharacterView.setVisibility(View.VISIBLE);
        invalidCharacterView.announceForAccessibility(getString(R.string.invalid_character_text));

        if (fadeInAnimator.getListeners() != null) {
            fadeInAnimator.getListeners().clear();
        }

        fadeOutAnimator.cancel();

        fadeInAnimator.setTarget(invalidCharacterView);
        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // no-op
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fade-out starts only when the fade-in ends, and its 2000 ms start delay
                // keeps the notice up for that long before it slides away. The listener then
                // removes itself so the next call can add a fresh one.
                fadeOutAnimator.setTarget(invalidCharacterView);
                fadeOutAnimator.start();

                fadeInAnimator.getListeners().clear();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // no-op
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // no-op
            }
        });

        fadeInAnimator.start();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never leaves directly. The screen finishes only when the
        // user picks the positive button, and nothing on this path saves the draft.
        AlertDialog alertDialog = DialogUtils.createAlertDialog(ReplyToMessageActivity.this,
                R.string.are_you_sure_you_want_to_go_back, getString(R.string.your_message_will_not_be_saved), R.string.yes_go_back,
                R.string.no_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            finish();
                        }
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    /**
     * Hides the keyboard from both editable fields; launchCameraForAttachment calls it right after
     * showing the attachment dialog.
     */
    public void closeEditKeyboard() {
        closeKeyboard(subjectEditText);
        closeKeyboard(bodyEditText);
    }

    /**
     * Send order: reply permission first, then input validation, then for Epic messages a
     * compliance dialog whose positive button sends. Other messages send immediately.
     */
    public final void onSendClicked() {
        if (replyNotAllowed) {
            showReplyNotAllowedDialog();
        } else if (validateMessageInput()) {
            if (message.isEpic()) {
                showSendComplianceDialog();
            } else {
                buildAndSendReply();

            }
        }
    }

    /**
     * Length is checked before emptiness, so an overlong body reports the length error. Emptiness
     * is an exact empty-string match, so a body of only spaces passes.
     */
    public final boolean validateMessageInput() {
        if (bodyTooLong) {
            showAlertDialog(getResources().getString(R.string.message_over_msg_length_header),
                    getResources().getString(R.string.message_over_msg_length_msg));
            return false;
        }
        if ("".equals(bodyEditText.getText().toString())) {
            showAlertDialog(getResources().getString(R.string.message_error),
                    getResources().getString(R.string.message_enter_message_you_want));
            return false;
        }
        return true;
    }

    /**
     * The icon becomes VISIBLE only for an Epic message with confidentiality enabled and more than
     * one delegate; for example, 2 delegates show it and 1 hides it. Every other case uses
     * INVISIBLE, which keeps its layout space. Only a visible icon has its lock state refreshed.
     */
    public final void updatePrivacyVisibility() {
        if (message != null) {
            if (message.isEpic() && MessageStore.getInstance().isMessageConfidentialityEnabled()) {
                if (messageDelegates != null && messageDelegates.size() > 1) {
                    privacyIcon.setVisibility(View.VISIBLE);
                } else {
                    privacyIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                privacyIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            privacyIcon.setVisibility(View.INVISIBLE);
        }
        if (privacyIcon.getVisibility() == View.VISIBLE) {
            updatePrivacyIcon();
        }
    }

    /**
     * Requires a non-null message and runs once, from onCreate or from the first fetched view
     * state. It requests the message type and reads the limit first, then installs filters and the
     * watcher. Delegates, animators, fields, banner and policy follow, and view model
     * initialization comes last.
     */
    public final void setupMessageView() {
        replyViewModel.messageType(message);
        // The limit comes from the reply view model's config. The counter and bodyTooLong use it
        // directly, while the hard length filter below allows 75 characters more.
        final int maxCharCount = MessageDraftRules.getMsgCharCountMax(replyViewModel.getMessageConfig());
        final InputFilter allowedFilter = new InputFilter() {
            // Epic messages accept a wider punctuation set. Both sets allow letters, digits,
            // space, newline and some punctuation, and removePattern is chosen to match the same
            // message kind.
            String allowedCharsRegex = message.isEpic()
                    ? "[\\-A-Za-z0-9 .,'\"?\n\\[\\]*@#$%&+=)({}_:;<>~`|\\\\/!]+" : "[\\-A-Za-z0-9 .,'\"?\n$%)(:\\\\/!]+";
            Pattern removePattern = message.isEpic() ? IMessageConstant.ALLOWED_CHARACTERS_PATTERN : IMessageConstant.SIMPLE_CHARACTERS_PATTERN;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String input = source.toString();
                if (input.length() > 0 && !input.matches(allowedCharsRegex)) {
                    String unsupportedCharRemovedString = "";

                    if (input.length() > 1) {
                        // Strip unsupported characters from source
                        unsupportedCharRemovedString = removePattern.matcher(input)
                                .replaceAll("");
                    }
                    showInvalidCharacterAnimation();
                    return unsupportedCharRemovedString;

                }
                return source;
            }
        };

        // Input stops at 75 past the configured maximum, so the counter can fall to -75 at most.
        // Between the maximum and that cap the body is accepted but flagged as too long.
        InputFilter inputLengthFilter = new InputFilter.LengthFilter(maxCharCount + 75);

        subjectEditText.setFilters(new InputFilter[]{allowedFilter});
        // The subject gets only the character filter; the body gets the length cap first and then
        // the character filter.
        bodyEditText.setFilters(new InputFilter[]{inputLengthFilter, allowedFilter});


        bodyEditText.addTextChangedListener(new TextWatcher() {
            int maxLength = 850;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each body change. It resets bodyTooLong, shows "remaining/max" while
                // the body is non-empty and hides the counter when it is empty. Example with a
                // maximum of 1000: a 980-character body shows 20/1000 in black.
                final int charLength = bodyEditText.length();
                int remainingCharCount = maxCharCount;
                bodyTooLong = false;

                if (charLength > 0) {
                    charCountTextView.setVisibility(TextView.VISIBLE);
                    // Remaining characters are the configured maximum minus the body length. With a
                    // maximum of 1000, a 1020-character body gives -20: the counter turns red,
                    // bodyTooLong blocks sending, and screen readers hear 20.
                    int availChars = maxCharCount - charLength;
                    String remChars = availChars + "/" + remainingCharCount;
                    charCountTextView.setText(remChars);

                    if (availChars < 0) {
                        charCountTextView.setTextColor(Color.RED);
                        bodyTooLong = true;
                        if (AccessibilityLinkUtils.isAccessibilityEnabled(ReplyToMessageActivity.this)) {
                            bodyEditText.announceForAccessibility(String.format(getString(R.string.ada_message_compose_content_too_long), Math.abs(availChars)));
                        }
                    } else {
                        charCountTextView.setTextColor(Color.BLACK);
                    }
                    // Refreshing the action bar on each edit also pushes the current
                    // attachment-enabled state through the overridden restoreActionBarState.
                    restoreActionBarState();
                } else {
                    charCountTextView.setVisibility(TextView.INVISIBLE);
                }
            }
        });

        // Delegates are first derived from the message's own relId in the session proxy list.
        // handleReplyViewState recomputes them from selectedProxy once a draft response with
        // viewers arrives.
        MessageConfigLoader messgeConfigLoader = new MessageConfigLoader(ReplyToMessageActivity.this,
                buildConfiguration, deviceLog);
        messageDelegates = messgeConfigLoader.getMessageDelegates(message,
                (Proxy) KpSessionManager.getInstance().getUserSession().getProxyList().get(message.getRelId()));
        updatePrivacyVisibility();

        getSupportActionBar().setTitle(getResources().getString(R.string.message_reply_title));
        replyViewModel.setActionBar();

        invalidCharacterView = findViewById(R.id.invalid_character_view);
        invalidCharacterView.setVisibility(View.GONE);
        // The fade-out's 2000 ms start delay is what keeps the invalid-character notice on screen
        // between the two animations.
        fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(ReplyToMessageActivity.this, R.animator.fade_in_slide_up);
        fadeOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(ReplyToMessageActivity.this, R.animator.fade_out_slide_down);
        fadeOutAnimator.setStartDelay(2000);

        // Fields are filled only when the message has a to address. Otherwise messagePreview stays
        // null and selectedProxy keeps the value chosen in onCreate.
        if (message.getToAddress() != null) {
            populateMessageFields();
        }

        showPrivacyAlertIfNeeded();

        restoreActionBarState();
        trackScreenAnalytics();

        // The out-of-office banner and the member policy are loaded only when the message carries
        // a relationship id.
        if (message.getRelId() != null) {
            loadOutOfOfficeBanner();
            showMemberPolicy(replyViewModel.getMemberPolicyAemData());
        }

        initializeViewModel();
    }

    /**
     * A draft id other than -1 marks an existing draft. The delete button is enabled, and the view
     * model is told both that the draft screen opened and which id it has.
     */
    public final void initializeViewModel() {
        Intent intent = getIntent();
        int draftID = intent.getIntExtra("INTENT_EXTRA_MESSAGE_ID", -1);
        boolean isFromDraftFlow = intent.getBooleanExtra("INTENT_FROM_DRAFT", false);
        String relationshipId = intent.getStringExtra("INTENT_RELATIONSHIP_ID");
        createMessageViewModel.initialize(this, isFromDraftFlow, draftID, relationshipId, true, null);

        if (draftID != -1) {
            enableDraftDeleteUI();
            createMessageViewModel.onDraftDetailsScreenLaunched();
            createMessageViewModel.onMessageIdReceived(draftID);
        }
    }


    /**
     * Resolves who the reply is from and fills the fields. It then builds two copies of the quoted
     * original: a plain one kept in messagePreview for the sent body, and an HTML-escaped one
     * rendered in the WebView.
     */
    public final void populateMessageFields() {

        // Starts from the self proxy and switches to the proxy for the message's relId unless that
        // id is "self", in any letter case.
        selectedProxy = KpSessionManager.getInstance().getUserSession().getSelfProxy();
        if (message.getRelId() != null) {
            if (!message.getRelId().equalsIgnoreCase("self")) {
                selectedProxy = KpSessionManager.getInstance().getUserSession().getProxyByRelId(message.getRelId());
            }
        }

        subjectEditText.setText(message.getSubject());

        // For self, the From field shows the proxy name. Otherwise it uses the on-behalf-of
        // template with the self name and the proxy name, and the field stays unchanged when there
        // is no self proxy.
        if (isSelfProxy()) {
            fromEditText.setText(selectedProxy.getName());
        } else {
            if (KpSessionManager.getInstance().getUserSession().getSelfProxy() != null) {
                fromEditText.setText(getString(R.string.message_on_behalf_of,
                        KpSessionManager.getInstance().getUserSession().getSelfProxy().getName(), selectedProxy.getName()));
            }
        }

        // Prefers the sender's name, falling back to the sender address when StringUtil2.isKpNull
        // flags the name.
        String addressToDisplay = StringUtil2.isKpNull(message.getFromName()) ? message.getFromAddress() : message.getFromName();
        toEditText.setText(addressToDisplay);
        String basePath = buildConfiguration.getEnvironmentConfiguration().getMessageCenterWebviewBaseUrl();
        String previewHtml;
        // Epic replies may edit the subject and quote a full header plus body. Other replies keep
        // the subject fixed and quote only the body.
        if (message.isEpic()) {
            subjectEditText.setEnabled(true);
            messagePreview = getString(R.string.message_preview_header, buildMessageHeader(message, selectedProxy));
            previewHtml = getString(R.string.message_preview_header, buildMessageHeader(message, selectedProxy, true));
        } else {
            subjectEditText.setEnabled(false);
            messagePreview = getString(R.string.message_preview_header, message.getMessageBody());
            previewHtml = getString(R.string.message_preview_header, escapeHtmlText(message.getMessageBody()));
        }

        // The new-line resource string is used as a regular expression, and each match becomes <br
        // /> so line breaks survive as HTML. basePath serves as both base URL and history URL.
        String replaceString = getString(R.string.new_line_character);
        WebView bodyEpicWebview = findViewById(R.id.reply_body_epic_webview);
        bodyEpicWebview.loadDataWithBaseURL(basePath, previewHtml.replaceAll(replaceString, lineBreakHtml), "text/html; charset=UTF-8", null, basePath);

    }

    /**
     * False when no proxy is selected.
     */
    public final boolean isSelfProxy() {

        Proxy proxy = selectedProxy;
        return proxy != null ? proxy.isSelf() : false;
    }

    /**
     * Plain-text header for messagePreview; populateMessageFields calls the private overload with
     * escaping on for the WebView copy.
     */
    public final String buildMessageHeader(Message message, Proxy proxy) {
        return buildMessageHeader(message, proxy, false);
    }

    /**
     * "&" is replaced first. If it ran later, the "&lt;" made from "<" would turn into "&amp;lt;".
     * Null passes through as null.
     */
    private static String escapeHtmlText(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Formats the created time with the month-day-year formatter plus a zone suffix; only the zone
     * formatter is given the region's time zone, and only when the region resolves. With a parent
     * id both names come from the message. Otherwise it uses the message's sender name and the
     * proxy's name, or empty when there is no proxy. A null message gives an empty string.
     */
    private String buildMessageHeader(Message message, Proxy proxy, boolean escapeHtml) {

        if (message != null) {
            // Display Time
            Region region = Region.lookupByKpRegionCode(KpSessionManager.getInstance().getUser().getRegion());
            if (region != null)
                DateFormatters.getZFormatter().setTimeZone(region.getTimeZone());

            Date date = new Date(message.getCreated());
            SimpleDateFormat formatter = DateFormatters.getMDYearWithTimeFormatter().get();
            String displayDate = formatter.format(date) + DateFormatters.getZFormatter().format(date);

            String proxyName;
            String messageSender;
            if (parentMessageId != -1) {
                proxyName = message.getToName();
                messageSender = message.getFromName();
            } else {
                proxyName = message.getFromName();
                messageSender = proxy != null ? proxy.getName() : "";
            }
            String subject = message.getSubject();
            // A missing body becomes empty. When escaping, every piece placed into the template is
            // escaped, so characters like < in message text display literally in the WebView.
            String body = StringUtil2.defaultIfEmpty(message.getMessageBody(), "");
            if (escapeHtml) {
                proxyName = escapeHtmlText(proxyName);
                messageSender = escapeHtmlText(messageSender);
                subject = escapeHtmlText(subject);
                body = escapeHtmlText(body);
            }
            return getString(R.string.message_header_info_template, proxyName, messageSender, displayDate, subject)
                    + body;
        }
        return "";
    }

    /**
     * Collects relationship ids of delegates that are viewers and not self. Example: self, A
     * (viewer) and B (not a viewer) give [A]. The list is empty when confidentiality is off or no
     * delegates are loaded.
     */
    public final List getViewerRelationshipIds() {
        List relationshipIds = new ArrayList();
        if (MessageStore.getInstance().isMessageConfidentialityEnabled()) {
            if (messageDelegates != null) {
                Iterator iterator = messageDelegates.iterator();
                while (iterator.hasNext()) {
                    MessageDelegate messageDelegate = (MessageDelegate) iterator.next();
                    if (!messageDelegate.isSelf() && messageDelegate.isViewer()) {
                        relationshipIds.add(messageDelegate.getRelationshipId());
                    }
                }
            }
        }
        return relationshipIds;
    }

    /**
     * Turns the shared message into the outgoing reply in place by setting recipients, body,
     * subject, state and viewers. It then stores it as the RESULT_OK result and hands it to
     * sendMessage. The body is an optional proxy line plus blank line (Epic, not self), the typed
     * text, a new line, messagePreview and a final new line.
     */
    public final void buildAndSendReply() {
        message.setToName(toEditText.getText().toString());
        message.setFromAddress(KpSessionManager.getInstance().getUser().getEmail());

        if (!message.isEpic()) {
            // Non-Epic replies go to the mailbox address configured for the environment.
            message.setToAddress(buildConfiguration.getEnvironmentConfiguration().getMessageKanaEmailAddress());
        }

        StringBuilder builder = new StringBuilder();

        if (message.isEpic() ) {
            if (!isSelfProxy()) {
                builder.append(getResources().getString(R.string.message_proxy_sent) + fromEditText.getText().toString() + getResources().getString(R.string.new_line_character));
                builder.append(getResources().getString(R.string.new_line_character));
            }
            // For Epic replies opened from a draft, the Intent's relationship id becomes the to
            // address.
            if (getIntent().getBooleanExtra("INTENT_FROM_DRAFT", false)) {
                String relationshipId = getIntent().getStringExtra("INTENT_RELATIONSHIP_ID");
                message.setToAddress(relationshipId);
            }
        }

        builder.append(bodyEditText.getText().toString());
        builder.append(getResources().getString(R.string.new_line_character));
        builder.append(messagePreview);
        builder.append(getResources().getString(R.string.new_line_character));
        // Cap the body length and drop its last character
        int bodyLength = message.isEpic() ? 7000 : 1000;
        // Example: an Epic body of 1200 characters keeps 1199, and one of 9000 keeps 6999. For
        // other messages the cap is 1000, so at most 999 characters are kept.
        if (builder.toString().length() < bodyLength) {
            bodyLength = builder.toString().length();
        }
        bodyLength--;
        message.setMessageBody(builder.toString().substring(0, bodyLength));
        message.setSubject(subjectEditText.getText().toString());


        message.setState(Message.State.REPLY);
        message.setViewersRelIds(getViewerRelationshipIds());

        Intent returnIntent = new Intent();
        // The result is stored before sending, so it goes back to the caller whenever this screen
        // later finishes.
        returnIntent.putExtra("message_body", message);
        setResult(RESULT_OK, returnIntent);
        // onLoadRetryClicked re-sends this same mutated message with the same flag.
        createMessageViewModel.sendMessage(message, false);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens the back confirmation. Send is matched by the item's title text, attach by id
        // 4096 and save by id 1. Apart from home and a blocked save, the base class still receives
        // the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if (item.getTitle().equals(getString(R.string.message_send))) {
            onSendClicked();
        }
        else if (item.getItemId() == 4096) {
            createMessageViewModel.checkAttachmentLimitBeforeAttachmentNavigation();
        }
        else if (item.getItemId() == 1) {
            // Marks a user-started save. When replies are blocked, the not-allowed dialog replaces
            // the save; otherwise the click is recorded and the body check decides whether to
            // save.
            saveDraftPending = true;
            if (replyNotAllowed) {
                showReplyNotAllowedDialog();
                return false;
            }
            replyViewModel.onSaveMessageButtonClicked();
            checkBodyAndSaveDraft();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared on every resume, whether or not the alert was shown.
        if (pendingUnsupportedFormatAlert) {
            MessageDialogFragment.newInstance(R.string.attachment_unspported_format_title,
                    getResources().getString(R.string.attachment_unsupported_format), 0)
                    .show(getSupportFragmentManager(), "ALERT_DIALOG_FRAGMENT_KEY");
        }
        pendingUnsupportedFormatAlert = false;
    }

    /**
     * An empty body with no attachments gets the view model's empty-message error instead of a
     * save; either text or one attachment is enough.
     */
    public final void checkBodyAndSaveDraft(){
        if(bodyEditText.getText().toString().isEmpty() && !hasAttachments) {
            createMessageViewModel.showEmptyMessageErrorDialog();
        } else {
            saveDraftReply();
        }
    }
    /**
     * The parent id comes from message.getMessageID, which must parse as an int or parseInt
     * throws. saveDraftPending is passed along as whether a user-started save is waiting.
     */
    public final void saveDraftReply() {
        createMessageViewModel.createAndSaveDraftReplyMessage(selectedProxy,
                Integer.parseInt(message.getMessageID()),
                getResources().getString(R.string.message_sent_member_services), message,
                getString(R.string.message_on_behalf_of), saveDraftPending);
    }

    /**
     * Pushes attachment availability to the reply view model before the base implementation runs.
     * isAttachmentsEnabled reads message, so this must not run before message is set.
     */
    @Override
    public void restoreActionBarState() {
        replyViewModel.updateAttachmentEnabledStatus(isAttachmentsEnabled());
        super.restoreActionBarState();

    }

    /**
     * Only request 555, the privacy screen opened from handleReplyViewEvent, is handled. A
     * RESULT_OK that carries the delegates extra replaces messageDelegates and refreshes the
     * icon's lock state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 555:
                    if (data.hasExtra("kp.intent.generic.messages.delegates")) {
                        messageDelegates = data.getParcelableArrayListExtra("kp.intent.generic.messages.delegates");
                        updatePrivacyIcon();
                    }
            }
        }
    }


    /**
     * Unlocked when every delegate is a viewer, locked when any is not. Example: 3 delegates with
     * 2 viewers give locked, while an empty list counts 0 of 0 and shows unlocked. Null delegates
     * leave the icon untouched.
     */
    public final void updatePrivacyIcon() {


        if (messageDelegates != null) {
            int viewerCount = 0;
            for (MessageDelegate messageDelegate : (ArrayList<MessageDelegate>) messageDelegates) {
                if (messageDelegate.isViewer()) {
                    viewerCount++;
                }
            }

            if (messageDelegates.size() == viewerCount) {
                privacyIcon.setImageResource(R.drawable.msgs_privacy_icon_unlocked);
                privacyIcon.setContentDescription(getString(R.string.message_privacy_unlocked));
            } else {
                privacyIcon.setImageResource(R.drawable.msgs_privacy_icon_locked);
                privacyIcon.setContentDescription(getString(R.string.message_privacy_locked));
            }
            privacyIcon.invalidate();
        }
    }

    /**
     * Users in the SCAL region get their own title and text. The positive button builds and sends
     * the reply, and the negative button only dismisses.
     */
    public final void showSendComplianceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (replyViewModel.isLoggedInUserFromScalRegion()) {
            builder.setTitle(R.string.scal_message_send_compliance_title_text);
            builder.setMessage(R.string.scal_message_reply_compliance_text);
        } else {
            builder.setTitle(R.string.message_send_compliance_title);
            builder.setMessage(R.string.message_send_compliance_text);
        }

        builder.setPositiveButton(R.string.message_send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    buildAndSendReply();
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.message_cancel, new BaseActivity.DismissClickListener());

        builder.show();
    }

    /**
     * The dialog is built, given accessibility focus with its title, then shown; OK does nothing
     * beyond the dialog's own dismissal.
     */
    public final void showReplyNotAllowedDialog() {

        String dialogMessage = getString(R.string.draft_disable_dialog_title);
        AlertDialog replyNotAllowedDialog = new MaterialAlertDialogBuilder(ReplyToMessageActivity.this, R.style.ReplyNotAllowedDialogTheme)
                .setTitle(dialogMessage)
                .setPositiveButton(getResources().getString(org.kp.m.widget.R.string.button_ok), ReplyToMessageActivity::onNoOpDialogClick).create();

        AccessibilityUtils.setAccessibilityFocus(ReplyToMessageActivity.this,replyNotAllowedDialog,dialogMessage);
        replyNotAllowedDialog.show();
    }

    /**
     * Confirms a successful send; OK navigates to the dashboard.
     */
    public final void showMessageSentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.message_sent_successfully);
        builder.setPositiveButton(R.string.msg_ok_button, this::onMessageSentOkClicked);

        builder.show();
    }

    /**
     * Shown when sending fails and cannot be closed by touching outside. Retry re-sends message,
     * and cancel navigates to the dashboard.
     */
    public final void showLoadErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.could_not_load_message);
        builder.setPositiveButton(R.string.retry, this::onLoadRetryClicked);
        builder.setNegativeButton(R.string.message_cancel, this::onLoadCancelClicked);

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * messageType selects the branch in handleRetryAction, and the other arguments are carried
     * unchanged into it. Arguments a branch does not use arrive as empty strings, null or -1 from
     * handleCreateMessageEvent. The positive button retries and the negative dismisses.
     */
    public final void showNoInternetDialog(String messageType, String attachmentId, String relationshipId,
                                      DraftMessage draftMessage, int lastSavedMessageId, MessageAttachment attachment,
                                      String messageId, String parentMessageId, String systemId,
                                      Boolean hasAttachment, DataResult localAttachmentResult) {

        AlertDialog alertDialog = DialogUtils.createAlertDialog(ReplyToMessageActivity.this,
                R.string.no_internet_title, getString(R.string.no_internet_desc), R.string.retry,
                R.string.cancel_button, (dialog, which) ->
                        onNoInternetRetryClicked(messageType, attachmentId, relationshipId, draftMessage, lastSavedMessageId, attachment, messageId, parentMessageId, systemId, hasAttachment, localAttachmentResult, dialog, which));
        alertDialog.setCancelable(true);
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.show();

    }

    private void onMessageSentOkClicked(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            navigationComponent.performNavigation(ReplyToMessageActivity.this,
                    new NavigationDestination.AccountCommand.DashboardActivity(null, false, false, false));
        }
        dialog.dismiss();
    }

    private void onLoadRetryClicked(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            createMessageViewModel.sendMessage(message, false);
        }
        dialog.dismiss();
    }

    /**
     * Only the negative button navigates away; any other button just dismisses.
     */
    private void onLoadCancelClicked(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            navigationComponent.performNavigation(ReplyToMessageActivity.this,
                    new NavigationDestination.AccountCommand.DashboardActivity(null, false, false, true));
        }
        dialog.dismiss();
    }

    /**
     * The OK button does nothing beyond dismissal. The dialog is skipped when the activity is
     * finishing, because showing a window for a finishing activity can fail.
     */
    public final void showAlertDialog(String msgTitle, String msgBody) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(msgTitle);
        builder.setMessage(msgBody);
        builder.setPositiveButton(getResources().getString(org.kp.m.widget.R.string.button_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        Dialog dialog= builder.create();
        if( !isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows a titled error with a single OK button tinted in the mild blue color.
     */
    public final void showErrorDialog(String title, String message) {
        DialogUtils.showErrorDialog(ReplyToMessageActivity.this, title,
                message, getString(R.string.msg_ok_button), null ,
                ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp));
    }


    /**
     * Uses the same conditions under which updatePrivacyVisibility shows the icon: Epic,
     * confidentiality enabled and more than one delegate.
     */
    public final void showPrivacyAlertIfNeeded() {
        if (message != null && message.isEpic()&& MessageStore.getInstance().isMessageConfidentialityEnabled()&&
                messageDelegates != null && messageDelegates.size() > 1) {
            AlertDialog dialog = DialogUtils.createAlertDialog(ReplyToMessageActivity.this,
                    R.string.message_privacy_alert_header,getString(R.string.message_privacy_alert_message),
                    org.kp.m.widget.R.string.button_ok, 0, null);
            dialog.show();
        }
    }

    public static void  onNoOpDialogClick(DialogInterface dialog, int id) {
    }

    /**
     * Only Epic messages get the out-of-office check; the disclaimer text is handed to the view
     * model along with the message.
     */
    public final void loadOutOfOfficeBanner() {
        if (message.isEpic()) {
            String userMessageText = getString(R.string.out_of_office_reply_banner_disclaimer_text);
            replyViewModel.handleWhenDoctorOutOfOffice(userMessageText, message);

            showMemberPolicy(replyViewModel.getMemberPolicyAemData());
        }
    }

    /**
     * Resumes the camera flow after the permission request. launchCameraForAttachment returns
     * early while permission is missing, so this callback is its second entry.
     */
    @Override
    public void permissionsGranted(int requestCode) {
        if (requestCode == CameraPermissionUtils.CAMERA_REQUEST_CODE) {
            launchCameraForAttachment();
        }
    }

    /**
     * Inserts an empty MediaStore image row to get a content URI and keeps it in cameraImageUri.
     * It then lets AttachmentDialogUtils show its dialog with a callback that launches through
     * activityResultLauncher.
     */
    public final void launchCameraForAttachment() {
        if (!CameraPermissionUtils.checkCameraPermission(this)) {
            return;
        }
        ContentValues values = new ContentValues();
        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        AttachmentDialogUtils.handlingAlertDialogForAttachment(getSupportFragmentManager(), cameraImageUri, intent -> launchActivityForResult((Intent) intent));
        closeEditKeyboard();
    }

    /**
     * Adapts the launcher to the Kotlin callback, which must return Unit.
     */
    private Unit launchActivityForResult(Intent intent) {
        activityResultLauncher.launch(intent);
        return Unit.INSTANCE;
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera, are ignored.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            handleAttachmentResult(result.getData());
        }
    }

    /**
     * Forwards the returned data with the reply's context. The relationship id is the selected
     * proxy's, except that no proxy, or a relation of ADULT_SELF in any case, gives "SELF".
     * Subject and body are read from the binding's inputs at this moment, and the parent id must
     * parse as an int.
     */
    public final void handleAttachmentResult(Intent data) {
        int parentDraftId = Integer.parseInt(this.message.getMessageID());
        String relationshipId = selectedProxy != null && !selectedProxy.getRelation().toUpperCase(Locale.getDefault()).equals("ADULT_SELF") ? selectedProxy.getRelationshipId() : "SELF";
        String messageToHeader = getResources().getString(R.string.message_sent_member_services);
        Message parentMessage = this.message;
        String subject = binding.subjectInput.getText().toString();
        String body = binding.replyInput.getText().toString();
        createMessageViewModel.handleResultReply(this, data, cameraImageUri, "", relationshipId, parentDraftId, messageToHeader, parentMessage, subject, body);
    }

    /**
     * Yes deletes the attachment through the view model; no dismisses. The dialog can be
     * cancelled.
     */
    public final void showDeleteAttachmentDialog(final String messageId, final String attachmentId, final String relationId) {
        AlertDialog alertDialog = DialogUtils.createAlertDialog(ReplyToMessageActivity.this, R.string.delete_photo, "", org.kp.m.commons.R.string.yes, org.kp.m.commons.R.string.no, (dialog, which) -> onDeleteAttachmentConfirmed(messageId, attachmentId, relationId, dialog, which));
        alertDialog.setCancelable(true);
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.show();
    }

    private void onDeleteAttachmentConfirmed(final String messageId, final String attachmentId, final String relationId, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            createMessageViewModel.deleteDraftAttachment(messageId, attachmentId, relationId);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Yes confirms deletion of the whole draft; the dialog is dismissed for either button.
     */
    private void onDeleteMessageConfirmed(final DialogInterface dialog, final int button) {

        if (button == DialogInterface.BUTTON_POSITIVE) {
            createMessageViewModel.onDeleteMessageConfirmation(false, true);
        }
        dialog.dismiss();

    }

    /**
     * Records the delete click before asking. Yes goes to onDeleteMessageConfirmed, and no records
     * the cancel and dismisses.
     */
    public final void showDeleteMessageDialog() {
        replyViewModel.onDeleteMessageButtonClicked();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.delete_message_title);
        builder.setMessage(R.string.message_delete_message_confirm);
        builder.setPositiveButton(org.kp.m.widget.R.string.button_yes, this::onDeleteMessageConfirmed);
        builder.setNegativeButton(org.kp.m.widget.R.string.button_no, this::onDeleteMessageCancelled);

        builder.show();
    }

    private void onDeleteMessageCancelled(final DialogInterface dialog, final int button) {
        replyViewModel.onDeleteMessageCancel();
        dialog.dismiss();
    }

    /**
     * Reports the screen as the reply step of the message center funnel.
     */
    public final void trackScreenAnalytics() {
        HashMap<String, String> omnitureMap = new HashMap<>();
        omnitureMap.put("page_category_primaryCategory", "Message Center");
        omnitureMap.put("funnel_name", "message center");
        omnitureMap.put("funnel_step", "message reply");
        setAnalyticsScreenName("Message Reply", omnitureMap);
    }


    /**
     * The link span starts one character after the policy's message text and runs to the end of
     * the display text; for example, a 40-character message text gives a link from index 41. The
     * span is added only when canShowCodeOfConductHyperLink allows it, and LinkMovementMethod is
     * what lets a ClickableSpan receive taps.
     */
    public final void showMemberPolicy(CodeOfConduct codeOfConduct) {
        memberPolicyTextView.setVisibility(View.VISIBLE);

        final int startIndex = CodeOfConductContentHelperKt.getMessageText(codeOfConduct, getString(R.string.member_policy_message)).length() + 1;

        SpannableString memberPolicySpannableText = SpannableTextUtils.createSpannableString(CodeOfConductContentHelperKt.getDisplayText(codeOfConduct,
                getString(R.string.member_policy_message),
                getString(R.string.member_policy_url_label)), startIndex);


        ClickableSpanWithData memberPolicyClickSpan = new ClickableSpanWithData(memberPolicySpannableText) {
            @Override
            public void onClick(@NonNull View view, Object extraData) {
                // Opens the code-of-conduct page with its title text and the URL passed through
                // TextUtils2.nonNullValueOrDefault.
                navigationComponent.performNavigation(ReplyToMessageActivity.this,
                        new NavigationDestination.BillingCommand.LaunchCodeOfConductWebViewActivity(CodeOfConductContentHelperKt.getTitleText(codeOfConduct,
                                getString(R.string.member_policy_title)), TextUtils2.nonNullValueOrDefault(codeOfConduct.getUrl()), false));
            }
        };

        if (CodeOfConductContentHelperKt.canShowCodeOfConductHyperLink(codeOfConduct))
            memberPolicySpannableText.setSpan(memberPolicyClickSpan, startIndex, memberPolicySpannableText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        memberPolicyTextView.setText(memberPolicySpannableText);
        memberPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * All three must hold: an Epic message, the user's Epic attachment entitlement, and the
     * module's attachment switch. It dereferences message, so callers need it set.
     */
    public final boolean isAttachmentsEnabled() {
        EntitlementRepository entitlementStore = EntitlementStore.getInstance();
        return message.isEpic() &&
                entitlementStore.hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.KP_EPIC_ATTACHMENT) && MessagesModule.getInstance(deviceLog).getIsMessageAttachmentsEnabled();
    }

    /**
     * Shows and enables the delete-draft button; it is never hidden again here.
     */
    public void enableDraftDeleteUI() {
        final View deleteDraft = findViewById(R.id.draft_delete_button);
        deleteDraft.setVisibility(View.VISIBLE);
        deleteDraft.setEnabled(true);
    }

    /**
     * Opens the full-screen preview, passing the file name under the preview activity's extra key.
     */
    public final void openAttachmentPreview(String fileName) {
        Intent previewImageActivityIntent = new Intent(this, AttachedImagePreviewActivity.class);
        previewImageActivityIntent.putExtra("org.kp.m.messages.presentation.activity.AttachedImagePreviewActivity.previewPhoto", fileName);
        startActivity(previewImageActivityIntent);
    }


    /**
     * Clears body focus first. The dialog cannot be dismissed by touching outside, and OK shows
     * the draft-saved toast; learnMoreText is not passed on.
     */
    public final void showAlertWithActions(String msgTitle, String msgBody, String okText, String learnMoreText) {
        this.bodyEditText.clearFocus();
        Dialog alertDialog = DialogUtils.createAlertDialog(ReplyToMessageActivity.this,
                msgTitle, msgBody,
                okText,
                null, null,
                (dialog, which) -> onAlertOkClicked(dialog, which), null);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void onAlertOkClicked(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            showDraftSavedToast();
            dialog.dismiss();
        }
    }

    /**
     * The toast stays visible for 3000 ms before hideSavedToast runs through a Handler on the
     * calling thread's looper. Accessibility users hear the saved message and focus moves to the
     * toast. The pending user save ends here.
     */
    public final void showDraftSavedToast() {
        savedToastTextView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::hideSavedToast, 3000);
        if (AccessibilityLinkUtils.isAccessibilityEnabled(ReplyToMessageActivity.this)) {
            savedToastTextView.announceForAccessibility(getResources().getText(R.string.message_saved_to_drafts));
            savedToastTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        saveDraftPending = false;
    }

    /**
     * The only assignment of binding in this class.
     */
    @Override
    public void setupBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean b) {
        binding = MessageReplyBinding.inflate(layoutInflater, viewGroup, b);
    }

    public void closeKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Maps each no-internet event to the retry dialog, filling only what its retry branch needs.
     * The save-draft event passes an empty type, which falls to the default save branch of
     * handleRetryAction. The update event passes its own type and last saved id.
     */
    public final void handleCreateMessageEvent(CreateMessageEvent event) {
        if (event instanceof CreateMessageEvent.ShowNoInternetPopupForUpdateDraftMessage) {
            CreateMessageEvent.ShowNoInternetPopupForUpdateDraftMessage updateDraftEvent = ((CreateMessageEvent.ShowNoInternetPopupForUpdateDraftMessage) event);
            showNoInternetDialog(updateDraftEvent.getMessageType(), "", updateDraftEvent.getMessageRelId(), updateDraftEvent.getDraftMessage(), updateDraftEvent.getLastSavedMessageId(), null, "", "", "", Boolean.FALSE, null);
        } else if (event instanceof CreateMessageEvent.ShowNoInternetPopupForSaveDraftMessage) {
            CreateMessageEvent.ShowNoInternetPopupForSaveDraftMessage saveDraftEvent = ((CreateMessageEvent.ShowNoInternetPopupForSaveDraftMessage) event);
            showNoInternetDialog("", "", saveDraftEvent.getMessageRelId(), saveDraftEvent.getDraftMessage(), -1, null, "", "", "", Boolean.FALSE, null);
        } else if (event instanceof CreateMessageEvent.ShowNoInternetPopupForDraftDetails) {
            CreateMessageEvent.ShowNoInternetPopupForDraftDetails noInternetPopupForDraftDetails = ((CreateMessageEvent.ShowNoInternetPopupForDraftDetails) event);
            showNoInternetDialog(noInternetPopupForDraftDetails.getMessageType(), "", "", null, -1, null, "", "", "", Boolean.FALSE, null);
        } else if (event instanceof CreateMessageEvent.ShowNoInternetPopupForDeleteDraftAttachment) {
            CreateMessageEvent.ShowNoInternetPopupForDeleteDraftAttachment deleteDraftAttachmentEvent = ((CreateMessageEvent.ShowNoInternetPopupForDeleteDraftAttachment) event);
            showNoInternetDialog(deleteDraftAttachmentEvent.getMessageType(), deleteDraftAttachmentEvent.getAttachmentId(), deleteDraftAttachmentEvent.getRelationId(), null, -1, null, deleteDraftAttachmentEvent.getMessageId(), "", "", Boolean.FALSE, null);
        } else if (event instanceof CreateMessageEvent.ShowNoInternetPopupForDeleteDraft) {
            CreateMessageEvent.ShowNoInternetPopupForDeleteDraft deleteDraftEvent = ((CreateMessageEvent.ShowNoInternetPopupForDeleteDraft) event);
            showNoInternetDialog(deleteDraftEvent.getMessageType(), "", "", null, -1, null, "", "", "", Boolean.FALSE, null);
        } else if (event instanceof CreateMessageEvent.ShowNoInternetPopupForAddAttachmentApi) {
            CreateMessageEvent.ShowNoInternetPopupForAddAttachmentApi addAttachmentApiEvent = ((CreateMessageEvent.ShowNoInternetPopupForAddAttachmentApi) event);
            showNoInternetDialog(addAttachmentApiEvent.getMessageType(), "", addAttachmentApiEvent.getRelationshipId(), addAttachmentApiEvent.getDraftMessage(), -1, null, "", "", "", Boolean.FALSE, addAttachmentApiEvent.getLocalAttachmentResult());
        }
    }

    /**
     * Routes CreateMessageViewModel events to the UI, and sends no-internet events and anything
     * unmatched to handleCreateMessageEvent. Null content fails every instanceof test there as
     * well, so it is ignored.
     */
    private void handleCreateMessageViewEvent(SingleEvent viewEvent) {
        CreateMessageEvent createMessageEvent = (CreateMessageEvent) viewEvent.getContentIfNotHandled();
        // Clearing the flag first means a save started by this event shows neither the saved toast
        // nor the recipient error.
        if (createMessageEvent instanceof CreateMessageEvent.SaveDraftMessage) {
            saveDraftPending = false;
            checkBodyAndSaveDraft();
        } else if (createMessageEvent instanceof CreateMessageEvent.CloseCreateMessageScreen) {
            finish();
        } else if(createMessageEvent instanceof CreateMessageEvent.ShowDraftDeleteButton) {
            enableDraftDeleteUI();
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowEnterRecipientToSaveError) {
            // The recipient error appears only for a user-started save and ends that pending save.
            if (saveDraftPending) {
                showAlertDialog(getResources().getString(R.string.message_error), getString(R.string.message_enter_to_save));
                saveDraftPending = false;
            }
        } else if (createMessageEvent instanceof CreateMessageEvent.MessageSentSuccessfully) {
            showMessageSentDialog();
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowMessageFailedDialog) {
            showLoadErrorDialog();
        } else if(createMessageEvent instanceof CreateMessageEvent.ShowTotalAttachmentSizeExceededError) {
            showErrorDialog(getString(R.string.could_not_load_message), getString(R.string.your_file_s_exceeded_the_maximum_total_of_10_megabytes));
        } else if (createMessageEvent instanceof CreateMessageEvent.OnPreviewClickEvent) {
            openAttachmentPreview(((CreateMessageEvent.OnPreviewClickEvent) createMessageEvent).getFilePath());
        } else if (createMessageEvent instanceof CreateMessageEvent.OnPreviewPdfClickEvent) {
            AttachmentDialogUtils.previewPdf(((CreateMessageEvent.OnPreviewPdfClickEvent) createMessageEvent).getUri(), ReplyToMessageActivity.this);
        } else if (createMessageEvent instanceof CreateMessageEvent.OnDeleteDraftAttachmentClickEvent) {
            CreateMessageEvent.OnDeleteDraftAttachmentClickEvent onDeleteDraftAttachmentClickEvent = (CreateMessageEvent.OnDeleteDraftAttachmentClickEvent) createMessageEvent;
            showDeleteAttachmentDialog(onDeleteDraftAttachmentClickEvent.getMessageId(), onDeleteDraftAttachmentClickEvent.getAttachmentId(), onDeleteDraftAttachmentClickEvent.getRelationId());
        } else if(createMessageEvent instanceof CreateMessageEvent.ShowAttachmentUploadProblemDialog) {
            showErrorDialog(getString(R.string.there_was_a_problem_uploading_your_attachment_s), getString(R.string.your_file_s_exceeded_the_maximum_total_of_4_8_megabytes));
        } else if(createMessageEvent instanceof CreateMessageEvent.ShowAttachmentFileTooLargeError) {
            showErrorDialog(getString(R.string.attachment_error_message_title), getString(R.string.attachment_file_too_large));
        } else if(createMessageEvent instanceof CreateMessageEvent.LaunchCamera) {
            launchCameraForAttachment();
        } else if(createMessageEvent instanceof CreateMessageEvent.AddAttachmentLimitDialog) {
            int maxLimit = ((CreateMessageEvent.AddAttachmentLimitDialog) createMessageEvent).getAttachmentMaxSize();
            showErrorDialog(getString(R.string.add_attachment_limit_title, maxLimit), getString(R.string.add_attachment_max_number_limit));
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowRetryAddAttachmentUploadDialog) {
            CreateMessageEvent.ShowRetryAddAttachmentUploadDialog showRetryAddAttachmentUploadDialog = ((CreateMessageEvent.ShowRetryAddAttachmentUploadDialog) createMessageEvent);
            showRetryRequestDialog(showRetryAddAttachmentUploadDialog.getDraftMessage(), showRetryAddAttachmentUploadDialog.getLocalAttachmentResult(), showRetryAddAttachmentUploadDialog.getRelId());
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowMyChartTransitionInfoDialog) {
            CreateMessageEvent.ShowMyChartTransitionInfoDialog showMyChartTransitionInfoDialog = (CreateMessageEvent.ShowMyChartTransitionInfoDialog) createMessageEvent;
            showAlertWithActions(showMyChartTransitionInfoDialog.getAlertTitle(), showMyChartTransitionInfoDialog.getAlertBody(), showMyChartTransitionInfoDialog.getOkText(), showMyChartTransitionInfoDialog.getLearnMoreText());
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowDraftSavedToast){
            if (saveDraftPending) {
                showDraftSavedToast();
            }
        } else {
            handleCreateMessageEvent(createMessageEvent);
        }
    }


    private void hideSavedToast() {
        savedToastTextView.setVisibility(View.GONE);
    }

    /**
     * Positive replays the failed request; any other button just dismisses.
     */
    private void onNoInternetRetryClicked(String messageType, String attachmentId, String relationshipId,
                                          DraftMessage draftMessage, int lastSavedMessageId, MessageAttachment attachment,
                                          String messageId, String parentMessageId, String systemId,
                                          Boolean hasAttachment, DataResult localAttachmentResult, DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            handleRetryAction(messageType, attachmentId, relationshipId, draftMessage, lastSavedMessageId, attachment, messageId, parentMessageId, systemId, hasAttachment, localAttachmentResult);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Positive retries the upload; the dialog is dismissed for either button.
     */
    private void onAddAttachmentRetryClicked(DataResult localAttachmentResult, DraftMessage draftMessage, String relationshipId, DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            createMessageViewModel.handleAddAttachmentRetry(localAttachmentResult, draftMessage, relationshipId);
        }
        dialog.dismiss();
    }

    /**
     * Used as a negative-button listener, so in practice it always dismisses.
     */
    public static void onDialogCancelClicked(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_NEGATIVE == which) {
            dialog.dismiss();
        }
    }

    public final void handleRetryAction(String messageType, String attachmentId, String relationshipId,
                                   DraftMessage draftMessage, int lastSavedMessageId, MessageAttachment attachment,
                                   String messageId, String parentMessageId, String systemId, Boolean hasAttachment, DataResult localAttachmentResult) {
        // The case labels are compared exactly with the type string carried from the event. Any
        // other label, including the empty string from the save-draft event, saves the draft
        // again. Draft Details re-runs the message fetch with messageId and parentMessageId parsed
        // back to ints.
        switch (messageType) {
            case "Update Draft":
                createMessageViewModel.updateDraftMessage(relationshipId, draftMessage, lastSavedMessageId, true);
                break;
            case "Draft Delete":
                createMessageViewModel.deleteDraftMessage(true);
                break;
            case "Delete Attachment":
                createMessageViewModel.deleteDraftAttachment(messageId, attachmentId, relationshipId);
                break;
            case "Add Attachment":
                createMessageViewModel.handleAddAttachmentRetry(localAttachmentResult, draftMessage, relationshipId);
                break;
            case "Draft Details":
                replyViewModel.fetchMessageDetails(Integer.parseInt(messageId), relationshipId, Integer.parseInt(parentMessageId), systemId, hasAttachment);
                break;
            default:
                createMessageViewModel.saveDraftMessage(relationshipId, draftMessage, true);
                break;
        }
    }

    /**
     * Overwrites the body with the draft's body. When the draft has recipients, the first one's
     * user name goes into To.
     */
    public final void populateDraftResponse(SaveDraftMessageResponse response) {

        String body = response.getMessageBody();

        bodyEditText.setText(body);

        if(!response.getTo().isEmpty()) {
            toEditText.setText(response.getTo().get(0).getUserName());
        }
    }

    /**
     * Builds the component graph on the first call and caches it in messagesComponent, so later
     * calls return the same instance. The core component is still looked up on every call.
     */
    public final MessagesComponent2 getMessagesComponent() {
        CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());

        if (messagesComponent == null) {

            messagesComponent = MessagesComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return messagesComponent;
    }

}
