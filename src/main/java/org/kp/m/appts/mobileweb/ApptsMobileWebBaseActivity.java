/*
 * Base web view screen for appointment pages. While a page loads, it shows a spinner, adds
 * horizontal margins and remembers the action bar state; when the page finishes, it restores that
 * state and clears the cache. Link taps are filtered so tel: links open the dialer, http and https
 * links load in the same view, and other schemes are dropped. The options menu is rebuilt from the
 * stored state and shows a close item that clears web data and opens the upcoming appointments
 * list, while back walks web history before closing.
 */
package org.kp.m.appts.mobileweb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.view.MenuItemCompat;

import com.dynatrace.android.agent.Dynatrace;

import org.kp.m.appts.AppointmentIntents;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.KpWebViewActivity;
import org.kp.mobile.core.R;
import org.kp.mdk.log.KaiserLogComponentProvider;

public abstract class ApptsMobileWebBaseActivity extends KpWebViewActivity {

  /**
   * Captured when a page starts loading and written back when it finishes, so any state change
   * made during the load is undone.
   */
  public int savedActionBarState;

  @Override
  public Drawable getActionBarBackground() {
    return null;
  }

  @Override
  public int getDisplayTheme() {
    return org.kp.m.commons.R.style.KP_Activity_Theme_Refresh;
  }

  @Override
  public void handlePageFinishedLoading(WebView view, String url) {
    setProgressBarIndeterminateVisibility(false);
    setActionBarState(savedActionBarState);
    // Passing true also drops cached disk files, so later loads fetch pages fresh.
    view.clearCache(true);
  }

  @Override
  public void handlePageStartedLoading(WebView view, String url, Bitmap icon) {
    // The first load can start before webView is set, so the callback's view is adopted before its
    // margins are changed.
    if (webView == null) {
      webView = view;
    }

    int viewMargin = (int)getResources().getDimension(R.dimen.m_horizontal_spacing);
    ViewGroup.MarginLayoutParams webParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
    webParams.setMargins(viewMargin,0, viewMargin, 0);

    setProgressBarIndeterminateVisibility(true);
    savedActionBarState = getActionBarState();
  }

  @Override
  public boolean handleShouldOverrideUrlLoading(WebView view, String url) {
    // The method returns true for every URL, so the WebView never navigates by itself; only tel:
    // and http(s) links are acted on.
    if (url.startsWith("tel:")) {
      startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    } else if (url.startsWith("http:") || url.startsWith("https:")) {
      Dynatrace.instrumentWebView(view);
      view.loadUrl(url);
    }
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Forces the menu to be rebuilt from the current actionBarState.
    invalidateOptionsMenu();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    createActionBarStates(menu, actionBarState);
    actionMenu = menu;
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is always consumed: it steps back in web history when possible, and otherwise clears
    // web data and finishes.
    if (event.getAction() == KeyEvent.ACTION_DOWN
        && keyCode == KeyEvent.KEYCODE_BACK) {
      if (webView != null && webView.canGoBack()) {
        webView.goBack();
      } else {
        clearWebViewData(webView);
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    com.dynatrace.android.callback.Callback.onOptionsItemSelected_enter(item);
    try {
      // Id 8704 is the close item added by createActionBarStates. A failure while clearing data or
      // launching the list is only logged, and the event still reaches the refresh check and
      // super.
      switch (item.getItemId()) {
        case 8704: { // close item
          try{
            clearWebViewData(webView);
            startUpcomingAppointmentsActivity();
          }catch (Exception exception){
            KaiserLogComponentProvider.getKaiserDeviceLog().w("Appointments:ApptsMobileWebBaseActivity",
                    "Error occurred while sending intent", exception);
          }
          break;
        }
      }
      // Id 1 reloads the current page and consumes the event without calling super.
      if (item.getItemId() == 1) { // refresh item
        webView.reload();
        return true;
      }
      return super.onOptionsItemSelected(item);
    } finally {
      com.dynatrace.android.callback.Callback.onOptionsItemSelected_exit();
    }
  }

  public final void startUpcomingAppointmentsActivity() {
    // A region equal to "MRN" makes the third argument of the list intent true; the second
    // argument is always true.
    boolean isNcal = KpSessionManager.getInstance().getUser().getRegion().equals("MRN");
    Intent intent = isNcal ? AppointmentIntents.buildIntentForAppointmentsList(ApptsMobileWebBaseActivity.this, true, true) :
            AppointmentIntents.buildIntentForAppointmentsList(ApptsMobileWebBaseActivity.this, true, false);

    startActivity(intent);
  }

  @Override
  public void setActionBarState(int flag) {
    // Only stores the flag; the visible menu changes when onCreateOptionsMenu next runs.
    actionBarState = flag;
  }


  @Override
  public void createActionBarStates(Menu menu, int activeState) {
    // Clearing first keeps repeated rebuilds from stacking duplicate items. The mask 0x2200 equals
    // 8704, the close item's own id, so state 8704 shows the item, as would 0x2000 or 0x0200
    // alone, while state 0 leaves the menu empty.
    menu.clear();
    // show the close item when any close state bit is set
    if ((activeState & 0x2200) > 0) {
      MenuItemCompat.setShowAsAction(
          menu.add(0, 8704, 0, getString(org.kp.m.commons.R.string.action_bar_close)),
          MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

  }


  public int getActionBarState() {
    return this.actionBarState;
  }

  @Override
  public void setWebViewProperties() {
    super.setWebViewProperties();
    webView.getSettings().setLoadWithOverviewMode(true);
  }
}
