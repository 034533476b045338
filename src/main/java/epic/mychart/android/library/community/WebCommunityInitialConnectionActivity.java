/*
 * Runs the "communityinitial" web workflow in a JavaScript web view for the organization chosen by
 * getOrganizationIndex. When the workflow completes, a nextstep=true query parameter opens the
 * onboarding screen; otherwise a toast is shown. Either way it broadcasts a connection update,
 * logs out and sets nextStepReached. That flag gates isLogoutUrl, so a logout URL is recognised
 * only after completion, and the load that follows it finishes the activity. Certificate errors
 * show a dialog whose button cancels the request.
 */
package epic.mychart.android.library.community;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

public class WebCommunityInitialConnectionActivity extends JavaScriptWebViewActivity
{
    private boolean nextStepReached = false;
    @Override
    public void readIntentExtras(Intent intent)
    {
        super.readIntentExtras(intent);

        // buttonType, pageTitle and loadingContainer are inherited fields, assigned here before
        // launchForOrganization runs.
        buttonType = 0;

        pageTitle = " ";
        loadingContainer = findViewById(R.id.Loading_Container);

        // Passes null for the parameter list, so no extra query parameters are sent.
        launchForOrganization("communityinitial", null, true, getOrganizationIndex());
    }

    @Override
    public boolean shouldOpenExternally(String url)
    {
        return false;
    }

    @Override
    public void onWorkflowCompleteAndClose(Uri uri)
    {
        super.onWorkflowCompleteAndClose(uri);

        // If the next step is requested, go on to the onboarding activity; otherwise show a
        //  toast that points the user to the "Link My Accounts" page.
        String nextStep = uri.getQueryParameter("nextstep");
        // Only the exact, case-sensitive value "true" opens onboarding; "TRUE", any other value or
        // a missing parameter gets the toast.
        if (! TextHelper.isEmpty(nextStep) && nextStep.equals("true"))
        {
            Intent intent = CommunityOnboardingActivity.createIntent(this,
                        R.string.wp_community_onboarding_title_connection_update,
                        R.string.wp_community_onboarding_go_to_link_my_accounts);
            // Community is activated before the onboarding screen starts.
            CommunityUtil.activateCommunity(this);
            startActivity(intent);
        }
        else{
            Toast.makeText(this, getString(R.string.wp_community_onboarding_go_to_link_my_accounts), Toast.LENGTH_LONG).show();
        }

        // These steps run on both branches.
        CommunityUtil.broadcastConnectionUpdate(this);
        logout2();
        // Set after logout2, so every URL loaded before completion fails isLogoutUrl and cannot
        // mark onLogoutPage.
        nextStepReached = true;
    }

    @Override
    public boolean handleUrlLoad(WebView view, String url)
    {
        didLoadOnce = true;
        // Finishing takes two loads: one sets onLogoutPage when isLogoutUrl matches, and the next
        // load calls finish. Every path returns false.
        if(onLogoutPage)
        {
            finish();
        }
        else
        {
            onLogoutPage = isLogoutUrl(url);
            handleWorkflowParam(url);
        }

        return false;
    }

    // Show a custom dialog telling the user that their facility's certificate is untrusted.
    //  Closing it cancels the request.
    @Override
    public void onSslErrorReceived(WebView view, SslErrorHandler handler, SslError error)
    {
        new AlertDialog.Builder(this)
                .setTitle(R.string.wp_community_untrusted_ssl_certificate_title)
                .setMessage(R.string.wp_community_untrusted_ssl_certificate_body_text)
                .setPositiveButton(R.string.wp_generic_close, new DialogInterface.OnClickListener(){
                                         @Override
                                         public void onClick(DialogInterface dialog, int whichButton)
                                         {
                                             handler.cancel();
                                         }}
                ).create().show();
    }

    @Override
    public int getOrganizationIndex()
    {
        // if we're in a proxy situation, return -1
        return SessionUtil.isProxyLogin() ? -1 : SessionUtil.getLocalUserIndex();
    }

    @Override
    public void onFirstLoad()
    {
        setTitle(pageTitle);
    }

    @Override
    public boolean isNavigablePage(String url)
    {
        return CommunityUtil.isValidCommunityUrl(url);
    }

    @Override
    public boolean isLogoutUrl(String url)
    {
        // Stays false until onWorkflowCompleteAndClose sets nextStepReached, even for URLs the
        // inherited check would accept.
        return nextStepReached && super.isLogoutUrl(url);
    }

    @Override
    public boolean usesSinglePatientAccess()
    {
        return true;
    }
}
