package epic.mychart.android.library.customactivities;

import android.content.Intent;

import epic.mychart.android.library.R;

import java.util.ArrayList;

/**
 * Activity for viewing pages that are outside of the greater MyChart environment.
 */
public class CustomWebViewActivity extends JavaScriptWebViewActivity
{
    ///region Constants
    private static final String INTENT_TAG = "CustomWebViewActivity";
    private static final String INTENT_URL = INTENT_TAG + "#URL";
    private static final String INTENT_IS_MYC_WEBSITE = INTENT_TAG + "#IsMyCWebsite";
    private static final String INTENT_ALLOWED_HOSTS = INTENT_TAG + "#AllowedHosts";
    ///endregion

    ///region Members
    /**
     * The URL being shown.
     */
    public static String currentUrl = "";

    private boolean isMyChartWebsite = false;
    ///endregion

    ///region Lifecycle and Navigation
    @Override
    public void onFirstLoad()
    {
        setTitle(title);
    }

    @Override
    public void handleIntent(Intent intent)
    {
        super.handleIntent(intent);
        webViewMode = 1;
        title = intent.getStringExtra("epic.mychart.android.library.customactivities.JavaScriptWebViewActivity#title");
        loadingContainer = findViewById(R.id.Loading_Container);
        currentUrl = intent.getStringExtra(INTENT_URL);

        // Defaults to false when the extra is absent. In that case isNavigablePage() allows any
        // URL.
        isMyChartWebsite = intent.getBooleanExtra(INTENT_IS_MYC_WEBSITE, false);

        // This is null when the extra was not supplied.
        ArrayList<String> allowedHosts = intent.getStringArrayListExtra(INTENT_ALLOWED_HOSTS);

        navigateTo(currentUrl, allowedHosts, false, "", null);
    }

    @Override
    public boolean isNavigablePage(String url)
    {
        if(isMyChartWebsite)
        {
            return super.isNavigablePage(url);
        }

        //Allow any page be loaded so long as it was not initially mychart.
        return true;
    }
    ///endregion
}
