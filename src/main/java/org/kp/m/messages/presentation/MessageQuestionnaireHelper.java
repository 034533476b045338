/*
 * Static helpers for questionnaires attached to a message. createView inflates a row that shows a
 * questionnaire's name and status, and buildIntentForMessageQuestionnaire records an analytics tap
 * before it opens the questionnaire screen for a result. A completed questionnaire is drawn with a
 * plain, disabled name and a checkmark, and any other status is drawn as an enabled link with no
 * icon.
 */
package org.kp.m.messages.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.app.messages.MessageIntentBuilder;
import org.kp.m.messages.data.model.MessageQuestionnaireInfo;

public abstract class MessageQuestionnaireHelper {
    /**
     * Sends a tap event keyed by the questionnaire name, with fixed location and link labels,
     * through the shared AnalyticsManager instance.
     */
    public static void recordQuestionnaireEvent(String questionnaireName) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("qx.name", questionnaireName);
        hashMap.put("qx.location", "message center:body");
        hashMap.put("linkInfo_name", "message center:questionnaire:body");
        hashMap.put("linkInfo_tap", "1");
        AnalyticsManager.INSTANCE.recordEvent("message center:questionnaire:body", hashMap);
    }

    public static void buildIntentForMessageQuestionnaire(MessageQuestionnaireInfo messageQuestionnaireInfo, FragmentActivity fragmentActivity, String messageId) {
        // The activity must be a BaseActivity or the cast throws; 210 is the request code that the
        // result comes back with.
        recordQuestionnaireEvent(messageQuestionnaireInfo.getName());
        ((BaseActivity) fragmentActivity).startActivityForResult(MessageIntentBuilder.buildIntentForMessageQuestionnaire(fragmentActivity, messageId, messageQuestionnaireInfo), 210);
    }

    public static View createView(MessageQuestionnaireInfo messageQuestionnaireInfo, FragmentActivity fragmentActivity, ViewGroup viewGroup) {
        // layout_inflater is the Context system-service name for LayoutInflater; the row takes its
        // layout params from viewGroup but is not attached to it (false).
        LayoutInflater layoutInflater = (LayoutInflater) fragmentActivity.getSystemService("layout_inflater");
        View rowView = layoutInflater.inflate(org.kp.app.messages.R.layout.msgs_questionnaire_item_row, viewGroup, false);
        TextView nameTextView = (TextView) rowView.findViewById(org.kp.app.messages.R.id.msgs_questionnaire_name);
        TextView statusTextView = (TextView) rowView.findViewById(org.kp.app.messages.R.id.msgs_questionnaire_status);
        if (messageQuestionnaireInfo != null) {
            // Status is compared case-insensitively with the localized completion string, so a
            // status that differs only in letter case still counts as complete.
            if (messageQuestionnaireInfo.getStatus().equalsIgnoreCase(fragmentActivity.getResources().getString(org.kp.app.messages.R.string.message_questionnaire_complete))) {
                nameTextView.setTextAppearance(fragmentActivity, org.kp.app.messages.R.style.body_book_inky);
                nameTextView.setEnabled(false);
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(org.kp.app.messages.R.drawable.ic_completion_checkmark, 0, 0, 0);
            } else {
                nameTextView.setTextAppearance(fragmentActivity, org.kp.app.messages.R.style.body_link_medium);
                nameTextView.setEnabled(true);
                statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            nameTextView.setText(messageQuestionnaireInfo.getName());
            statusTextView.setText(String.format(fragmentActivity.getResources().getString(org.kp.app.messages.R.string.questionnaire_status), messageQuestionnaireInfo.getStatus()));
        }
        // The tag is set even when the info is null, so click handlers that read it must allow
        // null; a null info leaves both texts as inflated.
        nameTextView.setTag(messageQuestionnaireInfo);
        return rowView;
    }
}
