/*
 * Builds the long-text dialog from the arguments set in getInstance: the HTML body, the allowed
 * hosts, the org id and the login theme. bindView loads the HTML, wrapped by StringUtils2, into a
 * WebView whose client intercepts every navigation. For each tapped link, overrideUrlLoading and
 * shouldLaunchExternalPage choose between two paths. One is a confirmation alert that opens the
 * browser. The other is PreloginInternalWebViewActivity, which receives the same allowed hosts,
 * org id and theme. The dialog's own WebView never navigates away from the text.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.activities.PreloginInternalWebViewActivity;
import com.brivitra.patientengagement.authentication.login.models.LoginTheme;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.BrowserIntents;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Dialog that shows long HTML text in a WebView. Tapped http(s) links either open in the
 * browser after confirmation or in the prelogin internal web view.
 */
public class LongTextDialogFragment extends DialogFragment {

    private static final String LONG_TEXT_KEY = "long_text_key";
    private static final String ALLOWED_HOST_KEY = "allowed_host_key";
    private static final String ORG_ID_KEY = "org_id_key";

    private static final String LOGIN_THEME_KEY = "LOGIN_THEME_KEY";

    private void bindView(View root) {
        WebView webView = (WebView) root.findViewById(R.id.webView);
        webView.setWebViewClient(webViewClient());
        // The HTML is loaded as inline data with no base URL. The client set just above must
        // already be installed so that link taps are caught.
        webView.loadDataWithBaseURL(null, StringUtils2.wrapHtmlContentInAlignmentCss(getContext(), getLongText()), "text/html", "UTF-8", null);
    }

    private String[] getAllowedHosts() {
        // Returns whatever array getInstance stored. shouldLaunchExternalPage needs it to be
        // non-null, because Arrays.asList cannot take a null array.
        return getArguments().getStringArray(ALLOWED_HOST_KEY);
    }

    private String getOrgId() {
        return getArguments().getString(ORG_ID_KEY);
    }

    private LoginTheme getLoginTheme() {
        // The theme travels as a Serializable in the arguments and is handed on to the internal
        // web view.
        return (LoginTheme) getArguments().getSerializable(LOGIN_THEME_KEY);
    }

    public static LongTextDialogFragment getInstance(String longText, String[] allowedHosts, String orgId, LoginTheme loginTheme) {
        LongTextDialogFragment frag = new LongTextDialogFragment();
        Bundle args = new Bundle();
        args.putString(LONG_TEXT_KEY, longText);
        args.putStringArray(ALLOWED_HOST_KEY, allowedHosts);
        args.putString(ORG_ID_KEY, orgId);
        args.putSerializable(LOGIN_THEME_KEY, loginTheme);
        frag.setArguments(args);
        return frag;
    }

    private void launchOutsideUrl(String url) {
        // Asks the user before leaving the app, with the target url shown in the message; the
        // negative button only closes the alert.
        AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(getContext(), (IPETheme) null, null, getResources().getString(R.string.wp_login_web_gotobrowser, url), Boolean.FALSE);
        alertFragment.addNegativeButton(getResources().getString(R.string.wp_login_web_no), null);
        alertFragment.addPositiveButton(getResources().getString(R.string.wp_login_web_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent browserIntent = BrowserIntents.getBrowserIntent(url);
                // NEW_TASK lets the browser start in a task of its own.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            }
        });
        // Shown through the child fragment manager so the alert belongs to this dialog fragment.
        alertFragment.show(getChildFragmentManager(), null);
    }

    private String getLongText() {
        return getArguments().getString(LONG_TEXT_KEY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.wp_login_long_text, null);
        bindView(root);

        builder.setView(root)
                .setPositiveButton(R.string.wp_generic_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getDialog().cancel();
                    }
                });
        return builder.create();
    }

    public boolean overrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Only http and https links reach the host check. Other schemes, and http(s) links for
        // which the check is false, return false and open in the internal web view.
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
                if (shouldLaunchExternalPage(url)) {
                    return true;
                }
            }
        }
        return false;
    }
    public boolean shouldLaunchExternalPage(String url) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(getAllowedHosts()));
        // Any url ending in .txt, in any letter case, goes external without a host check. Example:
        // a path ending in NOTES.TXT returns true; otherwise WebUtil decides against the allowed
        // host list.
        if (url.toLowerCase().endsWith(".txt")) {
            return true;
        } else {
            return WebUtil.applicationShouldHandleUrlWithAllowedHosts(url, list);
        }
    }
    public WebViewClient webViewClient() {
        return new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Example: an https link for which shouldLaunchExternalPage returns true shows the
            // browser prompt, while a mailto link opens the internal web view.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (overrideUrlLoading(view, url)){
                    launchOutsideUrl(url);
                }
                else {
                    startActivity(PreloginInternalWebViewActivity.getWebViewIntent(getContext(), url, getAllowedHosts(), false,
                            getOrgId(), getLoginTheme()));
                }
                // Stopping the load and returning true keeps this WebView on the original text for
                // every link.
                view.stopLoading();
                return true;
            }
        };
    }
}
