package epic.mychart.android.library.prelogin;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that shows the terms and conditions for the user to accept.
 */
public class TermsConditionsActivity extends AppCompatActivity {
}
