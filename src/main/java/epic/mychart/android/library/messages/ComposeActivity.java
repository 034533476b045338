package epic.mychart.android.library.messages;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.patientengagement.core.component.MessagesComponent;

/**
 * The screen where the patient writes a message to a provider.
 */
public class ComposeActivity extends AppCompatActivity {

    static final String EXTRA_RECIPIENT_ID = "epic.mychart.android.library.messages.ComposeActivity#recipientId";
    static final String EXTRA_RECIPIENT_NAME = "epic.mychart.android.library.messages.ComposeActivity#recipientName";

    /** A message to the provider. */
    public static Intent newIntent(Context context, MessagesComponent.MessageRecipient recipient) {
        Intent intent = new Intent(context, ComposeActivity.class);
        intent.putExtra(EXTRA_RECIPIENT_ID, recipient.getId());
        intent.putExtra(EXTRA_RECIPIENT_NAME, recipient.getName());
        return intent;
    }
}
