package epic.mychart.android.library.springboard;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;

/**
 * Web view of a custom springboard feature that jumps to a web mode of the patient portal (written
 * from its caller, CustomFeature): the page of that mode under the feature's title.
 */
public class CustomWebModeJumpActivity extends JavaScriptWebViewActivity {
    private static final String EXTRA_TITLE = "CustomWebModeJumpActivity.title";
    private static final String EXTRA_WEB_MODE = "CustomWebModeJumpActivity.webMode";

    public static Intent newIntent(Context context, String title, String webMode) {
        Intent intent = new Intent(context, CustomWebModeJumpActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_WEB_MODE, webMode);
        return intent;
    }

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        loadingContainer = findViewById(R.id.Loading_Container);
        pageTitle = extras.getStringExtra(EXTRA_TITLE);
        launch2(extras.getStringExtra(EXTRA_WEB_MODE), (List) null, true);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        setTitle(pageTitle);
    }
}
