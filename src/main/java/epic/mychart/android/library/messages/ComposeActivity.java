/*
 * Builds the Intents that open the compose screen and tells whether the current patient may send
 * medical advice messages. Each factory puts only its own extras into the Intent: a test result's
 * name, or a recipient's id and name. So an Intent carries either the test result key or the
 * recipient keys, never both.
 */
package epic.mychart.android.library.messages;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.MessagesComponent;

import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * The screen where the patient writes a message to a provider.
 */
public class ComposeActivity extends AppCompatActivity {

    /**
     * Keys are prefixed with the full class name and a hash so they do not clash with other extras
     * in the same Intent.
     */
    static final String EXTRA_RECIPIENT_ID = "epic.mychart.android.library.messages.ComposeActivity#recipientId";
    static final String EXTRA_RECIPIENT_NAME = "epic.mychart.android.library.messages.ComposeActivity#recipientName";
    static final String EXTRA_TEST_RESULT_NAME = "epic.mychart.android.library.messages.ComposeActivity#testResultName";

    /** Whether the current patient may send medical advice messages (the messages component grants access). */
    public static boolean isMedicalAdviceEnabled() {
        MessagesComponent messages = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Messages, MessagesComponent.class);
        // False both when no messages component is registered and when access is anything other
        // than ACCESS_ALLOWED.
        return messages != null && messages.hasAccessForMOMessages(SessionUtil.getPatientContext()) == ComponentAccessResult.ACCESS_ALLOWED;
    }

    /** A message about a test result. */
    public static Intent newIntent(Context context, TestResultDetail testResult) {
        Intent intent = new Intent(context, ComposeActivity.class);
        intent.putExtra(EXTRA_TEST_RESULT_NAME, testResult.getName());
        return intent;
    }

    /** A message to the provider. */
    public static Intent newIntent(Context context, MessagesComponent.MessageRecipient recipient) {
        Intent intent = new Intent(context, ComposeActivity.class);
        intent.putExtra(EXTRA_RECIPIENT_ID, recipient.getId());
        intent.putExtra(EXTRA_RECIPIENT_NAME, recipient.getName());
        return intent;
    }
}
