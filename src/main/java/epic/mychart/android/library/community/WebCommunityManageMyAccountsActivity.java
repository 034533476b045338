/*
 * Runs the "communitymanage" web workflow, building its query parameters from the launching intent
 * plus fixed ones. handleUrlLoad checks each URL in turn for a login redirect, a newly linked
 * organization whose deep link is saved, an epichttp deep link, the logout page and a request to
 * open the browser. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, reloads the manage or update-data page once a refresh banner stops loading. The
 * update subclass reuses this handling and communityUpdateContext.
 */
package epic.mychart.android.library.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.List;

public class WebCommunityManageMyAccountsActivity extends JavaScriptWebViewActivity
{
    /**
     * Set only in onWorkflowCompleteAndClose; until then isLogoutUrl returns false.
     */
    private boolean nextStepReached = false;
    private boolean showToastOnClose = false;
    /**
     * Set in readIntentExtras and read in handleUrlLoad when a deep link is built.
     */
    protected DeepLinkFeatureIdentifier communityUpdateContext;

    @Override
    public boolean shouldOpenExternally(String url)
    {
        return false;
    }

    @Override
    public void readIntentExtras(Intent intent)
    {
        // With a null intent nothing is set and no page is launched, so communityUpdateContext
        // stays null.
        if(intent == null)
        {
            return;
        }

        if (! SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.NewCommunityConnectionAlert))
        {
            // Only without that feature; otherwise buttonType keeps its inherited value.
            buttonType = 3;
        }

        showToastOnClose = intent.getBooleanExtra("showToastWhenClose", false);
        pageTitle = getString(R.string.wp_community_link_my_accounts_title);
        loadingContainer = findViewById(R.id.Loading_Container);
        // createLinkOrgIntent sets this extra; when true the "linked" tab is requested below.
        boolean triggeredFromTimeout = intent.getBooleanExtra("linkOrg", false);
        // A missing extra gives null, which falls back to the MANAGEMYACCOUNT value.
        communityUpdateContext = (DeepLinkFeatureIdentifier) intent.getSerializableExtra("communityUpdateContextURL");

        if (communityUpdateContext == null)
        {
            communityUpdateContext = IH2GManageMyAccountComponentAPI.CommunityUpdateContext.MANAGEMYACCOUNT.getValue();
        }

        List<Parameter> parameterList = new ArrayList<>();

        if (intent.hasExtra("queryparameters"))
        {
            // Each supplied value is replaced with its encoded form. A null or empty list is
            // swapped for a new list so the adds below always have a list to work on.
            parameterList = intent.getParcelableArrayListExtra("queryparameters");

            if (parameterList != null && !parameterList.isEmpty())
            {
                for (Parameter parameter : parameterList)
                {
                    parameter.setValue(parameter.getEncodedValue());
                }
            }
            else
            {
                parameterList = new ArrayList<>();
            }
        }

        // Fixed parameters follow the supplied ones. For example, queryparameters [a=x] with
        // linkOrg true yields a=encoded x, showDXROrgInMO=1, canLaunchLinkInBrowser=1, tab=linked.
        parameterList.add(new Parameter("showDXROrgInMO","1"));
        parameterList.add(new Parameter("canLaunchLinkInBrowser","1"));

        if (triggeredFromTimeout)
        {
            parameterList.add(new Parameter("tab", "linked"));
        }

        launchForOrganization("communitymanage", parameterList, true, getOrganizationIndex());
    }

    @Override
    public void onWorkflowCompleteAndClose(Uri uri)
    {
        // The refresh broadcast is sent only when a workflow update is available; the
        // connection-update broadcast is always sent.
        if (CommunityUtil.isWorkflowUpdateAvailable())
        {
            CommunityUtil.broadcastRefreshR2D2Page(WebCommunityManageMyAccountsActivity.this);
        }

        CommunityUtil.broadcastConnectionUpdate(this);
        CommunityUtil.activateCommunity(this);
        logout2();
        // Set after logout2, so isLogoutUrl starts matching only from here.
        nextStepReached = true;
        
        // Only show toast when the launching intent asked for it
        if (showToastOnClose)
        {
            Toast.makeText(this, getString(R.string.wp_community_onboarding_go_to_link_my_accounts), Toast.LENGTH_LONG).show();
        }
    }


    public static Intent createIntent(Context context)
    {
        return new Intent(context, WebCommunityManageMyAccountsActivity.class);
    }

    /**
     * communityUpdateContext must be non-null, as getValue is called on it.
     */
    public static Intent createLinkOrgIntent(Context context, IH2GManageMyAccountComponentAPI.CommunityUpdateContext communityUpdateContext)
    {
        Intent intent = new Intent(context, WebCommunityManageMyAccountsActivity.class);
        intent.putExtra("linkOrg", true);
        intent.putExtra("communityUpdateContextURL", communityUpdateContext.getValue());
        return intent;
    }
    /**
     * The toast extra is read in readIntentExtras and used in onWorkflowCompleteAndClose.
     */
    public static Intent createToastIntent(Context context, boolean showToastWhenClose)
    {
        Intent intent = createIntent(context);
        intent.putExtra("showToastWhenClose", showToastWhenClose);
        return intent;
    }

    @Override
    public boolean handleUrlLoad(WebView view, String url)
    {
        // A null URL is left to the web view, with no other handling.
        if (url == null)
        {
            return false;
        }
        // A handled login redirect returns at once, skipping every later check for this URL.
        if (handleLoginRedirect(url))
        {
            return true;
        }
        Uri uri = Uri.parse(url);
        // Only with this feature: a non-blank linkedFhirOrgId saves a deep link for that
        // organization, built from communityUpdateContext, the current account id and the server's
        // org id, then updates LandingEvent.
        if (SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.H2GPP_ASYN_LOADING))
        {
            String linkedFhirOrgId = uri.getQueryParameter("linkedFhirOrgId");
            if (!StringUtils2.isNullOrWhiteSpace(linkedFhirOrgId))
            {
                // Save the deep link for the newly linked organization
                String deeplinkUrl = CommunityUtil.buildDeepLink(communityUpdateContext,
                        SessionUtil.getCurrentAccountId(),
                        SessionUtil.getServer().getOrgId());

                CommunityUtil.saveOrRemovePreference(this, true, linkedFhirOrgId, deeplinkUrl);

                LandingEvent.initialize(this);
                LandingEvent.getInstance().update("-1");
            }
        }

        // The prefix check ignores case. If no DeepLinkComponent is registered, the URL goes on to
        // the normal handling below.
        if (url.toLowerCase().startsWith("epichttp://"))
        {
            DeepLinkComponent deepLinkComponentAPI = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
            if (deepLinkComponentAPI != null)
            {
                deepLinkComponentAPI.execute(this, url);
                return true;
            }
        }


        // Handle log out
        didLoadOnce = true;
        // Same two-step logout as the initial-connection activity: one load sets onLogoutPage, and
        // the next calls finish.
        if(onLogoutPage)
        {
            finish();
        }
        else
        {
            onLogoutPage = isLogoutUrl(url);
            // The override below makes this also call finishWithResult(true) on each load that
            // reaches here.
            handleWorkflowParam(url);
        }

        // Runs after the logout handling, so onLogoutPage is updated even for URLs that are then
        // opened in the browser.
        String launchInBrowser = uri.getQueryParameter("launchInBrowser");
        if (!StringUtils2.isNullOrWhiteSpace(launchInBrowser) && "1".equals(launchInBrowser))
        {
            WebUtil.launchBrowser(this, url);
            return true;
        }
        return false;
    }

    // Show a custom dialog telling the user that their facility's certificate is untrusted.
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
                    }}
                ).create().show();
    }

    @Override
    public int getOrganizationIndex()
    {
        // Without home page support in the current organization, use index 0 (or -1 for a
        //  proxy login)
        OrganizationContext context = SessionManager.get().getContext();
        if (context == null || context.getOrganization() == null
                || !context.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE))
        {
            // Without a context, an organization or home page support, a proxy login gives -1 and
            // any other login gives 0; usesSinglePatientAccess tests the same condition.
            return SessionUtil.isProxyLogin() ? -1 : 0;
        }

        return super.getOrganizationIndex();
    }

    @Override
    public void onFirstLoad()
    {
        setTitle(pageTitle);
    }

    @Override
    public void handleWorkflowParam(String url)
    {
        super.handleWorkflowParam(url);
        // Called after the inherited handling, whatever the URL was.
        finishWithResult(true);
    }

    @Override
    public boolean isNavigablePage(String url)
    {
        return CommunityUtil.isValidCommunityUrl(url);
    }

    @Override
    public boolean isLogoutUrl(String url)
    {
        return nextStepReached && super.isLogoutUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE");
        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshBannerReceiver, filter);
    }

    // Reloads the manage or update data page when the refresh banner has finished loading
    private final BroadcastReceiver refreshBannerReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A null intent or action becomes "" and falls to the default case.
            String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
            switch (action)
            {
                case "epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE":
                    CommunityDataSourceRefreshView.CommunityDataRefreshInfo item = intent
                            .getParcelableExtra("epic.mychart.android.library.utilities.COMMUNITY_NOTIFICATION_REFRESH_BANNER_UPDATE_KEY");
                    // A banner that is still loading is ignored; a missing item still leads to a
                    // reload.
                    if (item != null && item.getStatus() == CommunityDataSourceRefreshView.CommunityDataRefreshStatus.LOADING)
                    {
                        return;
                    }
                    Uri uri = Uri.parse(webView.getUrl());

                    // Only when the current URL has no query string. For example,
                    // ".../Community/Manage" is reloaded as
                    // ".../Community/Manage?showDXROrgInMO=1&tab=linked&canLaunchLinkInBrowser=1";
                    // that URL has a query, so a later broadcast won't reload it again.
                    if (webView.getUrl().contains("/Community/Manage") && (uri.getQuery() == null))
                    {
                        WebView wb = webView;
                        String url = webView.getUrl() + "?showDXROrgInMO=1" + "&tab=linked" + "&canLaunchLinkInBrowser=1";
                        Dynatrace.instrumentWebView(wb);
                        wb.loadUrl(url);
                    }
                    else if((webView.getUrl()).contains("/Community/UpdateData") && (uri.getQuery() == null))
                    {
                        // An UpdateData page without a query is reloaded as it is; any other URL
                        // is left alone.
                        webView.reload();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshBannerReceiver);
        super.onDestroy();
    }

    @Override
    public boolean usesSinglePatientAccess()
    {
        // True exactly when getOrganizationIndex falls back to 0 or -1.
        return SessionManager.get().getContext() == null
                || SessionManager.get().getContext().getOrganization() == null
                || !SessionManager.get().getContext().getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE);
    }

    @Override
    public boolean supportsH2GLaunchContext()
    {
        return false;
    }

    @Override
    public void onHelpRequested()
    {
        // A subtitle id of 0 leaves the onboarding subtitle hidden, so only the generic title
        // shows.
        startActivity(CommunityOnboardingActivity
                .createIntent(this, R.string.wp_community_onboarding_title_generic, 0));
    }
}
