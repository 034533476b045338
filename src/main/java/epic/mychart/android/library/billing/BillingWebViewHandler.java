/*
 * Routes billing pages loaded in the MyChart web view to native screens or deep links based on the
 * URL's mode query parameter, and falls back to the default handler for any mode it does not
 * recognize.
 */
package epic.mychart.android.library.billing;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.SystemUtils;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkHandler;

public class BillingWebViewHandler extends MyChartWebFragmentDefaultHandler {

    @Override
    public void onResume(@NonNull MyChartWebViewFragment fragment) {
        // Clears the custom-tabs-opened flag on resume, before the default handling runs.
        if (SystemUtils.getCustomTabsOpened()) {
            SystemUtils.setCustomtabsOpened(false);
        }
        super.onResume(fragment);
    }

    @Override
    public boolean shouldOverrideAllowedPageLoad(@NonNull MyChartWebViewFragment fragment, Uri uri, boolean isCustomTab) {
        String mode = uri.getQueryParameter("mode");
        if (!StringUtils2.isNullOrWhiteSpace(mode)) {
            // Matching is case-insensitive, so mode=HBStatementDetail reaches the same case as
            // hbstatementdetail.
            switch (mode.toLowerCase()) {
                case "accountdetail":
                case "sbostatementdetail":
                case "hbstatementdetail":
                case "sbostatementimage":
                case "hbstatementimage":
                    String hbStatementID = uri.getQueryParameter("id");
                    String accountType = uri.getQueryParameter("context");
                    // Both id and context must be non-blank. For example,
                    // ?mode=accountdetail&id=123&context=1 opens RecentStatementActivity with
                    // "123" and "1". If either is missing, this returns false without consulting
                    // the default handler.
                    if (!StringUtils2.isNullOrWhiteSpace(hbStatementID) && !StringUtils2.isNullOrWhiteSpace(accountType)) {
                        fragment.startActivity(RecentStatementActivity.makeIntent(fragment.getContext(), hbStatementID, accountType));
                        return true;
                    }
                    return false;
                case "paperless":
                    // Paperless mode is routed through the deep-link handling with the paperless
                    // billing activity's URL, ignoring the page's other query parameters.
                    WPAPIActivityIdentifier.PaperlessBilling paperlessActivityIdentifier = new WPAPIActivityIdentifier.PaperlessBilling();
                    String paperlessPageURL = paperlessActivityIdentifier.deepLinkUrl();
                    super.onEpicHttpRequest(fragment, new DeepLink(paperlessPageURL), fragment.getOrganization());
                    return true;
                case "custsvc":
                    String url = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.BILLING_CUSTOMER_SERVICE, WebUtil.queryParametersAsDictionary(uri));
                    super.onEpicHttpRequest(fragment, new DeepLink(url), fragment.getOrganization());
                    return true;
            }
        }
        return super.shouldOverrideAllowedPageLoad(fragment, uri, isCustomTab);
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }
}
