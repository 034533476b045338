/*
 * Holds message-feature state shared across screens: attachment limits, cached inbox and sent
 * lists, recipient, category and faster-care caches, delegate privacy flags and refresh flags.
 * Callers reach it through getInstance, which lazily builds one shared object and the two static
 * maps it needs. clear tears that state down, so the next getInstance starts over. The static
 * caches outlive any instance, while the list caches and flags live on the instance and go away
 * when clear drops it. It also opens a doctor-search web view and shows a disclaimer dialog with a
 * recoloured OK button.
 */
package org.kp.app.messages;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.util.DialogUtils;
import org.kp.mobile.core.aem.DualChoiceMessageModel;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.proxy.ProxyDelegate;
import org.kp.m.domain.models.proxy.ProxyRelation;
import org.kp.m.messages.categories.repository.remote.responsemodel.MessageCategory;
import org.kp.m.messages.data.model.MessageDelegate;
import org.kp.m.messages.data.model.bff.LoadMoreStateCache;
import org.kp.m.messages.data.model.bff.RecipientsResultWrapper;
import org.kp.m.messages.fasterwaystogetcare.repository.remote.responsemodel.FasterCareOptions;
import org.kp.m.widget.R;

/**
 * Stores the shared information of messages.
 */

public class MessageStore {

    /**
     * Both limits stay at -1 until their setters run and go back to -1 in clear; the setters
     * convert the raw values, so the stored numbers differ from what callers pass in.
     */
    public static double attachmentMaxSize = -1;
    public static int attachmentMaxNumber = -1;
    public boolean messageConfidentialityEnabled = false;

    public static boolean messageDeleteFailed;

    // Cached inbox and sent messages
    public List currentMessageInboxList = null;
    public List currentMessageSentList = null;
    // A cache of RecipientLists
    public static Map epicBffRecipients;
    // A cache of category list
    public static MessageCategory messageCategory;
    // A cache of faster care options
    public static FasterCareOptions messageFasterCareOptions;
    // load more state cache
    public static LoadMoreStateCache loadMoreBffManager;

    /**
     * Reset to null by clear, which makes the next getInstance build a fresh object and fresh
     * maps.
     */
    public static MessageStore instance;

    public static SparseBooleanArray privacyDelegates;
    /**
     * Counts getInstance calls on this object only; an instance built after clear starts again at
     * zero.
     */
    public int usageCount;
    public boolean showMessageViewers = false;

    public boolean messageConfigLoaded = false;
    public boolean pendingFlag = false;
    public boolean refreshInboxMessages = false;
    public boolean refreshSentMessages = false;

    public MessageStore() {
    }

    /**
     * Synchronized so two threads cannot both see null and create separate objects. The two static
     * maps are created only when a new instance is built, so after clear nulls them they come back
     * here. Every call, including the first, increments usageCount, so three calls leave it at 3.
     */
    public static synchronized MessageStore getInstance() {
        if (instance == null) {
            instance = new MessageStore();

            privacyDelegates = new SparseBooleanArray();

            epicBffRecipients = new HashMap();


        }

        instance.incrementUsage();
        return instance;
    }

    public final void incrementUsage() {
        usageCount++;
    }

    /**
     * Empties the recipient map and privacy flags before nulling them, so a caller still holding
     * either reference sees it empty. The load-more cache, usage count, delete-failed, viewer and
     * refresh flags are left as they are. getInstance must run again before the maps are used.
     */
    public void clear() {

        if(epicBffRecipients != null) {
            epicBffRecipients.clear();
        }
        if(privacyDelegates != null) {
            privacyDelegates.clear();
        }
        currentMessageInboxList = null;
        currentMessageSentList = null;
        instance = null;
        epicBffRecipients = null;
        privacyDelegates = null;
        attachmentMaxSize = -1;
        attachmentMaxNumber = -1;
        messageConfidentialityEnabled = false;
        messageConfigLoaded = false;
        messageCategory = null;
        messageFasterCareOptions = null;
    }

    public int getAttachmentMaxNumber() {
        return attachmentMaxNumber;
    }

    public double getAttachmentMaxSize() {
        return attachmentMaxSize;
    }

    public List<Message> getCurrentMessageInboxList() {
        return currentMessageInboxList;
    }

    public List<Message> getCurrentMessageSentList() {
        return currentMessageSentList;
    }

    public synchronized Map<String, RecipientsResultWrapper> getEpicBFFRecipients() {
        return epicBffRecipients;
    }

    public synchronized LoadMoreStateCache getLoadMoreBFFManager() {
        if(loadMoreBffManager == null) {
            loadMoreBffManager = new LoadMoreStateCache();
        }
        return loadMoreBffManager;
    }

    public synchronized MessageCategory getMessageCategory() {
        return messageCategory;
    }

    /**
     * Builds entries in this order: the signed-in user's own entry marked self, then each delegate
     * recorded for the proxy's relationship except one whose relationship id matches the proxy's
     * ignoring case, then the proxy itself unless it is the user or related as a child. Every
     * entry is marked selected. With a null proxy no delegates are fetched, so only the self entry
     * appears, if the session has one.
     */
    public List<MessageDelegate> getMessageDelegates(Proxy proxy) {
        List<MessageDelegate> messageDelegates = new ArrayList<>();
        List<ProxyDelegate> delegates = null;
        if (proxy != null) {
            delegates = KpSessionManager.getInstance().getUserSession().getDelegatesMap().get(proxy.getRelationshipId());
        }
        Proxy selfProxy = KpSessionManager.getInstance().getUserSession().getSelfProxy();
        if(selfProxy != null) {
            MessageDelegate delegate = new MessageDelegate(selfProxy.getName(), true);
            delegate.setSelf(true);
            messageDelegates.add(delegate);
        }

        if (delegates != null) {
            for (ProxyDelegate delegate : delegates) {
                // delegates is non-null only when proxy was non-null, so proxy is never null here.
                if (!proxy.getRelationshipId().equalsIgnoreCase(delegate.getRelationshipId())) {
                    MessageDelegate messageDelegate = new MessageDelegate(delegate.getRelationshipId(), delegate.getName(), true);
                    messageDelegates.add(messageDelegate);
                }
            }
        }
        if(proxy != null && !ProxyRelation.CHILD.isRelated(proxy.getRelation()) && !proxy.isSelf()) {
            MessageDelegate delegate = new MessageDelegate(proxy.getRelationshipId(), proxy.getName(), true);
            messageDelegates.add(delegate);
        }
        return messageDelegates;
    }

    public synchronized FasterCareOptions getMessageFasterCareOptions() {
        return messageFasterCareOptions;
    }

    public boolean isMessageConfidentialityEnabled() {
        return this.messageConfidentialityEnabled;
    }

    public boolean isMessageConfigLoaded() {
        return messageConfigLoaded;
    }

    public boolean isRefreshInboxMessages() {
        return refreshInboxMessages;
    }

    public boolean isRefreshSentMessages() {
        return refreshSentMessages;
    }

    public boolean isShowMessageViewers() {
        return showMessageViewers;
    }

    public void openDoctorSearchWebView(Context context, DualChoiceMessageModel doctorSearchLink) {
        context.startActivity(IntentFactory.buildIntentForGenericWebView(context, doctorSearchLink.getUrl(),
                doctorSearchLink.getTitle(), false, false, true, false, false));
    }

    public void setAttachmentMaxNumber(int maxAttachments) {
        // Caps the count at three: 5 becomes 3, 2 stays 2, and anything below three, negatives
        // included, passes unchanged.
        attachmentMaxNumber = maxAttachments > 3 ? 3 : maxAttachments;
    }

    public void setAttachmentMaxSize(double maxSize) {
        // Stores the value divided by 1024, so 5120 is kept as 5.0, and that divided value is what
        // getAttachmentMaxSize returns.
        attachmentMaxSize = maxSize / 1024D;
    }

    public synchronized void setCurrentMessageInboxList(List<Message> inputValue) {
        currentMessageInboxList = inputValue;
    }

    public synchronized void setCurrentMessageSentList(List<Message> inputValue) {
        currentMessageSentList = inputValue;
    }

    public synchronized void setEpicBFFRecipients(String key, RecipientsResultWrapper recipients) {
        // Replaces any earlier entry for the same key; the map is null after clear until
        // getInstance runs again.
        epicBffRecipients.put(key, recipients);
    }

    public synchronized void setMessageCategory(MessageCategory messageCategory) {
        this.messageCategory = messageCategory;
    }

    public void setMessageConfidentialityEnabled(boolean enabled) {
        messageConfidentialityEnabled = enabled;
    }

    public void setMessageConfigLoaded(boolean messageConfigLoaded) {
        this.messageConfigLoaded = messageConfigLoaded;
    }

    public void setMessageDeleteFailed(boolean isFailed) {
        messageDeleteFailed = isFailed;
    }

    public synchronized void setMessageFasterCareOptions(FasterCareOptions inputValue) {
        messageFasterCareOptions = inputValue;
    }

    public synchronized void setPrivacyDelegates(SparseBooleanArray delegates) {
        privacyDelegates = delegates;
    }

    public void setRefreshInboxMessages(boolean refreshInboxMessages) {
        this.refreshInboxMessages = refreshInboxMessages;
    }

    public void setRefreshSentMessages(boolean refreshSentMessages) {
        this.refreshSentMessages = refreshSentMessages;
    }

    public void setShowMessageViewers(boolean showMessageViewers) {
        this.showMessageViewers = showMessageViewers;
    }

    /**
     * Builds the disclaimer dialog with an OK label and empty labels for the other buttons;
     * pressing OK only dismisses it.
     */
    public void showInfoDialog(Context context) {
        AlertDialog alertDialog = DialogUtils.createAlertDialog(context,
                org.kp.m.sharedfeatures.R.string.dc_disclaimer_title, org.kp.m.sharedfeatures.R.string.dc_disclaimer_content,
                R.string.button_ok, org.kp.m.commons.R.string.empty, org.kp.m.commons.R.string.empty,
                (dialog, which) -> dismissDialog(dialog, which));

        // The colour is applied on show because an AlertDialog's buttons do not exist until then,
        // so getButton would return null earlier.
        alertDialog.setOnShowListener(dialog -> {
            colorOkButton(alertDialog, context, dialog);
        });

        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(false);
    }

    public static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    /**
     * Looks up the positive button and sets its text colour; it must run only once the dialog is
     * showing, as the listener above ensures.
     */
    public static void colorOkButton(AlertDialog alertDialog, Context context, DialogInterface dialog) {
        Button posButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        posButton.setTextColor(ContextCompat.getColor(context, org.kp.m.commons.R.color.kp_interactive_blue));
    }
}
