package epic.mychart.android.library.springboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import epic.mychart.android.library.healthsummary.HealthSummaryActivity;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Builds the intent that opens a feature a deep link names. The features that open an address
 * (a web page, an outside payment window, driving directions, a web MO jump) view the link's
 * address; the health summary opens its screen, to-do, preventive care and the test results list their component screen for the
 * current patient; the library has no screen in this build for the others, so they get none.
 */
public final class CountedActivityView {
    private CountedActivityView() {
    }

    @Nullable
    public static Intent createIntent(@Nullable Context context, BaseFeatureType type, @Nullable String url) {
        if (context == null || type == null || url == null) {
            return null;
        }
        switch (type) {
            case OPEN_URL:
            case EXTERNAL_PAYMENT_WINDOW:
            case DRIVING_DIRECTIONS:
            case GENERIC_MO_JUMP:
                return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            case HEALTH_SUMMARY:
                return new Intent(context, HealthSummaryActivity.class);
            case TODO:
            case PREVENTIVE_CARE:
            case TEST_RESULTS_LIST:
                return type.getComponentIntent(context, SessionUtil.getPatientContext());
            default:
                return null;
        }
    }
}
