package epic.mychart.android.library.trackmyhealth;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Track My Health screen (the patient's flowsheets and readings).
 */
public class TrackMyHealthActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, TrackMyHealthActivity.class);
    }
}
