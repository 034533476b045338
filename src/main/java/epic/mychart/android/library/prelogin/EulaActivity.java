package epic.mychart.android.library.prelogin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.PreLoginMyChartActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.MyChartTheme;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.ThemeUtils;

/**
 * An Activity class used to display the End User Licensing Agreement (or Terms of Policy) of the app
 */
public class EulaActivity extends PreLoginMyChartActivity
{
    private void onAcceptClicked(View v)
    {
        // Report acceptance as this activity's result.
        setResult(RESULT_OK);

        // Make note that we've accepted the EULA.
        PrefsStore.putBoolean("Preference_EULAAccepted_01", true);

        finish();
    }

    @Override
    public void saveCustomState(Bundle outState)
    {
        // no custom state
    }

    @Override
    public void restoreCustomState(Bundle saved)
    {
        // no custom state
    }

    @Override
    public boolean shouldHandleResult(Object pResultData)
    {
        return false;
    }

    /**
     * Convenience method of checking if the current user has accepted the EULA.
     *
     * @param context the Context used to access application resources
     * @return true if the EULA has been accepted or branding skips it
     */
    public static boolean isEulaAccepted(Context context)
    {
        // The branding flag wins regardless of the stored preference, so the EULA is never shown
        // for such builds.
        if (context.getResources().getBoolean(R.bool.Branding_New_Login_Page_Skip_EULA))
        {
            return true;
        }
        //noinspection SimplifiableIfStatement
        return PrefsStore.getBoolean("Preference_EULAAccepted_01", false);
    }

    @Override
    public void onContentAvailable()
    {

    }

    @Override
    public void onContentUnavailable()
    {

    }

    @Override
    public boolean isReloadNeeded()
    {
        return false;
    }

    @Override
    public boolean isDataPresent()
    {
        return false;
    }

    @Override
    public Object getRetainedState()
    {
        return null;
    }

    @Override
    public void onFirstLoad()
    {
        // The layout is inflated here because every view lookup below depends on it.
        setContentView(R.layout.wp_eula);

        // Load the Eula text in the webview
        WebView webview = (WebView) findViewById(R.id.EULA_Text);
        if (webview != null)
        {
            String language = LocaleUtil2.currentPELocale().getLanguage().getCode();

            //Branding doesnt need separate eula page
            if (!MyChartManager.isBrandedApp() && language.equalsIgnoreCase("nl"))
            {
                Dynatrace.instrumentWebView(webview);
                webview.loadUrl("file:///android_asset/branding_EULA_NL.html");
            }
            else
            {
                Dynatrace.instrumentWebView(webview);
                webview.loadUrl("file:///android_asset/branding_EULA.html");
            }
        }

        // set the listener for the accept button
        View acceptButton = findViewById(R.id.EULA_Accept);

        if (acceptButton != null)
        {
            acceptButton.setOnClickListener( (v) -> onAcceptClicked(v));
        }

        IPETheme theme = MyChartTheme.getInstance();

        // This sets up our ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            int color = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR);
            ColorDrawable actionBarColor = new ColorDrawable(color);
            actionBar.setBackgroundDrawable(actionBarColor);
        }

        // The status bar colour is applied even when there is no action bar.
        ThemeUtils.setStatusBarColorCompat(this, theme.getBrandedColor(this, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR));
    }
}
