/*
 * Defines the screen where the patient marks a health advisory complete, and builds the intent
 * that starts it. The intent carries four string extras: the mark-complete link, the error text
 * and image address shown when the advisory can't be marked complete, and the title of the reason
 * dialog.
 */
package epic.mychart.android.library.healthadvisories;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen where the patient marks a health advisory complete (or says why it can't be).
 */
public class HealthAdvisoryMarkCompleteActivity extends AppCompatActivity {

    /**
     * The keys are package-private and start with the class's full name, which keeps them apart
     * from extras that other classes put in the same intent.
     */
    static final String EXTRA_HREF = "epic.mychart.android.library.healthadvisories.HealthAdvisoryMarkCompleteActivity#href";
    static final String EXTRA_ERROR_TEXT = "epic.mychart.android.library.healthadvisories.HealthAdvisoryMarkCompleteActivity#errorText";
    static final String EXTRA_IMAGE_URL = "epic.mychart.android.library.healthadvisories.HealthAdvisoryMarkCompleteActivity#imageUrl";
    static final String EXTRA_DIALOG_TITLE = "epic.mychart.android.library.healthadvisories.HealthAdvisoryMarkCompleteActivity#dialogTitle";

    /**
     * Each argument is stored under its own key as given, so a null argument is stored as a null
     * extra.
     */
    public static Intent createIntent(Context context, String markCompleteHref, String unableMarkCompleteErrorText,
                                      String unableMarkCompleteImageUrl, String reasonDialogTitle) {
        Intent intent = new Intent(context, HealthAdvisoryMarkCompleteActivity.class);
        intent.putExtra(EXTRA_HREF, markCompleteHref);
        intent.putExtra(EXTRA_ERROR_TEXT, unableMarkCompleteErrorText);
        intent.putExtra(EXTRA_IMAGE_URL, unableMarkCompleteImageUrl);
        intent.putExtra(EXTRA_DIALOG_TITLE, reasonDialogTitle);
        return intent;
    }
}
