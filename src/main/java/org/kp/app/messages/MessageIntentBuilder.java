/*
 * Static factories for explicit Intents that open messaging screens. Each names its target
 * activity and attaches its arguments under string extra keys. The class is abstract and holds no
 * state, and the methods only build and return the Intent; none of them starts an activity. The
 * receiving activity must read the same keys that are written here.
 */
package org.kp.app.messages;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.kp.m.commons.activity.MedicalEmergencyActivity;
import org.kp.m.commons.model.Message;
import org.kp.m.messages.data.model.MessageDelegate;
import org.kp.m.messages.data.model.MessageQuestionnaireInfo;
import org.kp.m.messages.presentation.activity.MessagePrivacyActivity;
import org.kp.m.messages.presentation.activity.MessageQuestionnaireActivity;
import org.kp.m.messages.presentation.activity.ReplyToMessageActivity;

public abstract class MessageIntentBuilder implements IMessageConstant {
    public static Intent buildIntentForMedicalEmergency(Context context) {
        return new Intent(context, MedicalEmergencyActivity.class);
    }

    /**
     * putParcelableArrayListExtra only accepts a list of Parcelable elements, so MessageDelegate
     * has to stay Parcelable for this to compile.
     */
    public static Intent buildIntentForMessagePrivacy(Context context, ArrayList<MessageDelegate> delegates) {
        Intent intent = new Intent(context, MessagePrivacyActivity.class);
        intent.putParcelableArrayListExtra("kp.intent.generic.messages.delegates", delegates);
        return intent;
    }

    /**
     * Two extras: the root topic name goes under the key ending in "relationship", and the
     * questionnaire object goes under its own key.
     */
    public static Intent buildIntentForMessageQuestionnaire(Context context, String rootTopicName, MessageQuestionnaireInfo questionnaire) {
        Intent intent = new Intent(context, MessageQuestionnaireActivity.class);
        intent.putExtra("kp.intent.generic.mmr.item.relationship", rootTopicName);
        intent.putExtra("kp.intent.generic.mmr.item.questionnaire", questionnaire);
        return intent;
    }

    /**
     * The whole Message object travels as one extra, and the receiving screen reads it under this
     * key.
     */
    public static Intent buildIntentForReply(Context context, Message message) {
        Intent intent = new Intent(context, ReplyToMessageActivity.class);
        intent.putExtra("kp.intent.generic.messages.message", message);
        return intent;
    }
}
