/*
 * Supports proxy messaging. It builds the delegate list for a message recipient, turns selected
 * delegates into viewer items, shows alert dialogs guarded against finishing activities, and
 * records analytics for message-type and proxy switches. Delegate and self data come from the
 * signed-in user's session in KpSessionManager, and viewer selection also depends on
 * MessageStore's confidentiality flag.
 */
package org.kp.m.messages.presentation.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.proxy.ProxyDelegate;
import org.kp.m.domain.models.proxy.ProxyRelation;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.R;
import org.kp.m.messages.data.model.MessageDelegate;
import org.kp.mobile.messages.repository.remote.requestmodels.ViewersItem;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageProxyPresenter {
    private BuildConfiguration configuration;
    private KaiserDeviceLog log;

    public MessageProxyPresenter(BuildConfiguration configuration, KaiserDeviceLog log) {
        this.configuration = configuration;
        this.log = log;
    }

    public void createErrorDialog(Activity context, String title, String message) {
        // Skips the dialog entirely when the activity is finishing or destroyed, since showing it
        // on a dead window would fail.
        if (!context.isFinishing() && !context.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message)
                    .setPositiveButton(context.getResources().getString(org.kp.m.widget.R.string.button_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            Dialog alert = builder.create();
            // Finishing is checked again just before show in case the activity began finishing
            // after the first check.
            if (!context.isFinishing()) {
                alert.show();
            }
        }
    }

    /**
     * The list is built in this order: self first if present, then the recipient's delegates
     * excluding the recipient, then the recipient if it is neither a child nor self. A null
     * recipient yields at most the self entry.
     */
    public ArrayList<MessageDelegate> getMessageDelegates(Proxy proxyRecipient) {
        ArrayList<MessageDelegate> delegateRecipients = new ArrayList<>();
        List<ProxyDelegate> proxyDelegates = null;
        if (null != proxyRecipient) {
            // Delegates are looked up by the recipient's relationship id in the session's
            // delegates map. A missing key leaves the list null and adds no delegates.
            proxyDelegates = KpSessionManager.getInstance().getUserSession().getDelegatesMap().get(proxyRecipient.getRelationshipId());
        }
        Proxy selfUser = KpSessionManager.getInstance().getUserSession().getSelfProxy();
        if (null != selfUser) {
            MessageDelegate referredMessageDelegate = new MessageDelegate(selfUser.getName(), true);
            referredMessageDelegate.setSelf(true);
            delegateRecipients.add(referredMessageDelegate);
        }
        if (null != proxyDelegates) {
            for (ProxyDelegate proxyDelegate : proxyDelegates) {
                // Drops any delegate whose relationship id matches the recipient's, with case
                // ignored, so the recipient is not listed twice.
                if (null != proxyRecipient && !proxyRecipient.getRelationshipId().equalsIgnoreCase(proxyDelegate.getRelationshipId())) {
                    MessageDelegate messageDelegate = new MessageDelegate(proxyDelegate.getRelationshipId(), proxyDelegate.getName(), true);
                    delegateRecipients.add(messageDelegate);
                }
            }
        }
        boolean isMinor = false;
        if (null != proxyRecipient) {
            isMinor = ProxyRelation.CHILD.isRelated(proxyRecipient.getRelation());
        }
        // For example an adult proxy recipient is appended last, while a child recipient or the
        // user's own record is not.
        if (null != proxyRecipient && !isMinor && !proxyRecipient.isSelf()) {
            MessageDelegate messageDelegate = new MessageDelegate(proxyRecipient.getRelationshipId(), proxyRecipient.getName(), true);
            delegateRecipients.add(messageDelegate);
        }
        return delegateRecipients;
    }

    /**
     * Returns an empty list when confidentiality is disabled or the input is null. Otherwise it
     * keeps only entries that are not self and are marked as viewers, each with an empty third
     * field.
     */
    public List<ViewersItem> getSelectedViewersList(List<MessageDelegate> sharedList) {
        List<ViewersItem> viewerList = new ArrayList<>();
        if (MessageStore.getInstance().isMessageConfidentialityEnabled() && sharedList != null) {
            for (MessageDelegate messageDelegate : sharedList) {
                if (!messageDelegate.isSelf() && messageDelegate.isViewer()) {
                    ViewersItem viewer = new ViewersItem(messageDelegate.getName(), messageDelegate.getRelationshipId(), "");
                    viewerList.add(viewer);
                }
            }
        }
        return viewerList;
    }

    /**
     * The switchType value is "Yes" for a confidential switch and "No" otherwise.
     */
    public void recordSwitchMessageType(boolean confidentiality) {
        Map<String, String> data = new HashMap<>();
        if (confidentiality) {
            data.put("switchType", "Yes");
        } else {
            data.put("switchType", "No");
        }
        data.put("linkInfo_name", "message center: switch message");
        data.put("linkInfo_tap","1");
        AnalyticsManager.INSTANCE.recordEvent("message center: switch message", data);
    }

    /**
     * Uses the same event name as recordSwitchFromSelfToProxy, and only proxySwitch tells the two
     * directions apart.
     */
    public void recordSwitchFromProxyToSelf(){
        Map<String, String> data = new HashMap<>();
        data.put("proxySwitch", "subject to self");
        data.put("linkInfo_name", "message center: proxy switch");
        data.put("linkInfo_tap","1");
        AnalyticsManager.INSTANCE.recordEvent("message center: proxy switch", data);
    }

    public void recordSwitchFromSelfToProxy(){
        Map<String, String> data = new HashMap<>();
        data.put("proxySwitch", "self to subject");
        data.put("linkInfo_name", "message center: proxy switch");
        data.put("linkInfo_tap","1");
        AnalyticsManager.INSTANCE.recordEvent("message center: proxy switch", data);
    }

    /**
     * Funnel fields mark the doctor compose step, and recordSelectMessageTypeKANA records the
     * member-services step in the same way.
     */
    public void recordSelectMessageTypeDoctor(){
        Map<String, String> data = new HashMap<>();
        data.put("funnel_name", "message center");
        data.put("funnel_step", "compose to doctor");
        data.put("linkInfo_name", "message center: compose to doctor");
        data.put("linkInfo_tap","1");
        AnalyticsManager.INSTANCE.recordEvent("message center: compose to doctor", data);
    }

    public void recordSelectMessageTypeKANA(){
        Map<String, String> data = new HashMap<>();
        data.put("funnel_name", "message center");
        data.put("funnel_step", "compose to member services");
        data.put("linkInfo_name", "message center: compose to member services");
        data.put("linkInfo_tap","1");
        AnalyticsManager.INSTANCE.recordEvent("message center: compose to member services", data);
    }

    public void showNoProviderAlert(Activity activity, Proxy mProxyRecipient) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // The recipient must be non-null. Self and proxy recipients get different alert texts.
            boolean isSelf = mProxyRecipient.isSelf();
            String message;
            if (isSelf) {
                message = activity.getString(R.string.message_no_provider_alert_self);
            } else {
                message = activity.getString(R.string.message_no_provider_alert_proxy);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.message_missing_data_alert_header);
            builder.setMessage(message)
                    .setPositiveButton(org.kp.m.widget.R.string.button_ok, new BaseActivity.DismissClickListener());
            Dialog alert = builder.create();
            if (!activity.isFinishing()) {
                alert.show();
            }
        }
    }

}
