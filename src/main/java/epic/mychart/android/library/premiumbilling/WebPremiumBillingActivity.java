package epic.mychart.android.library.premiumbilling;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.List;

/**
 * Web view activity for the Premium Billing feature.
 */
public class WebPremiumBillingActivity extends JavaScriptWebViewActivity {

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);

        buttonType = 1;

        pageTitle = BaseFeatureType.PREMIUM_BILLING.getName(this);
        loadingContainer = findViewById(R.id.Loading_Container);

        // Parameters are forwarded only when the intent carries them. Otherwise the feature is
        // launched with a null list.
        if (extras.hasExtra("parameters")) {
            launch2("PremiumBilling", extras.getParcelableArrayListExtra("parameters"), true);
        }
        else {
            launch2("PremiumBilling", (List) null, true);
        }
    }

    /**
     * Returns an intent to start this activity for the given alert, or null if the feature is not available.
     *
     * @param context Context to pass along to the current activity
     * @param alert Alert whose patient is checked for access to the feature
     */
    public static Intent getStartIntent(Context context, BaseAlert alert) {
        // Determine if the alert's patient has the security points for this feature
        int patientIndex = alert.getPatientIndexValue();
        // Returns null unless the alert's patient has one of the feature's security points and the
        // server supports the feature. Callers must handle null.
        BaseFeatureType premiumBillingFeature = BaseFeatureType.PREMIUM_BILLING;
        if (SessionUtil.matchesAny(premiumBillingFeature.getSecurityPointStrings(), patientIndex) &&
                premiumBillingFeature.isServerSupported()) {
            return new Intent(context, WebPremiumBillingActivity.class);
        }
        return null;
    }

    @Override
    public void onFirstLoad()
    {
        setTitle(pageTitle);
    }

    @Override
    public void onPageLoaded(WebView view, String url)
    {
        // Alerts for the current patient are invalidated on every page load, before the base class
        // handles the load.
        AlertManager.getInstance().invalidate(this, SessionUtil.getCurrentPatientAccess());
        super.onPageLoaded(view, url);
    }
}
