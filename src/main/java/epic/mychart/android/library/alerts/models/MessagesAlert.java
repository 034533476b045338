/*
 * Turns a new-messages alert into display text and a deep-link intent. The constructor copies the
 * subject, provider name and message ID out of the alert info. getDisplayString uses the subject
 * and provider only when both are non-empty, and getIntent uses the message ID only when exactly
 * one message is new. Both intents go through DeepLinkHandler, which builds a URL and converts it
 * into an Intent.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPNewMessagesAlert;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.messages.MessagesActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.HashMap;

/**
 * An alert to warn the user about the arrival of new messages.
 */
public class MessagesAlert extends BaseAlert implements IWPNewMessagesAlert {

    /**
     * These three fields are set once in the constructor and only read after that, through the
     * getters below.
     */
    private String messageSubject;
    private String providerName;
    private String messageId;

    public MessagesAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);

        messageSubject = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.SUBJECT);
        // The provider name comes from the info's keyless getValue(), while the subject and ID are
        // looked up by key.
        providerName = dummyAlert.getInfo().getValue();
        messageId = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.KEY);
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        int newMessages = getCount();
        // A missing subject or provider drops both, so a subject without a provider still gets the
        // older count-only string. ViewUtils.isProxyPatient on the alert's patient decides which
        // wording is used in every branch.
        if (TextHelper.isEmpty(getMessageSubject()) || TextHelper.isEmpty(getProviderName())) {
            //Since we don't have all our information, we "fail back" to our older alert strings.
            if (ViewUtils.isProxyPatient(getPatient())) {
                // Messages for a proxy
                return context.getResources().getQuantityString(R.plurals.wp_alerts_newmessage_pt_2010,
                        newMessages,
                        getPatient().getNickname(),
                        newMessages);
            }
            else {
                //Messages for the user
                return context.getResources().getQuantityString(R.plurals.wp_alerts_newmessage_2010,
                        newMessages,
                        newMessages);
            }
        }
        else if (ViewUtils.isProxyPatient(getPatient())) {
            //Messages for a proxy
            return context.getResources().getQuantityString(R.plurals.wp_alerts_newmessage_pt,
                    newMessages,
                    getPatient().getNickname(),
                    getProviderName(),
                    getMessageSubject(),
                    newMessages);
        }
        else {
            //Messages for the user
            return context.getResources().getQuantityString(R.plurals.wp_alerts_newmessage,
                    newMessages,
                    getProviderName(),
                    getMessageSubject(),
                    newMessages);
        }
    }

    @Override
    public Intent getIntent(@NonNull Context context) {
        // With exactly one new message, the link opens that message's details and sends the flag
        // parameter as the string "false". A count of 0 or 2 or more opens the message list with
        // no parameters.
        if(getCount() == 1) {
            HashMap<String, String> params = new HashMap<>();
            params.put(MessagesActivity.MESSAGE_ID_KEY, getMessageId());
            params.put(MessagesActivity.MESSAGE_FLAG_KEY, Boolean.toString(false));
            return DeepLinkHandler.createIntentForUrl(
                    DeepLinkHandler.buildUrl("epichttp://",
                            DeepLinkFeatureIdentifier.MESSAGE_DETAILS, params), context);
        }
        // The list link passes null parameters, so only the feature identifier reaches buildUrl.
        return DeepLinkHandler.createIntentForUrl(
                DeepLinkHandler.buildUrl("epichttp://",
                        DeepLinkFeatureIdentifier.MESSAGES, null), context);
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return BaseFeatureType.MESSAGES_LIST.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_messages;
    }

    @Override
    public boolean isNavigable() {
        return false;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public String getMessageSubject() {
        return messageSubject;
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public boolean isProxyVisible() {
        return false;
    }
}
