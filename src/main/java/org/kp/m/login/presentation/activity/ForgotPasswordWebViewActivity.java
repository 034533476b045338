/*
 * Web view screen for forgot-password content whose URL comes from the environment configuration.
 * The base class loads the URL from getWebViewUrl and hands exit URLs to routeToNativeOnUrl, which
 * switches to native screens. A sign-on exit with fpsuccess=true shows alert 1001, and dismissing
 * that alert routes to sign-on through alertDismissed.
 */
package org.kp.m.login.presentation.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import org.kp.m.commons.activity.AEMBaseWebViewActivity;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.login.LoginIntents;

/**
 * Hosts the "Forgot Password" web content
 */
public class ForgotPasswordWebViewActivity extends AEMBaseWebViewActivity
    implements MessageDialogFragment.DismissListener {
  @Override
  public void onCreate(Bundle savedInstanceState) {

    tintEnabled = false;
    super.onCreate(savedInstanceState);

    checkLoginOnCreate = false;

    setActionBarTitle(getResources().getString(org.kp.m.login.R.string.faq_forgot_password_label));
    if (!tintEnabled) {
      getSupportActionBar()
          .setBackgroundDrawable(
              ContextCompat.getDrawable(this, org.kp.m.commons.R.drawable.kp_blue_header_gradient));
    }
  }

  @Override
  public WebViewFeature getFeature() {
    return WebViewFeature.ForgotPassword;
  }

  /**
   * Matching uses contains and checks forgotuserid before signon. A sign-on URL with fpsuccess
   * "TRUE" shows the success alert because the comparison ignores case. A null map or any other
   * value goes straight to sign-on. Any other URL closes the screen.
   */
  @Override
  public void routeToNativeOnUrl(String relativeUrl, HashMap<String, String> queryParams) {

    if (relativeUrl.contains("/exittomobilenative/forgotuserid")) {
      navigateOnIntent(LoginIntents.buildIntentForForgotUserID(this));
    } else if (relativeUrl.contains("/exittomobilenative/signon")) {
      if (queryParams != null
          && queryParams.containsKey("fpsuccess")
          && queryParams.get("fpsuccess").equalsIgnoreCase("true")) {
        showSingleActionAlertDialog(
            org.kp.m.login.R.string.forgot_password_recovered_title,
            org.kp.m.login.R.string.forgot_password_recovered_message,
            1001);
      } else {
        navigateOnIntent(LoginIntents.buildIntentForSignOn(this));
      }
    } else {
      this.finish();
    }
  }

  @Override
  public String getWebViewUrl() {
    return buildConfiguration.getEnvironmentConfiguration().getForgotPasswordUrl();
  }

  @Override
  public void alertDismissed(int alertId) {

    // 1001 is the id passed when the recovered-password alert is shown; dismissals with other ids
    // are ignored.
    if (alertId == 1001) {
      // navigate back to sign on
      Intent signonIntent = LoginIntents.buildIntentForSignOn(this);
      navigateOnIntent(signonIntent);
    }
  }

  @Override
  public int getDisplayTheme() {
    if (tintEnabled) {
      return org.kp.mobile.core.R.style.RefreshToolbarTheme;
    } else {
      return org.kp.m.commons.org.kp.mobile.core.R.style.KPBlueTheme;
    }
  }

  @Override
  public Drawable getActionBarBackground() {
    return null;
  }
}
