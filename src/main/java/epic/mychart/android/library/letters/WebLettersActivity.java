package epic.mychart.android.library.letters;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Web view of the patient's letters (written from its caller, the new-letters alert): the portal's
 * letters page, for an alert whose patient holds the letters feature.
 */
public class WebLettersActivity extends JavaScriptWebViewActivity {

    /** Null unless the alert's patient holds the letters feature and the server serves it. */
    @Nullable
    public static Intent getStartIntent(Context context, BaseAlert alert) {
        BaseFeatureType letters = BaseFeatureType.LETTERS;
        if (SessionUtil.matchesAny(letters.getSecurityPointStrings(), alert.getPatientIndexValue())
                && letters.isServerSupported()) {
            return new Intent(context, WebLettersActivity.class);
        }
        return null;
    }

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        pageTitle = BaseFeatureType.LETTERS.getName(this);
        loadingContainer = findViewById(R.id.Loading_Container);
        launch2("Letters", (List) null, true);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        setTitle(pageTitle);
    }
}
