package epic.mychart.android.library.springboard;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen opened to follow a deep link; the link travels in {@link #EXTRA_DEEP_LINK}.
 */
public class DeepLinkHomeActivity extends AppCompatActivity {
    public static final String EXTRA_DEEP_LINK = "epic.mychart.android.library.springboard.DeepLinkHomeActivity#deepLink";
}
