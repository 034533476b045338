/*
 * Shows the sign-on help screen with three tappable text entries: forgot user ID, forgot password
 * and call assistance. onCreate sets base-class flags, applies the blue theme and header, inflates
 * the layout and registers this activity as the click listener on all three views. onClick
 * dispatches by view id: the first two record a link analytics event and start their screen, and
 * the third opens a confirm dialog that can start a phone call. Analytics uses two steps: the
 * screen name is set with a suppress flag in onCreate and onRestart, while the screen view itself
 * is recorded explicitly on every onResume, which also marks the FAQ as visited in the session
 * manager.
 */
package org.kp.m.login.presentation.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.login.LoginIntents;

/**
 * Displays the sign-on help (FAQ) page.
 */
public class FAQActivity extends BaseActivity implements View.OnClickListener {
  public TextView faqForgotPasswordTextView;
  public TextView faqCallAssistanceTextView;
  public TextView faqForgotUserIdTextView;

  /**
   * Builds a link event with name, category and a tap flag of "1", then records it under the page
   * name; trackForgotUserIdLink differs only in the page name.
   */
  public final void trackForgotPasswordLink() {
    String pageName = "Sign-on Help:Forgot Password";
    String category_name = "Sign-on Help";
    HashMap<String, String> eventMap = new HashMap<>();

    eventMap.put("linkInfo_name", pageName);
    eventMap.put("linkInfo_category", category_name);
    eventMap.put("linkInfo_tap", "1");

    recordAnalyticsEvent(pageName, eventMap);
  }

  public final void trackForgotUserIdLink() {
    String pageName = "Sign-on Help:Forgot UserID";
    String category_name = "Sign-on Help";
    HashMap<String, String> eventMap = new HashMap<>();

    eventMap.put("linkInfo_name", pageName);
    eventMap.put("linkInfo_category", category_name);
    eventMap.put("linkInfo_tap", "1");

    recordAnalyticsEvent(pageName, eventMap);
  }

  /**
   * Replaces the up arrow with a close icon and gives it a matching accessibility description, so
   * home reads as closing the screen.
   */
  @Override
  public void initActionBar() {
    super.initActionBar();
    setActionBarTitle(getResources().getString(org.kp.m.login.R.string.faq_page_title));
    getSupportActionBar()
        .setHomeActionContentDescription(getResources().getString(org.kp.m.commons.org.kp.m.login.R.string.ada_close));
    getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_white);
  }

  /**
   * Runs from onResume, so a screen view is logged each time the page returns to the foreground,
   * not only on first creation.
   */
  public final void recordSignInHelpScreenView() {
    String screenName = "Sign-in Help";
    String category_name = "Sign-in Help";

    HashMap<String, String> s = new HashMap<>();
    s.put("page_category_primaryCategory", category_name);
    AnalyticsManager.INSTANCE.recordScreenView(screenName, s);
  }

  /**
   * The dialog text and the dialed number come from the same string resource, so what the user
   * sees is exactly what gets called.
   */
  public final void showCallAssistanceDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(org.kp.m.login.R.string.faq_call_assistance_phone_number);

    builder.setNegativeButton(
        org.kp.m.commons.org.kp.m.login.R.string.dialog_cancel,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
          }
        });
    builder.setPositiveButton(
        org.kp.m.commons.org.kp.m.login.R.string.dialog_call,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            startActivity(
                IntentFactory.buildIntentForPhoneCall(
                    getResources().getString(org.kp.m.login.R.string.faq_call_assistance_phone_number)));
          }
        });
    Dialog dialog = builder.create();
    // Touching outside does not dismiss; only the buttons or the back key close it.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  /**
   * Sets the screen name with kp_app_suppress_screen_view set to "true"; the view itself is logged
   * separately by recordSignInHelpScreenView.
   */
  public final void setSignInHelpScreenName() {
    String strName = "Sign-in Help";

    HashMap<String, String> s = new HashMap<>();
    s.put("kp_app_suppress_screen_view", "true");

    setAnalyticsScreenName(strName, s);
  }

  /**
   * Taps on views whose ids match none of the three branches do nothing.
   */
  @Override
  public void onClick(View v) {

    if (v.getId() == org.kp.m.login.R.id.faq_forgot_user_id_textview) {
      trackForgotUserIdLink();

      startActivity(LoginIntents.buildIntentForForgotUserID(getApplicationContext()));
    } else if (v.getId() == org.kp.m.login.R.id.faq_forgot_password_textview) {

      trackForgotPasswordLink();
      Intent intent = new Intent(this, ForgotPasswordWebViewActivity.class);
      startActivity(intent);
    } else if (v.getId() == org.kp.m.login.R.id.faq_call_assistance_textview) {
      showCallAssistanceDialog();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Both flags are set before super.onCreate so they are already in place while the base
    // onCreate runs.
    checkLoginOnCreate = false;

    tintEnabled = false;
    super.onCreate(savedInstanceState);
    if (tintEnabled) {
      setTheme(org.kp.mobile.core.R.style.RefreshToolbarTheme);
    } else {
      setTheme(org.kp.m.commons.org.kp.mobile.core.R.style.KPBlueTheme);
    }
    // Zero resource ids turn off the enter and exit transition animations.
    overridePendingTransition(0, 0);
    setContentView(org.kp.m.login.R.layout.activity_login_faq);
    if (!tintEnabled) {
      getSupportActionBar()
          .setBackgroundDrawable(
              ContextCompat.getDrawable(this, org.kp.m.commons.org.kp.mobile.core.R.drawable.kp_blue_header_gradient));
    }
    setSignInHelpScreenName();
    // Views are looked up only after setContentView; calling this earlier would return null and
    // the listener calls below would throw.
    faqForgotUserIdTextView = findViewById(org.kp.m.login.R.id.faq_forgot_user_id_textview);
    faqForgotPasswordTextView = findViewById(org.kp.m.login.R.id.faq_forgot_password_textview);
    faqCallAssistanceTextView = findViewById(org.kp.m.login.R.id.faq_call_assistance_textview);

    faqForgotUserIdTextView.setOnClickListener(this);
    faqForgotPasswordTextView.setOnClickListener(this);
    faqCallAssistanceTextView.setOnClickListener(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean isCreated = super.onCreateOptionsMenu(menu);
    removeActionItem(1);
    return isCreated;
  }

  @Override
  public void onRestart() {
    // onCreate does not run again on restart, so the screen name is re-applied here before the
    // next onResume records the view.
    super.onRestart();
    setSignInHelpScreenName();
  }

  @Override
  public void onResume() {
    super.onResume();
    recordSignInHelpScreenView();
    // The visited flag is set on every resume, not just the first.
    KpSessionManager.getInstance().setHasUserVisitedFAQ(true);
  }
}
