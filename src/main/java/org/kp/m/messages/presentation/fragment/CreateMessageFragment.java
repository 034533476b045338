/*
 * Runs the compose-message screen: binds the layout, watches the view model's view state and
 * one-shot events, and turns them into field updates, pickers, bottom sheets, dialogs and
 * navigation. Data comes in through renderViewState (recipients, subjects, draft contents,
 * attachments) and goes out through sendMessage, saveDraftMessageOperation and
 * handleAttachmentResult, which read the chosen Proxy and MessageRecipient back from the From and
 * To field tags. messageType and newTileType decide which subject, category and recipient rules
 * apply, and most handlers branch on them. isDialogOpen keeps a second picker from opening, and
 * saveDraftRequested tells a user-requested save apart from an automatic one. onCreate must run
 * before onCreateView, because bindViews and the text watcher read viewModel and messagePresenter.
 */
package org.kp.m.messages.presentation.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.MessageAttachment;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.ClickableSpanWithData;
import org.kp.m.commons.util.DialogFactory;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.KpCustomDialogFactoryConfiguration;
import org.kp.m.commons.util.SpannableTextUtils;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.SingleEvent;
import org.kp.mobile.core.aem.CodeOfConduct;
import org.kp.mobile.core.aem.CodeOfConductContentHelperKt;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.BaseFragment;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.proxy.ProxyList;
import org.kp.app.messages.IMessageConstant;
import org.kp.app.messages.MessageDraftRules;
import org.kp.app.messages.MessageIntentBuilder;
import org.kp.app.messages.MessageStore;
import org.kp.app.messages.MessageTileType;
import org.kp.app.messages.MessagesModule;
import org.kp.m.messages.R;
import org.kp.m.messages.business.bff.MessageConfigLoader;
import org.kp.m.messages.categories.view.CategoriesFragment;
import org.kp.m.messages.categories.view.CategorySelectionListener;
import org.kp.m.messages.categories.view.CategoryListFragment;
import org.kp.m.messages.categories.view.SubCategorySelectionListener;
import org.kp.m.messages.createmessage.view.SubjectSelectionListener;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageEvent;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewState;
import org.kp.m.messages.createmessage.viewmodel.itemstates.RecipientAndSubjectViewState;
import org.kp.m.messages.data.MessageConfigListener;
import org.kp.m.messages.data.model.MessageDelegate;
import org.kp.m.messages.data.persistence.MessageDisclaimerStore;
import org.kp.m.messages.databinding.CreateMessageFragmentBinding;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.messages.presentation.MessageScreenActions;
import org.kp.m.messages.presentation.activity.AttachedImagePreviewActivity;
import org.kp.m.messages.presentation.activity.CreateMessageActivity;
import org.kp.m.messages.presentation.adapter.AttachmentAdapter;
import org.kp.m.messages.presentation.presenter.MessageProxyPresenter;
import org.kp.m.messages.presentation.presenter.SendMessagePresenter;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipient;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageSubject;
import org.kp.mobile.messages.repository.remote.requestmodels.DraftMessage;
import org.kp.mobile.messages.repository.remote.requestmodels.ViewersItem;
import org.kp.m.messages.utils.AttachmentDialogUtils;
import org.kp.m.messages.utils.CameraPermissionUtils;
import org.kp.m.messages.utils.MessageDateUtils;
import org.kp.m.messages.utils.MessageDialogs;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.network.HttpError;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.m.sharedfeatures.rating.ReviewFlowLauncher;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Passes itself as the listener to the subject, category and sub-category bottom sheets, which
 * call back into onSubjectSelected, onCategorySelected and onSubCategorySelected; the
 * IMessageConstant interface supplies the character patterns used by configureInputFilters.
 */
public class CreateMessageFragment extends BaseFragment implements IMessageConstant, SubjectSelectionListener, CategorySelectionListener, SubCategorySelectionListener {

    /**
     * Filled by loadStrings and passed to the view model whenever a draft is saved or an
     * attachment result is handled.
     */
    public String memberServicesSentText;
    /**
     * Created in onCreate; bindViews calls it for the initial delegate list, so it must exist
     * before the view is built.
     */
    public MessageProxyPresenter messagePresenter;
    /**
     * Fragment-scoped view model that owns the view state, the view events and every network
     * action started here.
     */
    public CreateMessageViewModel viewModel;
    /**
     * Delegates of the selected From proxy, whose viewer flags decide the privacy icon and go out
     * with sent or saved messages; replaced when the proxy changes and changed in place by
     * markViewers and updateDelegateViewers.
     */
    public ArrayList<MessageDelegate> messageDelegates;
    /**
     * Activity-scoped instance of the same view model class, read only for events the host
     * activity sends to this fragment.
     */
    public CreateMessageViewModel activityViewModel;
    public TextView outOfOfficeTextView;
    /**
     * Fade-in animation for the invalid character banner; the matching exit animation gets a 2000
     * ms start delay in onCreate, so the banner stays up about two seconds.
     */
    public AnimatorSet enterAnimator;
    public AnimatorSet exitAnimator;
    public TextView memberPolicyTextView;
    public View invalidCharacterView;
    /**
     * Message type extra from the launching intent; handed to the view model on every completed
     * render and with each draft save.
     */
    public String intentMessageType;
    /**
     * Name of the chosen recipient; clearCategorySelection sets it back to null, and draft restore
     * needs it before it asks for recommendation links.
     */
    public String selectedToValue;
    /**
     * Recipient id from the view state; handleAttachmentResult uses it to look up a recipient when
     * the To tag has a blank id.
     */
    public String toValueUserId;
    public boolean isFromDoctorSelection;
    public boolean isFromGetCare;
    public boolean isInterimLoggedIn;
    public boolean isReturnToDashboard;
    public Proxy proxy;
    public boolean isUserShouldBeLoggedIn;
    /**
     * True when the screen was opened on an existing draft; it decides whether the draft's proxy
     * is restored and where the relationship id for attachments comes from.
     */
    public boolean isFromDraft;
    public SendMessagePresenter sendPresenter;
    public String fromLabel;
    @Inject
    public BuildConfiguration configuration;
    public View rootView;
    public String unsupportedFormatText;
    @Inject
    public ViewModelFactory2 viewModelFactory;
    public String outOfMemoryText;
    @Inject
    public MessageDisclaimerStore messagePersistence;
    public String attachmentErrorText;
    @Inject
    public Navigator navigator;
    public String attachmentTooLargeText;
    /**
     * MDK Logging framework
     */
    @Inject
    public KaiserDeviceLog deviceLog;
    public String lostConnectionText;
    @Inject
    public QualtricsManager qualtricsAnalytics;
    /**
     * Left padding of the subject field, read in loadStrings and reapplied by updateSubjectSpinner
     * after the drawable changes.
     */
    public float subjectPaddingPx;
    @Inject
    public ReviewFlowLauncher reviewManager;
    @Inject
    public AppFlow appFlow;
    public MessagesComponent2 messageComponent;
    /**
     * Content URI created by launchCamera for the camera output; handleAttachmentResult passes it
     * on so the view model can read the captured image.
     */
    public Uri photoUri;
    public CreateMessageFragmentBinding binding;
    public AttachmentAdapter recipientAdapter;
    public String overMsgLengthHeader;
    public String overMsgLengthBody;
    public String errorTitle;
    public String chooseRecipientError;
    public String enterRecipientError;
    public String enterSubjectError;
    public String enterMessageError;
    /**
     * Subject length cap from an integer resource, used by configureInputFilters in the subject
     * LengthFilter.
     */
    public int maxSubjectLength;
    public String pleaseWaitAttachingText;
    public String sentMessageText;
    /**
     * Message type choices from a string array resource; choosing entry 0 means EPIC and any other
     * entry means KANA in updateMessageTypeSelection.
     */
    public String[] sendToOptions;
    public ImageView privacyIcon;
    /**
     * Subject labels shown in the subject sheet; set only by updateSubjectSpinner and indexed by
     * onSubjectSelected and by the KANA subject branch of finishWhenSelectionMade.
     */
    public String[] subjectOptions;
    public String newLineText;
    public MessageScreenActions activityCallback = null;
    public EditText fromEditText = null;
    public TextView toTextView = null;
    public ImageView privacyButton = null;
    public EditText toEditText = null;
    public EditText subjectEditText = null;
    public EditText bodyEditText = null;
    public TextView charCountTextView = null;
    public LinearLayout subjectRow = null;
    public View categoryRow = null;
    public View subCategoryRow = null;
    public View recommendationsView = null;
    public TextView categoryTitleTextView = null;
    public TextView categoryTextView = null;
    public TextView subCategoryTitleTextView = null;
    public TextView subCategoryTextView = null;
    public TextView seeRecommendationsTextView = null;
    public TextView savedToastTextView = null;
    /**
     * Created once in onCreateView and then cleared and refilled in place by
     * updateRecipientsAndSubjects, so any code holding this list sees the latest recipients.
     */
    public ArrayList<MessageRecipient> recipientsList = null;
    /**
     * Subset of recipientsList chosen by showRecipientPicker for tile modes; when it is non-empty,
     * TO picker indexes refer to this list.
     */
    public ArrayList<MessageRecipient> filteredRecipients = null;
    public ArrayList<MessageSubject> subjectsList = null;
    public Button messageTypeButton = null;
    public TextView messageTypeTextView = null;
    /**
     * Proxy names entitled to send messages, computed once on the first From picker request and
     * reused after that.
     */
    public String[] proxyNames = null;
    /**
     * Set by the body text watcher when the body is longer than the configured maximum;
     * validateBeforeSend checks it first.
     */
    public boolean isOverCharLimit = false;
    /**
     * EPIC, KANA or NONE; chooses the recipient, subject and validation rules. NONE means no type
     * chosen and blocks sending.
     */
    public MessageType messageType = MessageType.NONE;
    /**
     * Starts true so a tile chosen before the first recipient state shows the loading dialog
     * instead of filtering an empty list.
     */
    public boolean isRecipientLoading = true;
    /**
     * Set by configReceiver; dismissConfigLoading also needs isSubjectLoadedForSelf before it
     * closes the config dialog.
     */
    public boolean isConfigFinished = false;
    /**
     * Copied from the recipient sub-state; the second condition for closing the config loading
     * dialog.
     */
    public boolean isSubjectLoadedForSelf = false;
    /**
     * Built lazily by getMessageLoadingDialog and set to null by dismissAllDialogs so the next
     * request builds a new one.
     */
    public AlertDialog messageLoadingDialog = null;
    public AlertDialog configLoadingDialog = null;
    public boolean showUnsupportedAlert = false;
    /**
     * Index into subjectOptions of the chosen subject; -1 means none, and it is passed to the
     * subject sheet to mark the current row.
     */
    public int subjectIndex = -1;
    public int categoryIndex = -1;
    public int subCategoryIndex = -1;
    /**
     * Which tile, if any, started the compose flow; it decides To field prefilling
     * (shouldSetToField), recipient filtering and subject sheet analytics.
     */
    public NewTileType newTileType = NewTileType.NONE;
    /**
     * Index into recipientsList of the recipient to prefill in the To field, copied from the view
     * state.
     */
    public Integer position = -1;
    /**
     * Tile handlers that lock the To field set this to false so a From change keeps the prefilled
     * recipient.
     */
    public boolean clearToFieldOnChange = true;
    /**
     * Set from the attachment list on render; it switches the body height and lets a draft with no
     * body text still be saved.
     */
    public boolean hasAttachments = false;
    /**
     * Marks the message config as finished and tries to close the config dialog; registered in
     * showUnsupportedDialog and unregistered in onPause.
     */
    public BroadcastReceiver configReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isConfigFinished = true;
            dismissConfigLoading();
        }
    };
    public Message emptyMessageState = new Message();
    /**
     * Guard against opening a second picker; set when a picker opens and cleared by each selection
     * callback, cancel and key listener.
     */
    public boolean isDialogOpen = false;
    public boolean isOtherQuestion = false;
    public boolean isScalRegion = false;
    public boolean isColRegion = false;
    public boolean isEntitledToCategories = false;
    public boolean isNewTileEnabled = false;
    public boolean isGATileEnabled = false;
    /**
     * True only while a save started by the user is running; error popups, no-internet retries and
     * the saved toast show only when it is set, and automatic saves clear it.
     */
    public boolean saveDraftRequested = false;
    /**
     * Lower-cased sub-category accessibility label, kept so clearSubCategoryIndex can restore it
     * after clearing the text.
     */
    public String contentDescriptionLower = "";
    public Boolean isDialogShown = Boolean.FALSE;
    /**
     * Makes the draft field restore in renderViewState run once, so later renders do not overwrite
     * what the user has typed.
     */
    public boolean draftViewPopulated = false;
    /**
     * Completion callback for loadMessageConfig: the first success sends the local "config
     * finished" broadcast and marks the config loaded in the shared store, so later successes send
     * nothing; errors and HTTP failures are only logged.
     */
    public final MessageConfigListener configCallback = new MessageConfigListener() {
        @Override
        public void onConfigReceived() {
            if (!MessageStore.getInstance().isMessageConfigLoaded()) {
                Intent localIntent = new Intent("kp.intent.message.config.finished");
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(localIntent);
                MessageStore.getInstance().setMessageConfigLoaded(true);
            }
        }

        @Override
        public void onError(String errorDescription) {
            deviceLog.i("Messages:CreateMessageFragment", "Error Description" + errorDescription);
        }

        @Override
        public void onFailure(HttpError error) {
            deviceLog.i("Messages:CreateMessageFragment", "Http Error" + error);
        }
    };
    /**
     * Launcher for the camera or picker intent built by AttachmentDialogUtils; its result goes to
     * onAttachmentActivityResult.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Registers the result launcher in the constructor because AndroidX needs
     * registerForActivityResult to be called before the fragment is created.
     */
    public CreateMessageFragment() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onAttachmentActivityResult);
    }

    public static CreateMessageFragment newInstance() {
        return new CreateMessageFragment();
    }

    /**
     * Moves accessibility focus to the attachment label and announces it; run after a delay by
     * scheduleAccessibilityFocus once an attachment is deleted.
     */
    private void focusAttachmentsForAccessibility() {
        binding.attachmentBinding.attachTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        binding.attachmentBinding.attachTextView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        binding.attachmentBinding.attachTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
    }

    /**
     * Returns Unit so the method reference fits the function type that AttachmentDialogUtils
     * expects.
     */
    private Unit launchIntent(Intent intent) {
        activityResultLauncher.launch(intent);
        return Unit.INSTANCE;
    }

    /**
     * Cancelled or failed picker results are dropped; only RESULT_OK data goes on to the view
     * model.
     */
    private void onAttachmentActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            handleAttachmentResult(result.getData());
        }
    }

    /**
     * Applies each view state emission, but only after initialization: copies region, entitlement
     * and tile flags into fields, refreshes recipients and subjects, toggles the draft delete
     * button, prefills the To field, restores a draft once, and submits the attachment list. The
     * other methods read those copied fields.
     */
    private void renderViewState(CreateMessageViewState viewState) {
        // The binding needs a lifecycle owner so the LiveData fields in the bound view state
        // update the layout.
        binding.setLifecycleOwner(this);
        binding.setViewState(viewState);

        if (viewState.isInitializationCompleted()) {
            ViewExtensionsKt.updateProgressIndicator(requireActivity(), viewState.isLoading());
            categoryTitleTextView.setText(viewState.getCategoryTitleTextView());
            subCategoryTitleTextView.setText(viewState.getSubCategoryTitleTextView());
            seeRecommendationsTextView.setText(viewState.getSeeRecommendationTitleTextView());
            setCategoryDescription(viewState.getCategoryTitleTextViewADA());
            setSubCategoryDescription(viewState.getSubCategoryTitleTextViewADA());
            recommendationsView.setVisibility(viewState.isRecommendationsAvailable() ? View.VISIBLE : View.GONE);
            isScalRegion = viewState.isLoggedInUserFromScalRegion();
            isColRegion = viewState.isLoggedInUserFromColRegion();
            isEntitledToCategories = viewState.isUserEntitledToCategories();
            position = viewState.getPosition();
            isNewTileEnabled = viewState.isNewTileEnabled();
            isGATileEnabled = viewState.isGATileEnabled();
            proxy = viewState.getProxy();
            toValueUserId = viewState.getToValueUserID();

            updateRecipientsAndSubjects(viewState);

            // A saved message id other than -1 means a draft exists on the server, so the delete
            // button is shown.
            if (viewState.getMessageId() != null && viewState.getMessageId() != -1) {
                enableDraftDeleteUI(true);
            } else {
                enableDraftDeleteUI(false);
            }

            // Tiles with a fixed recipient prefill To from recipientsList at the view state's
            // position; for example position 2 shows the third recipient's name and keeps that
            // MessageRecipient as the tag that send and save read.
            if (Boolean.TRUE.equals(shouldSetToField())) {
                if (position != null) {
                    toEditText.setText(recipientsList.get(position).getName());
                    toEditText.setTag(recipientsList.get(position));
                    toEditText.setContentDescription(recipientsList.get(position).getName());
                }
            }
            // The tag is set again from the id so a later render points at the matching entry in
            // the refreshed recipient list.
            if (viewState.getToValueUserID() != null) {
                toEditText.setTag(findRecipientById(viewState.getToValueUserID()));
            }

            if (!draftViewPopulated) {
                // the draft values are filled in only once
                if (Boolean.TRUE.equals(viewState.getShouldUpdateDraftView())) {
                    categoryTextView.setText(viewState.getCategoryText());
                    subCategoryTextView.setEnabled(viewState.getCategoryText() != null && !viewState.getCategoryText().isEmpty());
                    categoryIndex = viewState.getCategoryIndex();
                    subCategoryIndex = viewState.getSubCategoryIndex();
                    subCategoryTextView.setText(viewState.getSubCategoryText());
                    fromEditText.setText(viewState.getFromValue());
                    bodyEditText.setText(viewState.getMessageBody());

                    // Both the proxy lookup and the delegate list start from the signed-in member;
                    // a proxy draft replaces them below.
                    ProxyList proxyList = KpSessionManager.getInstance().getUserSession().getKpProxyList();
                    messageDelegates = messagePresenter.getMessageDelegates(KpSessionManager.getInstance().getUserSession().getSelfProxy());

                    // First lookup uses the restored From text, which matches a proxy name for
                    // drafts written as self.
                    Proxy proxyListItem = proxyList.getProxyByName(fromEditText.getText().toString());
                    if (isFromDraft && (!Objects.equals(viewState.getFromRelId(), "SELF"))) { // the draft was written on behalf of a proxy
                        proxyListItem = proxyList.getProxyByRelId(viewState.getFromRelId());
                        // Recipients depend on the proxy, so they are reloaded for the draft's
                        // relationship id before the To field is restored.
                        viewModel.getAllRecipients(proxyListItem.getRelationshipId());
                        if (!proxyListItem.isSelf()) {
                            Object[] args = new Object[2];
                            args[0] = KpSessionManager.getInstance().getUserSession().getSelfProxy().getName();
                            args[1] = proxyListItem.getName();
                            // Builds the From label from the member's own name and the proxy's
                            // name through the on-behalf-of string resource.
                            fromEditText.setText(getString(R.string.message_on_behalf_of, args));
                        }
                        messageDelegates = messagePresenter.getMessageDelegates(proxyListItem);
                    }
                    if (proxyListItem != null) {
                        fromEditText.setTag(proxyListItem);
                    }

                    toEditText.setText(viewState.getToValue());
                    toEditText.setContentDescription(viewState.getToValue());
                    toEditText.setTag(findRecipientById(viewState.getToValueUserID()));
                    selectedToValue = viewState.getToValue();
                    AccessibilityUtils.setCustomContentDescription(toEditText, String.format(getString(R.string.ada_message_compose_select_reciever), viewState.getToValue()));
                    subjectEditText.setText(viewState.getSubject());
                    ViewExtensionsKt.updateProgressIndicator(requireActivity(), false);
                    // Proxies other than self always hide viewers; for self, the result follows
                    // the store's show-viewers flag (see isPrivacyProtected).
                    updateDelegateViewers(isPrivacyProtected(proxyListItem));
                    if (viewState.getViewers() != null) {
                        // Viewer ids saved with the draft switch on the matching delegates, and
                        // the privacy icon is recomputed from the result.
                        messageDelegates = markViewers(viewState.getViewers());
                        updatePrivacyButtonState(getContext(), messageDelegates, privacyButton);
                    }
                    // recommendation links need a category, a sub category and a recipient
                    if (categoryIndex != -1 && subCategoryIndex != -1 && selectedToValue != null) {
                        // The false flag tells the view model this call comes from restoring a
                        // draft; onSubCategorySelected passes true.
                        viewModel.updateRecommendationLinksAvailability(categoryIndex, subCategoryIndex, (MessageRecipient) toEditText.getTag(), false);
                    }

                    // An "other" sub-category hides the sub-category row and recommendations, as
                    // onCategorySelected does for a live pick.
                    if (viewState.isDraftSubCategoryOtherQuestion()) {
                        isOtherQuestion = true;
                        subCategoryRow.setVisibility(View.GONE);
                        viewModel.shouldRecommendationViewVisible(false);
                    }
                    draftViewPopulated = true;
                }
            }
            // The intent's message type is pushed on every render, so the view model keeps it
            // after a state change.
            viewModel.setMessageType(intentMessageType);
            updateToHint();

            if (viewState.getAttachmentList() != null) {
                // A fresh list copy is submitted so the adapter gets a new list object for each
                // emission.
                List<org.kp.m.core.view.itemstate.ViewTypeItem> newAttachments = new ArrayList<>(viewState.getAttachmentList());
                recipientAdapter.submitList(newAttachments);
                hasAttachments = !viewState.getAttachmentList().isEmpty();
                // hasAttachments is updated before adjustEditTextHeight reads it.
                adjustEditTextHeight();
            }
        }
    }

    /**
     * Sends only on the positive button; cancel just closes the compliance dialog.
     */
    private void onSendComplianceClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            sendMessage();
        }
        dialog.dismiss();
    }

    /**
     * The positive button confirms deletion; the two false flags are passed unchanged to the view
     * model.
     */
    private void onDeleteMessageConfirmClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.onDeleteMessageConfirmation(false, false);
        }
        dialog.dismiss();
    }

    private void onDeleteMessageCancelClick(DialogInterface dialog, int which) {
        viewModel.onDeleteMessageCancel();
        dialog.dismiss();
    }

    /**
     * Retries sending the same message object that failed to load, with the doctor-selection flag
     * from the intent.
     */
    private void onRetrySendClick(Message message, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.sendMessage(message, isFromDoctorSelection);
        }
        dialog.dismiss();
    }

    /**
     * Cancel after a failed load leaves the flow for the dashboard.
     */
    private void onLoadMessageErrorCancelClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            navigator.performNavigation(requireActivity(), new NavigationDestination.AccountCommand.DashboardActivity(null, false, false, false));
        }
        dialog.dismiss();
    }

    /**
     * From Get Care the activity just finishes and returns to its caller; otherwise the user goes
     * to the dashboard.
     */
    private void onMessageSentOkClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (isFromGetCare) {
                requireActivity().finish();
            } else {
                navigator.performNavigation(requireActivity(), new NavigationDestination.AccountCommand.DashboardActivity(null, false, false, false));
            }
        }
        dialog.dismiss();
    }

    /**
     * Acknowledging the transition info dialog ends the save flow by showing the saved toast.
     */
    private void onTransitionInfoOkClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            showSavedToast();
            dialogInterface.dismiss();
        }
    }

    /**
     * Retry handler for every no-internet popup: the messageType string names the failed call, and
     * the matching captured arguments repeat it. Any other label, including the empty string
     * passed by handleDraftEvent for a first save, falls to the default and saves a new draft.
     * Cancel only closes the dialog.
     */
    private void onNoInternetDialogClick(String messageType, String messageID, String relId, DataResult result,
                                         DraftMessage draftMessage, String attachmentId, int lastSavedMessageId,
                                         DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            switch (messageType) {
                case "Load Recipient":
                    viewModel.getAllRecipients(relId);
                    break;
                case "Add Attachment":
                    viewModel.handleAddAttachmentRetry(result, draftMessage, relId);
                    break;
                case "Draft Delete":
                    viewModel.deleteDraftMessage(true);
                    break;
                case "Delete Attachment":
                    viewModel.deleteDraftAttachment(messageID, attachmentId, relId);
                    break;
                case "Draft Details":
                    viewModel.fetchDraftDetails(requireContext(), String.valueOf(messageID), relId, false);
                    break;
                case "Update Draft":
                    viewModel.updateDraftMessage(relId, draftMessage, lastSavedMessageId, true);
                    break;
                default:
                    viewModel.saveDraftMessage(relId, draftMessage, true);
                    break;
            }
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Retries the attachment upload with the draft and local result captured when the dialog was
     * built.
     */
    private void onRetryRequestClick(DataResult result, DraftMessage draftMessage, String relId,
                                     DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.handleAddAttachmentRetry(result, draftMessage, relId);
        }
        dialog.dismiss();
    }

    /**
     * Static because it reads no fragment state; only the negative button closes the dialog.
     */
    public static void onRetryRequestCancelClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
        }
    }

    private void hideSavedToast() {
        savedToastTextView.setVisibility(View.GONE);
    }

    /**
     * A null recipient sub-state leaves both lists and both loading flags as they were; otherwise
     * the lists are cleared and refilled in place so the same list objects stay in use.
     */
    public final void updateRecipientsAndSubjects(CreateMessageViewState viewState) {
        RecipientAndSubjectViewState recipientAndSubjectViewState = viewState.getMessageRecipientsViewState();
        if (recipientAndSubjectViewState != null) {
            isRecipientLoading = recipientAndSubjectViewState.isRecipientLoading();
            isSubjectLoadedForSelf = recipientAndSubjectViewState.isSubjectLoadedForSelf();
            recipientsList.clear();
            recipientsList.addAll(recipientAndSubjectViewState.getMessageRecipientsList());
            subjectsList.clear();
            subjectsList.addAll(recipientAndSubjectViewState.getSubjectsList());
        }
    }

    /**
     * Advice nurse uses EPIC with a fixed recipient: the To field keeps its value across From
     * changes and is locked. Recipients are requested first, so refreshMessageTypeUi either waits
     * on the loading dialog or filters them.
     */
    public final void onAdviceNurseSelected() {
        newTileType = NewTileType.ADVICE_NURSE;
        messageType = MessageType.EPIC;
        clearToFieldOnChange = false;
        messageTypeTextView.setVisibility(View.VISIBLE);
        String adviceNurse = getString(R.string.advice_nurse);
        messageTypeTextView.setText(adviceNurse);
        messageTypeTextView.setContentDescription(adviceNurse);
        loadRecipients();
        refreshMessageTypeUi();
        disableToField();
    }

    /**
     * Closes both loading dialogs before showing the generic service error, so the error is not
     * hidden behind them.
     */
    public final void showLoadError() {
        if (null != messageLoadingDialog && messageLoadingDialog.isShowing()) {
            messageLoadingDialog.dismiss();
        }

        dismissConfigLoading();

        showErrorDialog(getString(org.kp.m.commons.R.string.general_service_error),
                getString(org.kp.m.commons.R.string.general_service_error_body));
    }

    /**
     * Doctor messages choose their recipient freely, so no tile is kept and the To field stays
     * editable.
     */
    public final void onDoctorSelected() {
        messageType = MessageType.EPIC;
        newTileType = NewTileType.NONE;
        messagePresenter.recordSelectMessageTypeDoctor();
        loadRecipients();
        refreshMessageTypeUi();
    }

    /**
     * Users in the region flagged as SCAL see the care-team wording for the To label.
     */
    public final void updateToHint() {
        if (isScalRegion) {
            toTextView.setText(getString(R.string.message_compose_to_care_team_of_hint));
        } else {
            toTextView.setText(getString(R.string.message_compose_to_hint));
        }
    }

    /**
     * Healthy living class follows the same fixed-recipient path as the advice nurse tile, with
     * its own label.
     */
    public final void onHealthyLivingSelected() {
        newTileType = NewTileType.HEALTHY_LIVING_CLASS;
        messageType = MessageType.EPIC;
        clearToFieldOnChange = false;
        messageTypeTextView.setVisibility(View.VISIBLE);
        String healthyLivingClassText = getString(R.string.healthy_living_class);
        messageTypeTextView.setText(healthyLivingClassText);
        messageTypeTextView.setContentDescription(healthyLivingClassText);
        loadRecipients();
        refreshMessageTypeUi();
        disableToField();
    }

    /**
     * Finds the views, builds the first delegate list and privacy icon for the signed-in member,
     * caps body input and attaches the attachment list; it needs viewModel and messagePresenter
     * from onCreate.
     */
    public final void bindViews(View rootView) {
        subjectEditText = (EditText) rootView.findViewById(R.id.compose_subject_edittext);
        sendToOptions = getResources().getStringArray(R.array.send_message_to);
        messageTypeButton = (Button) rootView.findViewById(R.id.compose_message_type_button);
        messageTypeTextView = (TextView) rootView.findViewById(R.id.compose_message_type_textview);
        fromEditText = (EditText) rootView.findViewById(R.id.compose_from_edittext);
        privacyIcon = (ImageView) rootView.findViewById(R.id.compose_from_privacy);
        privacyButton = (ImageView) rootView.findViewById(R.id.compose_from_privacy_button);

        messageDelegates = messagePresenter.getMessageDelegates(KpSessionManager.getInstance().getUserSession().getSelfProxy());
        // When the store says viewers are not shown, showViewers is true and the icon starts
        // unlocked; this is the same inversion isPrivacyProtected uses.
        boolean showViewers = !MessageStore.getInstance().isShowMessageViewers();
        updatePrivacyIconState(getContext(), messageDelegates, privacyButton, showViewers);
        toEditText = (EditText) rootView.findViewById(R.id.compose_to_edittext);
        toTextView = (TextView) rootView.findViewById(R.id.compose_to_textview);

        charCountTextView = (TextView) rootView.findViewById(R.id.char_count_textview);

        bodyEditText = (EditText) rootView.findViewById(R.id.compose_body_edittext);
        // The hard cap is 75 characters above the configured maximum so the counter can go
        // negative; with a maximum of 1000, typing stops at 1075 and the counter shows at most 75
        // over.
        bodyEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MessageDraftRules.getMsgCharCountMax(viewModel.getMessageConfig()) + 75)});

        subjectRow = (LinearLayout) rootView.findViewById(R.id.compose_message_subject_row);
        categoryRow = rootView.findViewById(R.id.compose_message_category_row);
        subCategoryRow = rootView.findViewById(R.id.compose_message_subcategory_row);

        recommendationsView = rootView.findViewById(R.id.compose_message_recommendations_include);
        savedToastTextView = (TextView) rootView.findViewById(R.id.saved_message_toast);

        seeRecommendationsTextView = (TextView) recommendationsView.findViewById(R.id.see_recommendations_textview);
        categoryTitleTextView = (TextView) categoryRow.findViewById(R.id.compose_category_title_textview);
        categoryTextView = (TextView) categoryRow.findViewById(R.id.compose_category_textview);
        subCategoryTitleTextView = (TextView) subCategoryRow.findViewById(R.id.compose_category_title_textview);
        subCategoryTextView = (TextView) subCategoryRow.findViewById(R.id.compose_category_textview);

        invalidCharacterView = rootView.findViewById(R.id.invalid_character_view);
        invalidCharacterView.setVisibility(View.GONE);
        outOfOfficeTextView = (TextView) rootView.findViewById(R.id.out_of_office_textview);
        memberPolicyTextView = (TextView) rootView.findViewById(R.id.member_policy_textview);

        // The adapter gets the view model so attachment preview and delete clicks arrive as view
        // events.
        recipientAdapter = new AttachmentAdapter(viewModel);
        binding.recyclerView.setAdapter(recipientAdapter);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Member-service messages need no recipient list, so no load is started.
     */
    public final void onKanaSelected() {
        messageType = MessageType.KANA;
        newTileType = NewTileType.NONE;
        messagePresenter.recordSelectMessageTypeKANA();
        refreshMessageTypeUi();
    }

    /**
     * The tile is always EPIC, but only in the "MID" region (see isManagingMyCare) does it show
     * the medical information label and lock the To field; elsewhere the To field stays free.
     */
    public final void onManagingMyCareSelected() {
        newTileType = NewTileType.MANAGING_MY_CARE;
        messageType = MessageType.EPIC;
        messageTypeTextView.setVisibility(View.VISIBLE);

        if (isManagingMyCare()) {
            String medicalInfo = getString(R.string.medical_information);
            messageTypeTextView.setText(medicalInfo);
            messageTypeTextView.setContentDescription(medicalInfo);
            clearToFieldOnChange = false;
            disableToField();
        } else {
            String managingMyCare = getString(R.string.managing_my_care);
            messageTypeTextView.setText(managingMyCare);
            messageTypeTextView.setContentDescription(managingMyCare);
        }
        loadRecipients();
        refreshMessageTypeUi();
    }

    public final void onMedicalRecordsSelected() {
        newTileType = NewTileType.MEDICAL_RECORDS;
        messageType = MessageType.EPIC;
        clearToFieldOnChange = false;
        messageTypeTextView.setVisibility(View.VISIBLE);
        String medicalRecords = getString(R.string.medical_records);
        messageTypeTextView.setText(medicalRecords);
        messageTypeTextView.setContentDescription(medicalRecords);
        loadRecipients();
        refreshMessageTypeUi();
        disableToField();
    }

    /**
     * Clearing the type makes onTypeSelected return early, so the entered fields are not cleared.
     */
    public final void onNoneSelected() {
        messageType = MessageType.NONE;
        newTileType = NewTileType.NONE;
        refreshMessageTypeUi();
    }

    /**
     * Starts from the inverse of the store's show-viewers flag; a non-null proxy whose name
     * differs from the member's own forces true. For example, with the flag on, self gives false
     * and any proxy gives true; a null proxy gives the inverted flag only.
     */
    public final boolean isPrivacyProtected(Proxy proxy) {
        boolean isProtected = !MessageStore.getInstance().isShowMessageViewers();
        if (null != proxy) {
            Proxy userProxy = KpSessionManager.getInstance().getUserSession().getSelfProxy();
            if (!proxy.getName().equals(userProxy.getName())) {
                isProtected = true;
            }
        }
        return isProtected;
    }

    /**
     * Sets the activity result that the caller receives when the activity finishes.
     */
    public final void returnMessageResult(Message message) {
        Intent pushResults = new Intent();
        pushResults.putExtra("message_body", message);
        requireActivity().setResult(Activity.RESULT_OK, pushResults);
    }

    /**
     * True only for the managing-my-care tile when the signed-in user's region is "MID".
     */
    public final Boolean isManagingMyCare() {
        return (newTileType != null &&
                newTileType == NewTileType.MANAGING_MY_CARE &&
                KpSessionManager.getInstance().getUser().getRegion().equals("MID"));
    }

    /**
     * Called when a picker row is chosen: writes the name into the field, then stores the chosen
     * object as the field tag, using the list the picker actually showed. For a TO pick it also
     * clears any category choice; for every other picker type it resets the subject and category
     * indexes.
     */
    public final void finishWhenSelectionMade(KpCustomDialogFactoryConfiguration dialogConfiguration,
                                              EditText selectionResultTextView, DialogType dialogType) {
        String selectedName;
        // Picker rows are either strings (From, subject) or MessageRecipient objects (To); any
        // other type writes an empty name.
        if (dialogConfiguration.getSelectedItem() instanceof String) {
            selectedName = (String) dialogConfiguration.getSelectedItem();
        } else if (dialogConfiguration.getSelectedItem() instanceof MessageRecipient) {
            selectedName = ((MessageRecipient) dialogConfiguration.getSelectedItem()).getName();
        } else {
            selectedName = "";
        }
        selectionResultTextView.setText(selectedName);

        if (dialogType == DialogType.FROM && messageType == MessageType.EPIC) {
            handleFromSelection(dialogConfiguration, selectionResultTextView, selectedName);
        } else if (dialogType == DialogType.SUBJECT && messageType == MessageType.EPIC) {
            selectionResultTextView.setTag(subjectsList.get(dialogConfiguration.getSelectedIndex()));
        } else if ((dialogType == DialogType.TO && messageType == MessageType.EPIC) && (!filteredRecipients.isEmpty())) {
            viewModel.recordOutOfOfficeScreenLoadEvent();
            selectionResultTextView.setTag(filteredRecipients.get(dialogConfiguration.getSelectedIndex()));
            clearCategorySelection();
            selectedToValue = selectedName;
            AccessibilityUtils.setCustomContentDescription(selectionResultTextView,
                    String.format(getString(R.string.ada_message_compose_select_reciever), selectedName));
        } else if (dialogType == DialogType.TO && messageType == MessageType.EPIC) {
            viewModel.recordOutOfOfficeScreenLoadEvent();
            selectionResultTextView.setTag(recipientsList.get(dialogConfiguration.getSelectedIndex()));
            clearCategorySelection();
            selectedToValue = selectedName;
            AccessibilityUtils.setCustomContentDescription(selectionResultTextView,
                    String.format(getString(R.string.ada_message_compose_select_reciever), selectedName));
        } else if (dialogType == DialogType.SUBJECT && messageType == MessageType.KANA) {
            selectionResultTextView.setTag(subjectOptions[dialogConfiguration.getSelectedIndex()]);
            AccessibilityUtils.setCustomContentDescription(selectionResultTextView,
                    String.format(getString(R.string.ada_message_compose_select_subject), selectedName));
        }
        // The action bar is refreshed after every pick, since canAttach depends on the message
        // type.
        refreshActionBar();

        if (dialogType != DialogType.TO) {
            resetSubjectSelection();
            clearCategoryIndex();
            clearSubCategoryIndex();
        }
    }

    /**
     * Checks run in order: over the length limit, then per-type validation, then a missing type;
     * each failure shows its own error dialog and returns false.
     */
    public final boolean validateBeforeSend() {
        boolean isValid;
        if (isOverCharLimit) {
            messagePresenter.createErrorDialog(getActivity(), overMsgLengthHeader, overMsgLengthBody);
            isValid = false;
        } else if (messageType == MessageType.EPIC) {
            isValid = validateEpicMessage();
        } else if (messageType == MessageType.KANA) {
            isValid = validateKanaMessage();
        } else if (messageType == MessageType.NONE) {
            messagePresenter.createErrorDialog(getActivity(), errorTitle, chooseRecipientError);
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Attachments need EPIC plus the user's attachment entitlement plus the module switch; all
     * three must be true.
     */
    public final boolean canAttach() {
        return messageType == MessageType.EPIC &&
                EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.KP_EPIC_ATTACHMENT) &&
                MessagesModule.getInstance(deviceLog).getIsMessageAttachmentsEnabled();
    }

    public final void showErrorDialog(String title, String errorMessage) {
        DialogUtils.showErrorDialog(requireContext(), title, errorMessage, getString(R.string.msg_ok_button), null,
                ContextCompat.getColor(requireContext(), org.kp.m.core.R.color.blue_mild_kp));
    }

    /**
     * Users in the region flagged as SCAL see their own compliance wording; the positive button
     * leads to sendMessage.
     */
    public final void showSendComplianceDialog() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
        if (isScalRegion) {
            builderSingle.setTitle(R.string.scal_message_send_compliance_title);
            builderSingle.setMessage(R.string.scal_message_send_compliance_text);
        } else {
            builderSingle.setTitle(R.string.message_send_compliance_title);
            builderSingle.setMessage(R.string.message_send_compliance_text);
        }
        builderSingle.setPositiveButton(R.string.message_send, (dialog, which) -> onSendComplianceClick(dialog, which));
        builderSingle.setNegativeButton(R.string.message_cancel, new BaseActivity.DismissClickListener());
        builderSingle.show();
    }

    /**
     * Yes deletes the attachment and then moves accessibility focus back to the attachment label;
     * No only closes the dialog.
     */
    public final void showDeleteAttachmentDialog(String messageId, String attachmentId, String relationId) {
        AlertDialog dialog = DialogUtils.createAlertDialog(requireContext(),
                R.string.delete_photo,
                "",
                org.kp.m.commons.R.string.yes,
                org.kp.m.commons.R.string.no,
                (dialog1, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.deleteDraftAttachment(messageId, attachmentId, relationId);
                        scheduleAccessibilityFocus();
                    } else {
                        dialog1.dismiss();
                    }
                }
        );
        dialog.setCancelable(true);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    /**
     * Shows the banner and announces it. Old listeners are removed and the exit animation is
     * cancelled first, so rapid invalid input does not stack listeners or hide the banner
     * mid-entry; when the entry animation ends, the exit animation starts after its two-second
     * delay.
     */
    public final void showInvalidCharacterAnimation() {
        invalidCharacterView.setVisibility(View.VISIBLE);
        invalidCharacterView.announceForAccessibility(getString(R.string.invalid_character_text));
        if (enterAnimator.getListeners() != null) {
            enterAnimator.getListeners().clear();
        }
        exitAnimator.cancel();
        enterAnimator.setTarget(invalidCharacterView);
        enterAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                exitAnimator.setTarget(invalidCharacterView);
                exitAnimator.start();
                enterAnimator.getListeners().clear();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        enterAnimator.start();
    }

    /**
     * The sheet gets the current category index to mark it and the recipient name, and reports
     * back through onCategorySelected.
     */
    public final void openCategoryBottomSheet(int categoryIndex, String toText) {
        Bundle bundle = new Bundle();
        bundle.putInt("currentMessageCategoriesIndex", categoryIndex);
        bundle.putString("selectedRecipient", toText);
        CategoriesFragment.Companion.newInstance(bundle, this)
                .show(getChildFragmentManager(), "MessageCategoryBottomSheetFragment");
    }

    /**
     * The view model is told about the click before the confirm dialog appears.
     */
    public final void showDeleteMessageDialog() {
        viewModel.onDeleteMessageButtonClicked();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireActivity());
        builderSingle.setTitle(R.string.delete_message_title);
        builderSingle.setMessage(R.string.message_delete_message_confirm);
        builderSingle.setPositiveButton(org.kp.m.widget.R.string.button_yes, (d, which) -> onDeleteMessageConfirmClick(d, which));
        builderSingle.setNegativeButton(org.kp.m.widget.R.string.button_no, (dialog, which) -> onDeleteMessageCancelClick(dialog, which));
        builderSingle.show();
    }

    public final void showLoadMessageError(Message message) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireActivity());
        builderSingle.setMessage(R.string.could_not_load_message);
        builderSingle.setPositiveButton(R.string.retry, (dialog, which) -> onRetrySendClick(message, dialog, which));
        builderSingle.setNegativeButton(R.string.message_cancel, (dialog, which) -> onLoadMessageErrorCancelClick(dialog, which));
        builderSingle.show();
    }

    /**
     * OK goes through onMessageSentOkClick, which finishes the activity or goes to the dashboard.
     */
    public final void showMessageSentDialog() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireActivity());
        builderSingle.setMessage(R.string.message_sent_successfully);
        builderSingle.setPositiveButton(R.string.msg_ok_button, this::onMessageSentOkClick);
        builderSingle.show();
    }

    public final void openSubCategorySheet(int categoryIndex, int subCategoryIndex, String recipientName) {
        Bundle bundle = new Bundle();
        bundle.putInt("currentMessageCategoriesIndex", categoryIndex);
        bundle.putInt("currentMessageSubCategoriesIndex", subCategoryIndex);
        bundle.putString("selectedRecipient", recipientName);
        CategoryListFragment.Factory.newInstance(bundle, this)
                .show(getChildFragmentManager(), "MessageSubCategoryBottomSheetFragment");
    }

    /**
     * The sheet is told which tile is active, or the message type name when no tile is set, along
     * with the subject labels and current index.
     */
    public final void openSubjectSheet(int subjectIndex, String[] subjectList) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("keySubject", subjectList);
        bundle.putInt("currentSubjectIndex", subjectIndex);
        if (newTileType != NewTileType.NONE)
            bundle.putString("currentSubjectMessageType", newTileType.name());
        else
            bundle.putString("currentSubjectMessageType", messageType.name());
        org.kp.m.messages.createmessage.view.CreateMessageFragment.Factory.newInstance(bundle, this)
                .show(getChildFragmentManager(), "MessageSubjectsBottomSheetFragment");
    }

    /**
     * Body focus is cleared before the dialog appears; the positive button runs
     * onTransitionInfoOkClick and touches outside do not close it.
     */
    public final void showConfirmDialog(String alertTitle, String alertMessage,
                                        String positiveButton, String negativeButton) {
        bodyEditText.clearFocus();
        Dialog dialog = DialogUtils.createAlertDialog(requireContext(), alertTitle, alertMessage, positiveButton, null,
                null, this::onTransitionInfoOkClick, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * All arguments are captured for the retry lambda; the messageType string decides in
     * onNoInternetDialogClick which call is repeated, and the category and attachment arguments go
     * unused here.
     */
    public final void showNoInternetDialog(String messageType, String attachmentId, String relId, DraftMessage draftMessage,
                                           int lastSavedMessageId, String category, MessageAttachment messageAttachment,
                                           String messageID, DataResult result) {
        AlertDialog alertDialog = DialogUtils.createAlertDialog(requireContext(),
                R.string.no_internet_title,
                getString(R.string.no_internet_desc),
                R.string.retry,
                R.string.cancel_button,
                (dialog, which) -> onNoInternetDialogClick(messageType, messageID, relId, result, draftMessage, attachmentId, lastSavedMessageId, dialog, which)
        );

        alertDialog.setCancelable(true);

        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.show();
    }

    /**
     * Builds the To choices. Managing my care in "KNW" keeps recipients whose id contains "||DN"
     * and whose name lacks "Advice Nurse"; with neither tile flag on, all recipients are kept;
     * otherwise ids containing "||DN" are dropped. An empty result shows the no-provider alert.
     * The names array always has the full list's length, and the TO dialog reads only that length.
     */
    public final void showRecipientPicker() {
        Proxy selectedProxy = (Proxy) fromEditText.getTag();
        int recipientSize;

        if (recipientsList.isEmpty()) {
            messagePresenter.showNoProviderAlert(getActivity(), selectedProxy);
            return;
        }

        recipientSize = recipientsList.size();
        String[] recipientNames = new String[recipientSize];

        if (newTileType == NewTileType.MANAGING_MY_CARE &&
                KpSessionManager.getInstance().getUser().getRegion().equals("KNW")) {
            filteredRecipients.clear();

            for (int i = 0; i < recipientSize; i++) {
                if (recipientsList.get(i).getRecipientID().contains("||DN")
                        && !recipientsList.get(i).getName().contains("Advice Nurse")) {
                    recipientNames[i] = recipientsList.get(i).getName();
                    filteredRecipients.add(recipientsList.get(i));
                }
            }

            if (filteredRecipients.isEmpty()) {
                messagePresenter.showNoProviderAlert(getActivity(), selectedProxy);
                return;
            }
        } else if ((!isNewTileEnabled) && (!isGATileEnabled)) {
            for (int i = 0; i < recipientSize; i++) {
                recipientNames[i] = recipientsList.get(i).getName();
            }
        } else {
            filteredRecipients.clear();
            for (int i = 0; i < recipientSize; i++) {
                if (!recipientsList.get(i).getRecipientID().contains("||DN")) {
                    recipientNames[i] = recipientsList.get(i).getName();
                    filteredRecipients.add(recipientsList.get(i));
                }
            }
            if (filteredRecipients.isEmpty()) {
                messagePresenter.showNoProviderAlert(requireActivity(), selectedProxy);
                return;
            }
        }

        // Stops a double tap from opening two pickers; the picker's listeners clear the flag
        // again.
        if (!isDialogOpen) {
            isDialogOpen = true;
            showSelectionDialog(toEditText, recipientNames, getString(R.string.message_compose_to), DialogType.TO);
        }
    }

    public final void showRetryRequestDialog(DraftMessage draftMessage, DataResult result, String relId) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireActivity());
        builderSingle.setMessage(R.string.retry_request_title);
        builderSingle.setPositiveButton(R.string.retry, (dialog, which) -> onRetryRequestClick(result, draftMessage, relId, dialog, which));
        builderSingle.setNegativeButton(R.string.message_cancel, (dialog, which) -> onRetryRequestCancelClick(dialog, which));
        builderSingle.show();
    }

    /**
     * The toast hides after 3000 ms, gets announced when accessibility is on, and ends the
     * user-requested save.
     */
    public final void showSavedToast() {
        savedToastTextView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::hideSavedToast, 3000);
        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            savedToastTextView.announceForAccessibility(getResources().getText(R.string.message_saved_to_drafts));
            savedToastTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        saveDraftRequested = false;
    }

    /**
     * For each viewer id, the first delegate with the same relationship id is marked as a viewer
     * and the inner loop stops; delegates without a relationship id are skipped. The same list,
     * changed in place, is returned.
     */
    public final ArrayList<MessageDelegate> markViewers(List<ViewersItem> viewersList) {
        for (ViewersItem viewers : viewersList) {
            for (MessageDelegate messageDelegate : messageDelegates) {
                if (messageDelegate.getRelationshipId() != null) {
                    if (messageDelegate.getRelationshipId().equals(viewers.getViewerId())) {
                        messageDelegate.setViewer(true);
                        break;
                    }
                }
            }
        }
        return messageDelegates;
    }

    /**
     * The member's own delegate entry is never changed; every other delegate gets the given viewer
     * flag.
     */
    public final void updateDelegateViewers(boolean showViewers) {
        for (MessageDelegate messageDelegate : messageDelegates) {
            if (!messageDelegate.isSelf()) {
                messageDelegate.setViewer(showViewers);
            }
        }
    }

    /**
     * Adjusts the body edit text height depending on whether attachments are present
     */
    public void adjustEditTextHeight() {
        // Called after each attachment render and after launching the camera, so the height
        // follows hasAttachments.
        ViewGroup.LayoutParams editTextLayoutParams = bodyEditText.getLayoutParams();
        if (hasAttachments) {
            editTextLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            editTextLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        bodyEditText.setLayoutParams(editTextLayoutParams);
    }

    /**
     * The 1500 ms delay lets the attachment list redraw after a delete before focus is moved.
     */
    public final void scheduleAccessibilityFocus() {
        new Handler().postDelayed(this::focusAttachmentsForAccessibility, 1500);
    }

    /**
     * Counts viewer delegates and shows the unlocked icon only when every delegate is a viewer;
     * for example 3 delegates with 2 viewers shows locked. An empty list counts as all viewers,
     * and null leaves the icon unchanged.
     */
    public final void updatePrivacyButtonState(Context context, List<MessageDelegate> messageDelegates, ImageView privacyButton) {
        if (messageDelegates != null) {
            int currentState = 0;
            for (MessageDelegate messageDelegate : messageDelegates) {
                if (messageDelegate.isViewer()) {
                    ++currentState;
                }
            }

            if (messageDelegates.size() == currentState) {
                privacyButton.setImageResource(R.drawable.msgs_privacy_icon_unlocked);
                privacyButton.setContentDescription(context.getString(R.string.message_privacy_unlocked));
            } else {
                privacyButton.setImageResource(R.drawable.msgs_privacy_icon_locked);
                privacyButton.setContentDescription(context.getString(R.string.message_privacy_locked));
            }
            privacyButton.invalidate();
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the state has been saved, at the
     * cost of it not being restored.
     */
    public final void showMessageDialogFragment(int titleRes, String message, int buttonType) {
        MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(titleRes, message, buttonType);
        getChildFragmentManager().beginTransaction().add(dialogFragment, "ALERT_DIALOG_FRAGMENT_KEY").commitAllowingStateLoss();
    }

    public void closeEditKeyboard() {
        activityCallback.closeKeyboard(subjectEditText);
        activityCallback.closeKeyboard(bodyEditText);
    }

    /**
     * Runs only when a category is shown; clears the category, hides recommendations, resets both
     * indexes, and also forgets the selected recipient name.
     */
    public final void clearCategorySelection() {
        if (!categoryTextView.getText().toString().isEmpty()) {
            selectedToValue = null;
            categoryTextView.setText("");
            categoryTextView.setTag("");
            viewModel.shouldRecommendationViewVisible(false);
            recommendationsView.setVisibility(View.GONE);
            clearCategoryIndex();
            clearSubCategoryIndex();
        }
    }

    /**
     * After each edit the counter shows remaining space over the configured maximum. For example,
     * with a maximum of 1000 and 1010 characters it shows "-10/1000" in red, sets isOverCharLimit
     * and announces 10 extra characters. An empty body hides the counter.
     */
    public final void addBodyTextWatcher() {
        bodyEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                int len = bodyEditText.length();
                isOverCharLimit = false;
                if (len > 0) {
                    charCountTextView.setVisibility(View.VISIBLE);
                    int spaceRemaining = (MessageDraftRules.getMsgCharCountMax(viewModel.getMessageConfig()) - len);

                    if (spaceRemaining < 0) {
                        charCountTextView.setTextColor(Color.RED);
                        isOverCharLimit = true;
                        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
                            bodyEditText.announceForAccessibility(
                                    String.format(getString(R.string.ada_message_compose_content_too_long), Math.abs(spaceRemaining)));
                        }
                    } else {
                        charCountTextView.setTextColor(Color.BLACK);
                    }
                    String charCount = spaceRemaining + "/" + MessageDraftRules.getMsgCharCountMax(viewModel.getMessageConfig());
                    charCountTextView.setText(charCount);
                } else {
                    charCountTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
        });
    }

    /**
     * Entry 0 of sendToOptions selects EPIC and starts loading recipients; any other entry selects
     * KANA. Both reset the saved message id, so the next save creates a new draft, and then
     * refresh the UI.
     */
    public final void updateMessageTypeSelection(KpCustomDialogFactoryConfiguration dialogConfiguration) {
        String newSelection = (String) dialogConfiguration.getSelectedItem();
        messageTypeButton.setContentDescription(String.format(getResources().getString(R.string.ada_message_compose_type_select_dialog_title), newSelection));

        if ((newSelection).equals(sendToOptions[0])) {
            messageType = MessageType.EPIC;
            viewModel.updateMessageType(MessageTileType.DOCTOR_OFFICE);
            loadRecipients();
            messagePresenter.recordSelectMessageTypeDoctor();
        } else {
            messageType = MessageType.KANA;
            viewModel.updateMessageType(MessageTileType.MEMBER_SERVICE);
            messagePresenter.recordSelectMessageTypeKANA();
        }
        viewModel.resetMessageId();
        refreshMessageTypeUi();
    }

    /**
     * The click listener is set each time the button is shown, so it always opens the delete
     * confirmation.
     */
    public void enableDraftDeleteUI(boolean shouldShow) {
        View draftDelete = rootView.findViewById(R.id.draft_delete_button);
        if (shouldShow) {
            draftDelete.setVisibility(View.VISIBLE);
            draftDelete.setEnabled(true);
            draftDelete.setOnClickListener(v -> showDeleteMessageDialog());
        } else {
            draftDelete.setVisibility(View.GONE);
        }
    }

    /**
     * The attachment row is shown only when canAttach allows it, but its click listener is set
     * either way; the send row is always shown.
     */
    public void enableDraftUI() {
        View includeView = rootView.findViewById(R.id.compose_message_attachments_include);
        if (!canAttach()) {
            includeView.setVisibility(View.GONE);
        } else {
            includeView.setVisibility(View.VISIBLE);
        }

        //Attachments clicks
        includeView.findViewById(R.id.attachments_textview)
                .setOnClickListener(v -> viewModel.checkAttachmentLimitBeforeAttachmentNavigation());

        //Send click
        View sendView = rootView.findViewById(R.id.epic_message_send_include);
        sendView.setVisibility(View.VISIBLE);
        sendView.setOnClickListener(v -> handleSendPressed());
    }

    /**
     * Builds and shows a picker for the given field. Positive runs finishWhenSelectionMade;
     * negative clears the field; the out-of-office listener shows an inline note with the
     * recipient's end date. Every path clears isDialogOpen.
     */
    public final void showSelectionDialog(EditText selectionResultTextView, String[] content, String title,
                                          DialogType dialogType) {
        activityCallback.closeKeyboard(selectionResultTextView);
        KpCustomDialogFactoryConfiguration dialogConfiguration = new KpCustomDialogFactoryConfiguration();
        dialogConfiguration.setContext(getActivity());
        dialogConfiguration.setTitle(title);
        dialogConfiguration.setNumberOfButtons(0);
        dialogConfiguration.setFinishWhenSelectionMade(true);

        dialogConfiguration.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                isDialogOpen = false;
                finishWhenSelectionMade(dialogConfiguration, selectionResultTextView, dialogType);
                outOfOfficeTextView.setVisibility(View.GONE);
            }
        });

        dialogConfiguration.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                viewModel.recordClickEvent("create-message:ooo-modal:cancel");
                isDialogOpen = false;
                selectionResultTextView.setText(null);
                AccessibilityUtils.setCustomContentDescription(selectionResultTextView, "");
                refreshActionBar();
                outOfOfficeTextView.setVisibility(View.GONE);
            }
        });

        dialogConfiguration.setOutOfOfficeSelectionListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                viewModel.recordClickEvent("create-message:ooo-modal:continue");
                isDialogOpen = false;
                outOfOfficeTextView.setVisibility(View.VISIBLE);
                MessageRecipient messageRecipient = (MessageRecipient) dialogConfiguration.getSelectedItem();
                // The recipient's out-of-contact end date is formatted as month, day and year and
                // put into the disclaimer string before the view model adds its inline formatting.
                String outOfOfficeDateString = MessageDateUtils.INSTANCE
                        .getOutOfOfficeDateString(messageRecipient.getOutOfContactEndDate(), DateTimeFormats.MonthDayYear.MMMM_DD_YY_SPACE.getText());
                String finalOutOfOfficeMessage = String.format(getString(R.string.out_of_office_disclaimer_text), outOfOfficeDateString);
                outOfOfficeTextView.setText(viewModel.getOutOfOfficeInlineDisclaimerText(finalOutOfOfficeMessage, outOfOfficeDateString));
            }
        });

        AlertDialog resultDialog;
        if (dialogType == DialogType.TO) {
            // The TO list matches showRecipientPicker: filteredRecipients when either tile flag is
            // on, otherwise the full list; an existing tag preselects that recipient.
            if ((isNewTileEnabled) || (isGATileEnabled)) {
                dialogConfiguration.setContent(filteredRecipients);
                if (selectionResultTextView.getText() != null && selectionResultTextView.getText().length() != 0) {
                    if (selectionResultTextView.getTag() != null) {
                        dialogConfiguration.setLoadedValue((MessageRecipient) selectionResultTextView.getTag());
                    }
                }
            } else {
                dialogConfiguration.setContent(recipientsList);
                if ((null != selectionResultTextView.getText()) && (selectionResultTextView.getText().length() != 0) && (selectionResultTextView.getTag() != null)) {
                    dialogConfiguration.setLoadedValue((MessageRecipient) selectionResultTextView.getTag());
                }
            }
            resultDialog = (AlertDialog) new MessageDialogs().createMultiLineDialog(dialogConfiguration, messagePersistence);
        } else {
            ArrayList<String> arrayListContent = new ArrayList<>(content.length);
            Collections.addAll(arrayListContent, content);
            dialogConfiguration.setContent(arrayListContent);
            dialogConfiguration.setDialogType(KpCustomDialogFactoryConfiguration.DialogType.List);
            if ((null != selectionResultTextView.getText()) && (selectionResultTextView.getText().length() != 0)) {
                // The From field may show a composed on-behalf-of label, so the preselection uses
                // the tagged proxy's name instead of the field text.
                if (dialogType == DialogType.FROM) {
                    Proxy proxy = (Proxy) fromEditText.getTag();
                    if (proxy != null) {
                        dialogConfiguration.setLoadedValue(proxy.getName());
                    }
                } else {
                    dialogConfiguration.setLoadedValue(selectionResultTextView.getText().toString());
                }
            }
            resultDialog = (AlertDialog) DialogFactory.createDialog(dialogConfiguration);
        }

        if (!resultDialog.isShowing()) {
            resultDialog.show();
            // After the dialog opens, the TO tag defaults to the first entry of the list in use.
            // For example, with the new-tile flag off, the GA flag on and a non-empty filtered
            // list, the tag becomes filteredRecipients.get(0).
            if (dialogType == DialogType.TO) {
                if (!isNewTileEnabled && (!isGATileEnabled || filteredRecipients.isEmpty())) {
                    selectionResultTextView.setTag(recipientsList.get(0));
                } else {
                    selectionResultTextView.setTag(filteredRecipients.get(0));
                }
            }
            // Lists with more than five entries are centred on screen.
            if (content.length > 5) {
                resultDialog.getWindow().setGravity(Gravity.CENTER);
            }
            resultDialog.getListView().setScrollbarFadingEnabled(false);
        }

        // Any key event, such as back, clears the open flag; returning false lets the dialog still
        // handle the key.
        resultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                isDialogOpen = false;
                return false;
            }
        });

        resultDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDialogOpen = false;
            }
        });
    }

    /**
     * Always asks for the signed-in member's own recipients. The doctor-selection flow stops
     * there; otherwise, if the message config is not loaded yet, a blocking dialog opens and stays
     * until dismissConfigLoading sees both the config and the member's subjects loaded.
     */
    public final void loadRecipients() {
        String proxyName = KpSessionManager.getInstance().getUserSession().getSelfProxy().getName();
        Proxy proxy = KpSessionManager.getInstance().getUserSession().getKpProxyList().getProxyByName(proxyName);
        viewModel.getAllRecipients(proxy.getRelationshipId());
        if (isFromDoctorSelection) return;
        if (!(MessageStore.getInstance().isMessageConfigLoaded())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.message_loading_information);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the wait drops the chosen type and resets the type button label,
                    // so the user must choose again.
                    messageType = MessageType.NONE;
                    messageTypeButton.setText(getString(R.string.message_compose_type_select_title));
                }
            });
            builder.setPositiveButton(org.kp.m.commons.R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The button cancels rather than dismisses so the cancel listener above runs.
                    if (configLoadingDialog != null && configLoadingDialog.isShowing()) {
                        configLoadingDialog.cancel();
                    }
                }
            });
            configLoadingDialog = builder.create();
            configLoadingDialog.show();
        }
    }

    public final void showErrorMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(org.kp.m.widget.R.string.button_ok), (dialog, which) -> {
        });
        Dialog dialog = builder.create();
        // Showing a dialog on a finishing activity would fail, so the error is skipped then.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The picked item is a proxy name. If it matches a proxy, the switch direction between self
     * and proxy is recorded, the proxy becomes the tag and, for EPIC, its recipients are
     * requested. When the proxy changed, or no proxy matched, the To (if allowed), subject,
     * category, sub-category and body fields are cleared and delegates and privacy icon are
     * rebuilt.
     */
    public final void handleFromSelection(KpCustomDialogFactoryConfiguration dialogConfiguration,
                                          EditText selectionResultTextView, String selectedName) {
        AccessibilityUtils.setCustomContentDescription(selectionResultTextView,
                String.format(getString(R.string.ada_message_compose_select_sender), selectedName));
        Proxy selectedProxy = KpSessionManager.getInstance().getUserSession().getKpProxyList()
                .getProxyByName((String) dialogConfiguration.getSelectedItem());
        boolean isProxyChanged = true;
        if (selectedProxy != null) {
            Proxy currentProxy = (Proxy) selectionResultTextView.getTag();
            Proxy selfProxy = KpSessionManager.getInstance().getUserSession().getSelfProxy();
            if (currentProxy != null) {
                isProxyChanged = !currentProxy.equals(selectedProxy);
                if (currentProxy.getName().equals(selfProxy.getName()) && !selectedProxy.getName().equals(selfProxy.getName())) {
                    messagePresenter.recordSwitchFromSelfToProxy();
                } else if (!currentProxy.getName().equals(selfProxy.getName())
                        && selectedProxy.getName().equals(selfProxy.getName())) {
                    messagePresenter.recordSwitchFromProxyToSelf();
                }
            }
            selectionResultTextView.setTag(selectedProxy);
            if (messageType == MessageType.EPIC) {
                viewModel.getAllRecipients(selectedProxy.getRelationshipId());
            }
        }
        // Self shows just the member's name; a proxy shows the on-behalf-of label built from the
        // member's name and the picked name.
        String fromText = KpSessionManager.getInstance().getUserSession().getSelfProxy().getName();
        if (selectedProxy != null && !selectedProxy.isSelf()) {
            fromText = getString(R.string.message_on_behalf_of, fromText, selectedName);
        }
        AccessibilityUtils.setCustomContentDescription(selectionResultTextView,
                String.format(getString(R.string.ada_message_compose_select_sender), fromText));
        selectionResultTextView.setText(fromText);
        if (isProxyChanged) {
            if (clearToFieldOnChange) {
                toEditText.setText("");
            }
            subjectEditText.setText("");
            // With no categories the category field holds the fixed "other" text from
            // setOtherCategoryText, so it is kept.
            if (!viewModel.getCategories().isEmpty()) {
                categoryTextView.setText("");
            }
            subCategoryTextView.setText("");
            recommendationsView.setVisibility(View.GONE);
            bodyEditText.setText("");
            messageDelegates = messagePresenter.getMessageDelegates(selectedProxy);
            boolean showViewers = isPrivacyProtected(selectedProxy);
            updateDelegateViewers(showViewers);
            updatePrivacyIconState(getContext(), messageDelegates, privacyButton, showViewers);
        }
    }

    /**
     * Used for the message type choices: a positive pick goes to updateMessageTypeSelection, and a
     * cancel only refreshes the action bar.
     */
    public final void showFromDialog(String[] proxyNames, String title) {
        KpCustomDialogFactoryConfiguration dialogConfiguration = new KpCustomDialogFactoryConfiguration();
        dialogConfiguration.setContext(getActivity());
        ArrayList<String> arrayListContent = new ArrayList<>(proxyNames.length);
        Collections.addAll(arrayListContent, proxyNames);
        dialogConfiguration.setTitle(title);
        dialogConfiguration.setContent(arrayListContent);
        dialogConfiguration.setNumberOfButtons(0);
        dialogConfiguration.setFinishWhenSelectionMade(true);

        dialogConfiguration.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                updateMessageTypeSelection(dialogConfiguration);
            }
        });

        dialogConfiguration.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                refreshActionBar();
            }
        });
        dialogConfiguration.setDialogType(KpCustomDialogFactoryConfiguration.DialogType.List);
        AlertDialog resultDialog = (AlertDialog) DialogFactory.createDialog(dialogConfiguration);
        if (!resultDialog.isShowing()) {
            refreshActionBar();
            if (proxyNames.length > 5) {
                resultDialog.getWindow().setGravity(Gravity.CENTER);
            }
            resultDialog.getListView().setScrollbarFadingEnabled(false);
            resultDialog.show();
        }
    }

    /**
     * Observes with the fragment as lifecycle owner, so rendering stops when the fragment is
     * destroyed.
     */
    public final void observeViewState() {
        viewModel.getViewState().observe(this, createMessageViewState -> renderViewState(createMessageViewState));
    }

    public void handleSaveDraft() {
        // A draft needs body text or at least one attachment; otherwise the view model shows the
        // empty-message error.
        if (bodyEditText.getText().toString().isEmpty() && !hasAttachments) {
            viewModel.showEmptyMessageErrorDialog();
        } else {
            saveDraftMessageOperation();
        }
    }

    /**
     * EPIC messages must pass the compliance dialog, whose positive button calls sendMessage;
     * other valid types send at once.
     */
    public void handleSendPressed() {
        if (validateBeforeSend()) {
            if (messageType == MessageType.EPIC) {
                showSendComplianceDialog();
            } else {
                sendMessage();
            }
        }
    }

    /**
     * Removing the background, disabling and dropping the click listener keep a prefilled
     * recipient from being changed.
     */
    public final void disableToField() {
        toEditText.setBackground(null);
        toEditText.setEnabled(false);
        toEditText.setOnClickListener(null);
    }

    /**
     * Cancelling the loading dialog runs its cancel listener (filter recipients or open the
     * picker); nulling it makes the next request build a dialog that captures the current proxy.
     */
    public final void dismissAllDialogs() {
        if (this.isVisible()) {
            updateSubjectSpinner();
        }
        if (null != messageLoadingDialog && messageLoadingDialog.isShowing()) {
            messageLoadingDialog.cancel();
        }

        messageLoadingDialog = null;

        dismissConfigLoading();
    }

    /**
     * Closes the config wait only when the config broadcast has arrived and the member's subjects
     * are loaded; in that case the type UI is rebuilt now that both are present.
     */
    public final void dismissConfigLoading() {
        if (configLoadingDialog != null && configLoadingDialog.isShowing()) {
            if (isConfigFinished && isSubjectLoadedForSelf) {
                configLoadingDialog.dismiss();
                refreshMessageTypeUi();
            }
        }
    }

    public final void openMedicalEmergency() {
        startActivity(MessageIntentBuilder.buildIntentForMedicalEmergency(getActivity()));
    }

    public final void loadMessageConfig() {
        MessageConfigLoader configLoader = new MessageConfigLoader(requireContext(), configuration, deviceLog);
        configLoader.downloadMessageConfig(configCallback);
    }

    /**
     * No-internet popups for draft save and update appear only for a user-requested save; any
     * other event here clears saveDraftRequested. A first save passes an empty label, which
     * retries as a new save. The second chain handles delete, attachment, details and recipient
     * errors regardless of the flag.
     */
    public final void handleDraftEvent(CreateMessageEvent createMessageEvent) {
        if (createMessageEvent instanceof CreateMessageEvent.ShowNoInternetPopupForUpdateDraftMessage && saveDraftRequested) {
            CreateMessageEvent.ShowNoInternetPopupForUpdateDraftMessage updateDraftMessageApi = (CreateMessageEvent.ShowNoInternetPopupForUpdateDraftMessage) createMessageEvent;
            showNoInternetDialog(updateDraftMessageApi.getMessageType(), "", updateDraftMessageApi.getMessageRelId(), updateDraftMessageApi.getDraftMessage(),
                    updateDraftMessageApi.getLastSavedMessageId(), "", null, "", null);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowNoInternetPopupForSaveDraftMessage && saveDraftRequested) {
            CreateMessageEvent.ShowNoInternetPopupForSaveDraftMessage createDraftMessageApi = (CreateMessageEvent.ShowNoInternetPopupForSaveDraftMessage) createMessageEvent;
            showNoInternetDialog("", "", createDraftMessageApi.getMessageRelId(), createDraftMessageApi.getDraftMessage(), -1, "", null, "", null);
        } else {
            saveDraftRequested = false;
        }

        if (createMessageEvent instanceof CreateMessageEvent.ShowNoInternetPopupForDeleteDraft) {
            CreateMessageEvent.ShowNoInternetPopupForDeleteDraft deleteDraftMessageApi = (CreateMessageEvent.ShowNoInternetPopupForDeleteDraft) createMessageEvent;
            showNoInternetDialog(deleteDraftMessageApi.getMessageType(), "", "", null, -1, "", null, "", null);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowNoInternetPopupForDeleteDraftAttachment) {
            CreateMessageEvent.ShowNoInternetPopupForDeleteDraftAttachment deleteDraftAttachmentApi = (CreateMessageEvent.ShowNoInternetPopupForDeleteDraftAttachment) createMessageEvent;
            showNoInternetDialog(deleteDraftAttachmentApi.getMessageType(), deleteDraftAttachmentApi.getAttachmentId(), deleteDraftAttachmentApi.getRelationId(), null, -1, "", null, deleteDraftAttachmentApi.getMessageId(), null);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowNoInternetPopupForDraftDetails) {
            CreateMessageEvent.ShowNoInternetPopupForDraftDetails draftDetailsApi = (CreateMessageEvent.ShowNoInternetPopupForDraftDetails) createMessageEvent;
            showNoInternetDialog(draftDetailsApi.getMessageType(), "", "", null, -1, "", null, "", null);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowNoInternetPopupForAddAttachmentApi) {
            CreateMessageEvent.ShowNoInternetPopupForAddAttachmentApi addAttachmentApi = (CreateMessageEvent.ShowNoInternetPopupForAddAttachmentApi) createMessageEvent;
            showNoInternetDialog(addAttachmentApi.getMessageType(), "", addAttachmentApi.getRelationshipId(), addAttachmentApi.getDraftMessage(), -1, "", null, "", addAttachmentApi.getLocalAttachmentResult());
        } else if (createMessageEvent instanceof CreateMessageEvent.OnDeleteDraftAttachmentClickEvent) {
            CreateMessageEvent.OnDeleteDraftAttachmentClickEvent deleteDraftClickEvent = (CreateMessageEvent.OnDeleteDraftAttachmentClickEvent) createMessageEvent;
            showDeleteAttachmentDialog(deleteDraftClickEvent.getMessageId(), deleteDraftClickEvent.getAttachmentId(), deleteDraftClickEvent.getRelationId());
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowNoInternetPopupForLoadRecipient) {
            CreateMessageEvent.ShowNoInternetPopupForLoadRecipient loadRecipientApi = (CreateMessageEvent.ShowNoInternetPopupForLoadRecipient) createMessageEvent;
            showNoInternetDialog(loadRecipientApi.getMessageType(), "", loadRecipientApi.getRelId(), null, -1, "", null, "", null);
        }
    }

    /**
     * Needs a From proxy tag; without one, or with no id match, it returns a blank recipient. When
     * several recipients share the id, the last match wins.
     */
    public final MessageRecipient findRecipientById(String toValueID) {
        Proxy fromProxy = (Proxy) fromEditText.getTag();
        // placeholder returned when no recipient matches
        MessageRecipient recipient = new MessageRecipient(false, "", "", "", "");
        if (null != fromProxy) {
            for (int position = 0; position < recipientsList.size(); position++) {
                if (recipientsList.get(position).getRecipientID().equals(toValueID)) {
                    recipient = recipientsList.get(position);
                }
            }
        }
        return recipient;
    }

    /**
     * The keyboard is closed first; the recipient comes from the binding's recipient field tag,
     * and the sent-confirmation strings are resolved here for the view model.
     */
    public final void sendMessage() {
        closeEditKeyboard();
        viewModel.sendMessageFromCreateMessage((Proxy) fromEditText.getTag(),
                messageType,
                getResources().getString(R.string.message_proxy_sent),
                (MessageRecipient) binding.recipientEditText.getTag(),
                messageDelegates,
                newTileType,
                isOtherQuestion,
                getString(R.string.message_sent_member_services),
                getString(R.string.message_kana_create_transaction_type),
                isFromDoctorSelection);
    }

    public final void filterValues(Proxy proxy, NewTileType newTileType) {
        viewModel.filteredValue(newTileType, recipientsList, proxy);
    }

    public final void recordSwitchCancelled() {
        messagePresenter.recordSwitchMessageType(false);
    }

    /**
     * onTypeSelected runs first because it resets the fields that the subject picker state, input
     * filters and action bar then build on.
     */
    public final void refreshMessageTypeUi() {
        onTypeSelected();
        updateSubjectSpinner();
        configureInputFilters(messageType);
        outOfOfficeTextView.setVisibility(View.GONE);
        refreshActionBar();
    }

    public final void recordSwitchConfirmed() {
        messagePresenter.recordSwitchMessageType(true);
    }

    public void navigateToFindDoctorFlow(boolean isUserShouldBeLoggedIn, boolean isInterimLoggedIn,
                                         boolean isFromDoctorSelection, boolean isFromGetCare, boolean isReturnToDashboard) {
        // Without an interim login the user goes to the dashboard; otherwise the location search
        // starts with the passed flags.
        if (!isInterimLoggedIn) {
            navigator.performNavigation(requireActivity(), new NavigationDestination.AccountCommand.DashboardActivity(null, false, false, false));
        } else {
            navigator.performNavigation(requireActivity(), new NavigationDestination.BalanceDestination.LaunchLocationSearch(isUserShouldBeLoggedIn, isFromDoctorSelection, isFromGetCare, true, isReturnToDashboard));
        }
    }

    /**
     * EPIC subjects are the titles in subjectsList, used only once a From proxy is set; KANA uses
     * a fixed string array. Any subjects turn the field into a non-focusable picker with a
     * dropdown icon; none make it free text. The padding is set again because changing the
     * compound drawable changes it.
     */
    public final void updateSubjectSpinner() {
        String[] subjects = new String[0];
        switch (messageType) {

            case EPIC:
                if (null != fromEditText.getTag() && null != subjectsList) {
                    int count = subjectsList.size();
                    subjects = new String[count];
                    for (int i = 0; i < count; i++) {
                        subjects[i] = subjectsList.get(i).getTitle();
                    }
                }
                break;

            case KANA:
                subjects = getResources().getStringArray(R.array.kana_subjects);
                AccessibilityUtils.setCustomContentDescription(subjectEditText, getString(R.string.select));
                break;

            default:
                break;
        }

        if (subjects.length > 0) {
            subjectEditText.setFocusableInTouchMode(false);
            subjectEditText.setFocusable(false);
            subjectEditText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.messages_spinner_drawable, 0);
            subjectOptions = subjects;
            viewModel.shouldSubjectClickable(true);
        } else {
            subjectEditText.setFocusableInTouchMode(true);
            subjectEditText.setFocusable(true);
            viewModel.shouldSubjectClickable(false);
            subjectEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        subjectEditText.invalidate();
        subjectEditText.setPadding((int) subjectPaddingPx, 0, 0, (int) getResources().getDimension(org.kp.m.commons.R.dimen.deprecated_layout_dimen_12));
    }

    public final void updatePrivacyIconState(Context context, List<MessageDelegate> delegates, ImageView privacyButton, boolean showViewers) {
        // The icon shows only when confidentiality is enabled and there are more delegates than
        // the member alone; INVISIBLE keeps its layout space.
        if (MessageStore.getInstance().isMessageConfidentialityEnabled() && delegates != null && delegates.size() > 1) {
            privacyButton.setVisibility(View.VISIBLE);
        } else {
            privacyButton.setVisibility(View.INVISIBLE);
        }
        if (showViewers) {
            privacyButton.setImageResource(R.drawable.msgs_privacy_icon_unlocked);
            privacyButton.setContentDescription(context.getString(R.string.message_privacy_unlocked));
        } else {
            privacyButton.setImageResource(R.drawable.msgs_privacy_icon_locked);
            privacyButton.setContentDescription(context.getString(R.string.message_privacy_locked));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 is the privacy screen started from handleViewEvent, which returns the
        // edited delegate list.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            if (data.hasExtra("kp.intent.generic.messages.delegates")) {
                messageDelegates = data.getParcelableArrayListExtra("kp.intent.generic.messages.delegates");
                updatePrivacyButtonState(getContext(), messageDelegates, privacyButton);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MessageScreenActions; otherwise this cast throws.
        activityCallback = (MessageScreenActions) context;
    }

    @Override
    public void onCategorySelected(int selectedPosition, String categoryName, boolean isOtherCategorySelected) {
        isDialogOpen = false;
        categoryIndex = selectedPosition;
        isOtherQuestion = isOtherCategorySelected;
        if (isOtherCategorySelected) {
            subCategoryRow.setVisibility(View.GONE);
            viewModel.shouldRecommendationViewVisible(false);
        } else {
            subCategoryRow.setVisibility(View.VISIBLE);
        }
        clearSubCategoryIndex();
        categoryTextView.setText(categoryName);
        categoryTextView.setContentDescription(categoryName);
        categoryTextView.setTag(categoryName);
        subCategoryTextView.setEnabled(true);
        recommendationsView.setVisibility(View.GONE);
        viewModel.recordCategoryClickEventWithTapCount();
        refreshActionBar();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getMessagesComponent().inject(this);

        setHasOptionsMenu(true);

        loadMessageConfig();
        sendPresenter = new SendMessagePresenter(configuration, deviceLog);

        //slide in slide out animation for invalid character
        enterAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.fade_in_slide_up);
        exitAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.fade_out_slide_down);
        exitAnimator.setStartDelay(2000);//wait for 2 sec
        intentMessageType = requireActivity().getIntent().getStringExtra("kp.intent.generic.messages.type");
        isFromDraft = requireActivity().getIntent().getBooleanExtra("INTENT_FROM_DRAFT", false);
        isFromDoctorSelection = requireActivity().getIntent().getBooleanExtra("IS_FROM_DOCTOR_SELECTION", false);
        isFromGetCare = requireActivity().getIntent().getBooleanExtra("IS_FROM_GET_CARE", false);
        isInterimLoggedIn = requireActivity().getIntent().getBooleanExtra("INTENT_IS_INTERIM_LOGGED_IN", false);
        isReturnToDashboard = requireActivity().getIntent().getBooleanExtra("INTENT_IS_RETURN_TO_DASHBOARD", false);
        isUserShouldBeLoggedIn = requireActivity().getIntent().getBooleanExtra("INTENT_USER_SHOULD_BE_LOGGED_IN", false);
        messagePresenter = new MessageProxyPresenter(configuration, deviceLog);

        int intentMessageId = getActivity().getIntent().getIntExtra("INTENT_EXTRA_MESSAGE_ID", -1);
        String relId = getActivity().getIntent().getStringExtra("INTENT_RELATIONSHIP_ID");

        // The fragment-scoped view model is created and observed before initialize and auto save
        // start, so their emissions reach renderViewState and onViewEvent.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateMessageViewModel.class);

        observeViewState();

        viewModel.getViewEvents().observe(this, this::onViewEvent);

        activityViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CreateMessageViewModel.class);
        activityViewModel.getActivityToFragmentEvents().observe(this, this::onAttachmentLimitEvent);

        viewModel.initialize(requireContext(), isFromDraft, intentMessageId, relId, false, intentMessageType);
        viewModel.initAutoSaveDraft();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater activityInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = CreateMessageFragmentBinding.inflate(activityInflater, container, false);
        rootView = binding.getRoot();
        binding.setViewModel(viewModel);
        recipientsList = new ArrayList<>();
        filteredRecipients = new ArrayList<>();
        subjectsList = new ArrayList<>();
        refreshActionBar();
        bindViews(rootView);

        addBodyTextWatcher();

        // With accessibility on, the container and body accept focus in touch mode so focus can
        // land there.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            rootView.findViewById(R.id.sub_parent_layout).setFocusableInTouchMode(true);
            bodyEditText.setFocusableInTouchMode(true);
        }
        loadStrings();

        return rootView;
    }

    @Override
    public void onPause() {
        // Matches the registration in showUnsupportedDialog; a config broadcast arriving while
        // paused is not received.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(configReceiver);
        super.onPause();
    }

    public void onSaveButtonClicked() {
        // Marks the save as user-requested so its errors, retries and toast are shown.
        saveDraftRequested = true;
        handleSaveDraft();
    }

    @Override
    public void onSubCategorySelected(int selectedPosition, String serviceName) {
        isDialogOpen = false;
        subCategoryIndex = selectedPosition;
        subCategoryTextView.setText(serviceName);
        subCategoryTextView.setTag(serviceName);
        viewModel.updateRecommendationLinksAvailability(categoryIndex,
                subCategoryIndex,
                (MessageRecipient) toEditText.getTag(), true);
        subCategoryTextView.setContentDescription(serviceName);
        refreshActionBar();
    }

    @Override
    public void onSubjectSelected(int position) {
        isDialogOpen = false;
        subjectIndex = position;
        String itemName = subjectOptions[position];
        subjectEditText.setText(itemName);
        subjectEditText.setTag(itemName);
        AccessibilityUtils.setCustomContentDescription(subjectEditText, String.format(getString(R.string.ada_message_compose_select_subject), itemName));
        refreshActionBar();
    }

    /**
     * Rebuilds the form for messageType. EPIC with category entitlement and no tile shows
     * categories, or a fixed "other" category when none exist; otherwise it shows subjects, and it
     * sets From to the member's own proxy. KANA hides categories. NONE returns before anything is
     * cleared. Then To is prefilled or cleared, and the entry fields are reset.
     */
    public void onTypeSelected() {
        bodyEditText.setVisibility(View.VISIBLE);

        // KANA keeps this empty proxy, which is used only if a tile still asks for To prefilling.
        Proxy proxy = new Proxy();

        switch (messageType) {
            case EPIC:
                if (viewModel.isLoggedInUserEntitledToCategories() && newTileType == NewTileType.NONE) {
                    subjectRow.setVisibility(View.GONE);
                    categoryRow.setVisibility(View.VISIBLE);
                    viewModel.shouldRecommendationViewVisible(false);
                    // With no categories, the row is filled with the "other" text, made
                    // non-clickable and treated as an other question, so no sub-category is
                    // needed.
                    if (viewModel.getCategories().isEmpty()) {
                        subCategoryRow.setVisibility(View.GONE);
                        categoryTitleTextView.setText(getString(R.string.what_brings_you_here));
                        categoryTitleTextView.setContentDescription(getString(R.string.what_brings_you_here_ada));
                        categoryTextView.setClickable(false);
                        setOtherCategoryText();
                        categoryRow.setClickable(false);
                        isOtherQuestion = true;
                    } else {
                        categoryRow.setClickable(true);
                        subCategoryRow.setVisibility(View.VISIBLE);
                        isOtherQuestion = false;
                    }
                } else {
                    subjectRow.setVisibility(View.VISIBLE);
                }

                subjectEditText.setHint(R.string.select_subject);
                Object[] args = new Object[1];

                String proxyName = KpSessionManager.getInstance().getUserSession().getSelfProxy().getName();
                args[0] = proxyName;
                proxy = KpSessionManager.getInstance().getUserSession().getKpProxyList().getProxyByName(proxyName);
                fromEditText.setTag(proxy);
                fromEditText.setText(proxyName);
                AccessibilityUtils.setCustomContentDescription(fromEditText,
                        String.format(getString(R.string.ada_message_compose_select_sender), args));
                if (!shouldSetToField()) {
                    AccessibilityUtils.setCustomContentDescription(toEditText,
                            String.format(getString(R.string.ada_message_compose_select_reciever), ""));
                }
                messageDelegates = messagePresenter.getMessageDelegates(proxy);
                boolean showViewers = isPrivacyProtected(proxy);
                updateDelegateViewers(showViewers);
                updatePrivacyIconState(getContext(), messageDelegates, privacyButton, showViewers);
                break;

            case KANA:
                subjectRow.setVisibility(View.VISIBLE);
                categoryRow.setVisibility(View.GONE);
                subCategoryRow.setVisibility(View.GONE);
                recommendationsView.setVisibility(View.GONE);
                fromEditText.setText(null);
                subjectEditText.setHint(R.string.select);
                break;

            case NONE:
                return;

            default:
                break;
        }

        if (shouldSetToField()) {
            // While recipients load, the loading dialog is shown; its cancel listener filters with
            // the same proxy once loading ends.
            if (isRecipientLoading) {
                if (!getMessageLoadingDialog(proxy).isShowing()) {
                    getMessageLoadingDialog(proxy).show();
                }
            } else {
                filterValues(proxy, newTileType);
            }
        } else {
            toEditText.setText(null);
        }

        if (!viewModel.getCategories().isEmpty())
            categoryTextView.setText(null);
        subCategoryTextView.setText(null);
        subjectEditText.setText(null);
        bodyEditText.setText(null);
        showMemberPolicy();
    }

    public final void loadStrings() {
        // Runs once: a non-blank fromLabel means the strings are already loaded, and isAdded
        // guards getResources.
        if (isAdded() && TextUtils2.isKpBlank(fromLabel)) {
            fromLabel = getResources().getString(R.string.message_compose_from);
            unsupportedFormatText = getResources().getString(R.string.attachment_unsupported_format);
            outOfMemoryText = getResources().getString(R.string.attachment_out_of_memory);
            attachmentErrorText = getResources().getString(R.string.attachment_error_message);
            attachmentTooLargeText = getResources().getString(R.string.attachment_file_too_large);
            lostConnectionText = getResources().getString(R.string.attachment_lost_connection);
            attachmentErrorText = getResources().getString(R.string.attachment_error_message);
            getResources().getInteger(R.integer.create_message_max_subject_length);
            subjectPaddingPx = getResources().getDimension(org.kp.m.commons.R.dimen.deprecated_layout_dimen_5);
            overMsgLengthHeader = getResources().getString(R.string.message_over_msg_length_header);
            overMsgLengthBody = getResources().getString(R.string.message_over_msg_length_msg);
            errorTitle = getResources().getString(R.string.message_error);
            chooseRecipientError = getResources().getString(R.string.message_choose_doctor_or_member_service);
            enterRecipientError = getResources().getString(R.string.message_enter_recipient);
            enterSubjectError = getResources().getString(R.string.message_enter_a_subject);
            enterMessageError = getResources().getString(R.string.message_enter_message_you_want);
            enterSubjectError = getResources().getString(R.string.message_enter_a_subject);
            enterMessageError = getResources().getString(R.string.message_enter_message_you_want);
            getString(R.string.message_compose_type_select_title);
            getResources().getString(R.string.message_compose_subject_hint_short);
            maxSubjectLength = getResources().getInteger(R.integer.create_message_max_subject_length);
            pleaseWaitAttachingText = getResources().getString(R.string.attachment_please_wait_finish_attaching);
            sentMessageText = getResources().getString(R.string.message_proxy_sent);
            newLineText = getResources().getString(R.string.new_line_character);
            memberServicesSentText = getResources().getString(R.string.message_sent_member_services);
        }
    }

    public final void clearCategoryIndex() {
        categoryIndex = -1;
    }

    /**
     * Built once and then reused; the cancel listener keeps the proxy from the first build. On
     * cancel it filters for that proxy when the To field is prefilled, or opens the picker
     * otherwise.
     */
    public final AlertDialog getMessageLoadingDialog(final Proxy loadingProxy) {
        if (messageLoadingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.message_loading_information);
            builder.setPositiveButton(org.kp.m.commons.R.string.dialog_cancel, new BaseActivity.DismissClickListener());
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (shouldSetToField()) {
                        if (loadingProxy != null) {
                            filterValues(loadingProxy, newTileType);
                        }
                    } else {
                        showRecipientPicker();
                    }
                }
            });
            messageLoadingDialog = builder.create();
        }
        return messageLoadingDialog;
    }

    public final void clearSubCategoryIndex() {
        // The sub-category field is disabled until a category is chosen again, and its
        // accessibility label is set back to the last one saved.
        subCategoryIndex = -1;
        subCategoryTextView.setEnabled(false);
        subCategoryTextView.setText("");
        subCategoryTextView.setTag("");
        subCategoryTextView.setContentDescription(contentDescriptionLower);
    }

    public final MessagesComponent2 getMessagesComponent() {
        // Built once per fragment from the application-level components and cached.
        if (null == messageComponent) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().getApplicationContext());
            messageComponent = MessagesComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return messageComponent;
    }

    public final void resetSubjectSelection() {
        subjectIndex = -1;
        // The accessibility label matches the hint that onTypeSelected set for the type.
        if (messageType == MessageType.KANA)
            AccessibilityUtils.setCustomContentDescription(subjectEditText, getString(R.string.select));
        else
            AccessibilityUtils.setCustomContentDescription(subjectEditText, getString(R.string.select_subject));
    }

    public final String[] getSortedProxyNames() {
        // Keeps, in the session's sorted order, only proxies whose relationship id has the outbox
        // entitlement.
        Collection<Proxy> userProxy = KpSessionManager.getInstance().getUserSession().getSortedProxyList();
        ArrayList<String> proxyArrayList = new ArrayList<>();
        String relationshipId = "";
        for (Proxy proxyName : userProxy) {
            relationshipId = proxyName.getRelationshipId();
            if (EntitlementStore.getInstance().hasEntitlement(relationshipId, Entitlement.KP_EPIC_OUTBOX)) {
                proxyArrayList.add(proxyName.getName());
            }
        }
        return proxyArrayList.toArray(new String[proxyArrayList.size()]);
    }

    /**
     * The host activity must implement MessageScreenActions; the attach action follows canAttach.
     */
    public final void refreshActionBar() {
        ((MessageScreenActions) getActivity()).updateActionBar(canAttach());
    }

    public void saveDraftMessageOperation() {
        // Passes the current From tag, delegates, type, tile and To recipient; saveDraftRequested
        // tells the view model whether the user asked for this save.
        viewModel.createAndSaveDraftMessage(
                (Proxy) fromEditText.getTag(),
                intentMessageType,
                messageDelegates,
                0,
                memberServicesSentText,
                messageType,
                newTileType,
                (MessageRecipient) binding.recipientEditText.getTag(),
                saveDraftRequested);
    }

    public void showUnsupportedDialog() {
        // Only for a signed-in user: shows the unsupported-format alert once when flagged, and
        // registers the config receiver that onPause removes.
        if (KpSessionManager.getInstance().isLoggedIn()) {
            if (showUnsupportedAlert) {
                MessageDialogFragment.newInstance(R.string.attachment_unspported_format_title, unsupportedFormatText,
                        0).show(getChildFragmentManager(), "ALERT_DIALOG_FRAGMENT_KEY");
            }
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(configReceiver,
                    new IntentFilter("kp.intent.message.config.finished"));
            showUnsupportedAlert = false;
        }
    }

    public final void handleAttachmentResult(Intent data) {
        // The recipient comes from the binding's recipient field tag; one with a blank id is
        // replaced by the lookup on toValueUserId.
        MessageRecipient recipient = (MessageRecipient) binding.recipientEditText.getTag();
        // a recipient without an id is looked up by the saved recipient id
        if (null != recipient && TextUtils2.isKpBlank(recipient.getRecipientID())) {
            recipient = findRecipientById(toValueUserId);
        }

        List<ViewersItem> viewers = messagePresenter.getSelectedViewersList(messageDelegates);
        Proxy proxy = (Proxy) fromEditText.getTag();

        // A draft keeps the relationship id from the intent; otherwise a proxy whose relation,
        // upper-cased, is not "ADULT_SELF" gives its own id, and anything else, including no
        // proxy, gives "SELF".
        String relationshipId = isFromDraft ? getActivity().getIntent().getStringExtra("INTENT_RELATIONSHIP_ID")
                : (proxy != null && !proxy.getRelation().toUpperCase(Locale.getDefault()).equals("ADULT_SELF"))
                ? proxy.getRelationshipId() : "SELF";

        String messageSubject = binding.messageInput.getText().toString();
        String bodyContent = binding.bodyEditText.getText().toString();
        String toName = binding.recipientEditText.getText().toString();

        viewModel.handleResult(requireContext(), data, photoUri, intentMessageType, relationshipId, 0, memberServicesSentText, messageType, newTileType, recipient, viewers, messageSubject, bodyContent, toName);
    }

    /**
     * True for the advice nurse, medical records and healthy living class tiles, and for managing
     * my care only when isManagingMyCare holds.
     */
    public final Boolean shouldSetToField() {
        boolean shouldSetToField = false;
        if (newTileType != null && (newTileType == NewTileType.ADVICE_NURSE || isManagingMyCare() || (newTileType == NewTileType.MEDICAL_RECORDS ||
                newTileType == NewTileType.HEALTHY_LIVING_CLASS))) {
            shouldSetToField = true;
        }
        return shouldSetToField;
    }

    public final void launchCamera() {
        // Stops when the camera permission check fails. Otherwise it inserts an empty MediaStore
        // image row whose URI receives the photo, then opens the attachment choice with the result
        // launcher.
        if (!CameraPermissionUtils.checkCameraPermission((BaseActivity) requireActivity())) {
            return;
        }
        photoUri = requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        AttachmentDialogUtils.handlingAlertDialogForAttachment(getChildFragmentManager(), photoUri, this::launchIntent);
        closeEditKeyboard();
        adjustEditTextHeight();
    }

    public final void openAttachmentPreview(String uriString) {
        Intent intent = new Intent(getActivity(), AttachedImagePreviewActivity.class);
        intent.putExtra("org.kp.m.messages.presentation.activity.AttachedImagePreviewActivity.previewPhoto", uriString);
        getActivity().startActivity(intent);
    }

    /**
     * Second stage of event handling for events onViewEvent did not match; anything not matched
     * here goes on to handleDraftEvent.
     */
    public final void handleViewEvent(CreateMessageEvent createMessageEvent) {
        if (createMessageEvent instanceof CreateMessageEvent.NavigateToMedicalEmergency) {
            openMedicalEmergency();
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowMessageTypeSelection) {
            // Changing an already chosen type asks for confirmation; confirming resets subject and
            // category state and reopens the type list.
            if (messageType != MessageType.NONE) {
                DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            resetSubjectSelection();
                            clearCategoryIndex();
                            clearSubCategoryIndex();
                            recordSwitchConfirmed();
                            showFromDialog(sendToOptions, getString(R.string.message_compose_type_select_dialog_title));
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            recordSwitchCancelled();
                        }
                        dialog.dismiss();
                    }
                };
                ((CreateMessageActivity) activityCallback).createSwitchMessageAlertDialog(dialogOnClickListener);
            } else {
                showFromDialog(sendToOptions, getString(R.string.message_compose_type_select_dialog_title));
            }
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowFromSelection) {
            // The proxy name list is built once; later From pickers reuse it.
            if (proxyNames == null) {
                proxyNames = getSortedProxyNames();
            }
            if (!isDialogOpen) {
                isDialogOpen = true;
                showSelectionDialog(fromEditText, proxyNames, fromLabel, DialogType.FROM);
            }
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowProgressDialog) {
            if (!getMessageLoadingDialog(null).isShowing()) {
                getMessageLoadingDialog(null).show();
            }
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowRecipientSelection) {
            showRecipientPicker();
        } else if (createMessageEvent instanceof CreateMessageEvent.NavigateToMessagePrivacy) {
            startActivityForResult(MessageIntentBuilder.buildIntentForMessagePrivacy(getActivity(), messageDelegates), 999);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowSubjectSelection) {
            // The subject sheet opens only when subjects exist and no other picker is open.
            if (subjectOptions.length > 0 && !isDialogOpen) {
                viewModel.recordAnalyticsForSubjectClick(newTileType, messageType);
                openSubjectSheet(subjectIndex, subjectOptions);
            }
        } else {
            handleDraftEvent(createMessageEvent);
        }
    }

    public final void setOtherCategoryText() {
        // Users in the region flagged as SCAL see the generic other label; others see the
        // non-urgent medical question label.
        if (isScalRegion) {
            categoryTextView.setText(getString(R.string.category_other));
        } else {
            categoryTextView.setText(getString(R.string.nonurgent_medical_questions));
        }
    }

    /**
     * Checks the To field, then the subject (only without category entitlement), then the body.
     * Entitled users with no tile also need a category, plus a sub-category unless it is an other
     * question; that last failure returns false without a dialog.
     */
    public final boolean validateEpicMessage() {
        boolean isValid = true;
        if (toEditText.getText().toString().equals("")) {
            messagePresenter.createErrorDialog(getActivity(), errorTitle, enterRecipientError);
            isValid = false;
        } else if (!viewModel.isLoggedInUserEntitledToCategories() && "".equals(subjectEditText.getText().toString().trim())) { //For entitled users subject selection step is avoided
            messagePresenter.createErrorDialog(getActivity(), errorTitle, enterSubjectError);
            isValid = false;
        } else if (bodyEditText.getText().toString().trim().equals("")) {
            messagePresenter.createErrorDialog(getActivity(), errorTitle, enterMessageError);
            isValid = false;
        } else if (viewModel.isLoggedInUserEntitledToCategories() && newTileType == NewTileType.NONE && ("".equals(categoryTextView.getText().toString().trim()) ||
                (!isOtherQuestion && "".equals(subCategoryTextView.getText().toString().trim())))) {
            isValid = false;
        }
        return isValid;
    }

    public final void setCategoryDescription(String contentDescription) {
        // The category text field gets the label only while it is empty; the title always gets it.
        String categoryDialogTitle = categoryTextView.getText().toString();
        if (categoryDialogTitle.isEmpty()) {
            categoryTextView.setContentDescription(contentDescription);
        }
        categoryTitleTextView.setContentDescription(contentDescription);
    }

    /**
     * KANA needs an exact-empty check on the subject and a trimmed check on the body; no recipient
     * is required.
     */
    public final boolean validateKanaMessage() {
        boolean isValid = true;
        if (subjectEditText.getText().toString().equals("")) {
            messagePresenter.createErrorDialog(getActivity(), errorTitle, enterSubjectError);
            isValid = false;
        } else if (bodyEditText.getText().toString().trim().equals("")) {
            messagePresenter.createErrorDialog(getActivity(), errorTitle, enterMessageError);
            isValid = false;
        }
        return isValid;
    }

    public final void setSubCategoryDescription(String subCategoryDescription) {
        // Blank labels are ignored, so the last good label stays in contentDescriptionLower.
        if (TextUtils2.isNotKpBlank(subCategoryDescription)) {
            contentDescriptionLower = subCategoryDescription.toLowerCase(Locale.ROOT);
            subCategoryTitleTextView.setContentDescription(contentDescriptionLower);
            subCategoryTextView.setContentDescription(contentDescriptionLower);
        }
    }

    public final void onViewEvent(SingleEvent singleEvent) {
        // getContentIfNotHandled hands each event over once; the first stage covers navigation,
        // tile picks and attachment errors, and the rest go to handleViewEvent.
        CreateMessageEvent createMessageEvent = (CreateMessageEvent) singleEvent.getContentIfNotHandled();
        if (createMessageEvent instanceof CreateMessageEvent.NavigateToCategoriesBottomSheetFragment) {
            CreateMessageEvent.NavigateToCategoriesBottomSheetFragment navCategories = (CreateMessageEvent.NavigateToCategoriesBottomSheetFragment) createMessageEvent;
            openCategoryBottomSheet(categoryIndex, navCategories.getCategoryRecipientOrSpecialityName());
        } else if (createMessageEvent instanceof CreateMessageEvent.NavigateToSubCategoriesBottomSheetFragment) {
            // Sub-categories belong to a category, so the sheet opens only after a category is
            // chosen.
            if (categoryIndex != -1) {
                CreateMessageEvent.NavigateToSubCategoriesBottomSheetFragment navSubCategoryEvent =
                        (CreateMessageEvent.NavigateToSubCategoriesBottomSheetFragment) createMessageEvent;
                openSubCategorySheet(categoryIndex, subCategoryIndex, navSubCategoryEvent.getCategoryRecipientOrSpecialityName());
            }
        } else if (createMessageEvent instanceof CreateMessageEvent.NavigateToRecommendationsScreen) {
            CreateMessageEvent.NavigateToRecommendationsScreen recommendationsScreenEvent = (CreateMessageEvent.NavigateToRecommendationsScreen) createMessageEvent;
            navigator.performNavigation(requireActivity(),
                    new NavigationDestination.MessageDestination.LaunchRecommendationsScreen(categoryIndex, subCategoryIndex, recommendationsScreenEvent.getCategoryRecipientOrSpecialityName()));
        } else if (createMessageEvent instanceof CreateMessageEvent.DoctorTileSelected) {
            onDoctorSelected();
        } else if (createMessageEvent instanceof CreateMessageEvent.MemberServicesTileSelected) {
            onKanaSelected();
        } else if (createMessageEvent instanceof CreateMessageEvent.NoTileSelected) {
            onNoneSelected();
        } else if (createMessageEvent instanceof CreateMessageEvent.AdviceNurseTileSelected) {
            onAdviceNurseSelected();
        } else if (createMessageEvent instanceof CreateMessageEvent.ManagingMyCareTileSelected) {
            onManagingMyCareSelected();
        } else if (createMessageEvent instanceof CreateMessageEvent.HealthyLivingClassTileSelected) {
            onHealthyLivingSelected();
        } else if (createMessageEvent instanceof CreateMessageEvent.MedicalRecordsTileSelected) {
            onMedicalRecordsSelected();
        } else if (createMessageEvent instanceof CreateMessageEvent.NoProviderPopup) {
            CreateMessageEvent.NoProviderPopup noProviderPopup = (CreateMessageEvent.NoProviderPopup) createMessageEvent;
            messagePresenter.showNoProviderAlert(requireActivity(), noProviderPopup.getProxy());
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowRetryAddAttachmentUploadDialog) {
            CreateMessageEvent.ShowRetryAddAttachmentUploadDialog retryAddAttachment = (CreateMessageEvent.ShowRetryAddAttachmentUploadDialog) createMessageEvent;
            showRetryRequestDialog(retryAddAttachment.getDraftMessage(), retryAddAttachment.getLocalAttachmentResult(), retryAddAttachment.getRelId());
        } else if (createMessageEvent instanceof CreateMessageEvent.SaveDraftMessage) {
            // Auto-save events clear the user flag so the save shows no toast or error popups.
            saveDraftRequested = false;
            handleSaveDraft();
        } else if (createMessageEvent instanceof CreateMessageEvent.CloseCreateMessageScreen) {
            requireActivity().finish();
        } else if (createMessageEvent instanceof CreateMessageEvent.MessageSentSuccessfully) {
            showMessageSentDialog();
            appFlow.recordFlow("MessageSent", "MessageSent", "App Review Trigger");
            reviewManager.showReviewFlow(requireActivity(), null);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowDraftDeleteButton) {
            enableDraftDeleteUI(true);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowEnterRecipientToSaveError) {
            // The missing-recipient error is shown only for a user-requested save, which it then
            // ends.
            if (saveDraftRequested) {
                showErrorMessage(getResources().getString(R.string.message_error), getString(R.string.message_enter_to_save));
                saveDraftRequested = false;
            }
        } else if (createMessageEvent instanceof CreateMessageEvent.OnPreviewClickEvent) {
            openAttachmentPreview(((CreateMessageEvent.OnPreviewClickEvent) createMessageEvent).getFilePath());
        } else if (createMessageEvent instanceof CreateMessageEvent.OnPreviewPdfClickEvent) {
            AttachmentDialogUtils.previewPdf(((CreateMessageEvent.OnPreviewPdfClickEvent) createMessageEvent).getUri(), getContext());
        } else if (createMessageEvent instanceof CreateMessageEvent.NavigateToFindDoctor) {
            navigateToFindDoctorFlow(isUserShouldBeLoggedIn, isInterimLoggedIn, false, false, isReturnToDashboard);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowMessageFailedDialog) {
            showLoadMessageError(((CreateMessageEvent.ShowMessageFailedDialog) createMessageEvent).getMessage());
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowTotalAttachmentSizeExceededError) {
            showErrorDialog(getString(R.string.could_not_load_message), getString(R.string.your_file_s_exceeded_the_maximum_total_of_10_megabytes));
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowAttachmentUploadProblemDialog) {
            showMessageDialogFragment(R.string.there_was_a_problem_uploading_your_attachment_s, getString(R.string.your_file_s_exceeded_the_maximum_total_of_4_8_megabytes), 0);
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowAttachmentFileTooLargeError) {
            showErrorDialog(getString(R.string.attachment_error_message_title), getString(R.string.attachment_file_too_large));
        } else if (createMessageEvent instanceof CreateMessageEvent.LaunchCamera) {
            launchCamera();
        } else if (createMessageEvent instanceof CreateMessageEvent.AddAttachmentLimitDialog) {
            showErrorDialog(getString(R.string.add_attachment_limit_title, ((CreateMessageEvent.AddAttachmentLimitDialog) createMessageEvent).getAttachmentMaxSize()),
                    getString(R.string.add_attachment_max_number_limit));
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowRecipientErrorDialog) {
            showLoadError();
        } else if (createMessageEvent instanceof CreateMessageEvent.DismissProgress) {
            dismissAllDialogs();
        } else if (createMessageEvent instanceof CreateMessageEvent.PopulateMessageResult) {
            CreateMessageEvent.PopulateMessageResult result = (CreateMessageEvent.PopulateMessageResult) createMessageEvent;
            returnMessageResult(result.getMessage());
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowMyChartTransitionInfoDialog) {
            CreateMessageEvent.ShowMyChartTransitionInfoDialog transitionDialog = (CreateMessageEvent.ShowMyChartTransitionInfoDialog) createMessageEvent;
            showConfirmDialog(transitionDialog.getAlertTitle(), transitionDialog.getAlertBody(), transitionDialog.getOkText(), transitionDialog.getLearnMoreText());
        } else if (createMessageEvent instanceof CreateMessageEvent.ShowDraftSavedToast) {
            // The toast confirms only user-requested saves; automatic saves stay silent.
            if (saveDraftRequested) {
                showSavedToast();
            }
        } else {
            handleViewEvent(createMessageEvent);
        }
    }

    public final void configureInputFilters(MessageType messageType) {
        // Input whose text is not entirely in the allowed class is handled by the filter below.
        // The EPIC class adds symbols such as [ ] * @ # & + = { } _ ; < > ~ ` | that the other
        // class lacks.
        final String allowedChars = messageType == MessageType.EPIC
                ? "[\\-A-Za-z0-9 .,'\"?\n\\[\\]*@#$%&+=)({}_:;<>~`|\\\\/!]+"
                : "[\\-A-Za-z0-9 .,'\"?\n$%)(:\\\\/!]+";
        final Pattern pattern = messageType == MessageType.EPIC ? IMessageConstant.ALLOWED_CHARACTERS_PATTERN : IMessageConstant.SIMPLE_CHARACTERS_PATTERN;
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String sourceString = source.toString();
            // A single disallowed character is dropped outright; longer input such as a paste
            // keeps whatever remains after removing the pattern's matches. Either way the
            // invalid-character banner plays.
            if (sourceString.length() > 0 && !sourceString.matches(allowedChars)) {
                String filteredString = sourceString.length() > 1 ? pattern.matcher(sourceString).replaceAll("") : "";
                showInvalidCharacterAnimation();
                return filteredString;
            }
            return source;
        };

        // These filter arrays replace the body cap set in bindViews, so the character filter and
        // the max plus 75 cap must both be listed here.
        subjectEditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxSubjectLength)});
        bodyEditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(
                MessageDraftRules.getMsgCharCountMax(viewModel.getMessageConfig()) + 75)});
    }

    public final void onAttachmentLimitEvent(SingleEvent singleEvent) {
        CreateMessageEvent createMessageEvent = (CreateMessageEvent) singleEvent.getContentIfNotHandled();
        // The activity's add-attachment action starts the same limit check as the in-screen
        // attachment row.
        if (createMessageEvent instanceof CreateMessageEvent.AddAttachmentClicked) {
            viewModel.checkAttachmentLimitBeforeAttachmentNavigation();
        }
    }

    /**
     * Shows the policy text and, when allowed, makes the part after the message text a link to the
     * code-of-conduct web view.
     */
    public final void showMemberPolicy() {
        memberPolicyTextView.setVisibility(View.VISIBLE);
        CodeOfConduct memberPolicy = viewModel.getMemberPolicyData();
        // the clickable span starts right after the policy message text
        int clickableSpanStartIndex = CodeOfConductContentHelperKt.getMessageText(memberPolicy, getString(R.string.member_policy_message)).length() + 1;
        SpannableString policySpannableString = SpannableTextUtils.createSpannableString(CodeOfConductContentHelperKt.getDisplayText(memberPolicy,
                getString(R.string.member_policy_message), getString(R.string.member_policy_url_label)), clickableSpanStartIndex);
        ClickableSpanWithData clickableSpan = new ClickableSpanWithData(policySpannableString) {
            @Override
            public void onClick(View widget, Object data) {
                navigator.performNavigation(requireActivity(),
                        new NavigationDestination.BillingCommand.LaunchCodeOfConductWebViewActivity(CodeOfConductContentHelperKt.getTitleText(memberPolicy, getString(R.string.member_policy_title)), TextUtils2.nonNullValueOrDefault(memberPolicy.getUrl()), false));
            }
        };
        // The link span is added only when the helper allows the hyperlink; otherwise the text
        // stays plain.
        if (CodeOfConductContentHelperKt.canShowCodeOfConductHyperLink(memberPolicy)) {
            policySpannableString.setSpan(clickableSpan,
                    clickableSpanStartIndex,
                    policySpannableString.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        memberPolicyTextView.setText(policySpannableString);
        memberPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
