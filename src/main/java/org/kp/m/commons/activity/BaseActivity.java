/*
 * Supplies the shared screen frame and behavior that concrete activities inherit. setContentView
 * wraps the subclass layout in an app-bar CoordinatorLayout, caches its views and sets up the
 * support action bar. onCreate registers local network-start and network-finish receivers plus a
 * system locale receiver, and onResume checks login state, either requesting the login screen or
 * logging out when the session does not fit what the screen expects. Network-finished broadcasts
 * that carry an error message go through the displayErrorDialog overloads, which all end in one
 * method that does not add a new dialog while the previous one is still added or visible. The
 * analytics screen name and parameters set by subclasses are recorded on each onStart.
 */
package org.kp.m.commons.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.CustomTabsHelper;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.PermissionCallback;
import org.kp.m.commons.R;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.receiver.DeviceLocaleChangedBroadcastReceiver;
import org.kp.m.commons.service.AlertServiceWorker;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.BroadcastHelper;
import org.kp.m.commons.util.PermissionRequestHelper;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.user.CoverageInfo;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.mobile.core.ScreenSecurity;
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Implements PermissionCallback with empty handlers, so subclasses override only the outcomes they
 * care about; requestPermission creates the helper that reports back through them.
 */
public abstract class BaseActivity extends KPActionBarActivity implements PermissionCallback {

	public AppBarLayout appBarLayout;
	public CollapsingToolbarLayout collapsingToolbarLayout;
	public Toolbar toolbar;
	public FrameLayout contentFrame;
	public ConstraintLayout loadingIndicatorFrame;

	public TextView expandedTitleView;

	/**
	 * Created by requestPermission on first use and null until then, so permission results that
	 * arrive earlier are not forwarded.
	 */
	public PermissionRequestHelper permissionHelper;

	/**
	 * The last error dialog added; displayErrorDialog checks it so that a second dialog is not
	 * stacked while this one is attached.
	 */
	public MessageDialogFragment alertDialogFragment;
	/**
	 * Icon resource passed to every error dialog; it stays 0 unless a subclass sets it.
	 */
	public int errorIconRes;
	/**
	 * When true, error messages carried by network-finished broadcasts are not shown; direct
	 * displayErrorDialog calls are unaffected.
	 */
	public boolean suppressErrorDialog = false;

	// ***** Broadcast Receiver Stuff *****

	public LocalBroadcastManager localBroadcastManager = null;

	/**
	 * Posts to a Handler on the delivering thread's looper, so the action bar reset runs in a
	 * later message-loop pass rather than inside onReceive.
	 */
	public BroadcastReceiver networkStartedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			new Handler().post(new ActionBarResetRunnable(intent));
		}
	};

	/**
	 * Defers the completion work, including any error dialog, to a later message-loop pass in the
	 * same way.
	 */
	public BroadcastReceiver networkFinishedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			new Handler().post(new NetworkFinishedRunnable(intent));
		}
	};

	/**
	 * Holds the receiver only while it is registered with the system; onDestroy unregisters it and
	 * resets the field to null.
	 */
	public DeviceLocaleChangedBroadcastReceiver localeChangedReceiver = null;

	/**
	 * Defaults that recordAnalyticsScreenView sends from onStart when a subclass never calls
	 * setAnalyticsScreenName.
	 */
	public String analyticsScreenName = "Unnamed Screen";
	/**
	 * Raw map that is replaced wholesale by setAnalyticsScreenName, including the suppress-flag
	 * map built by suppressDefaultScreenViewEvent.
	 */
	public Map analyticsScreenParams = new HashMap();

	@Override
	@SuppressLint("InflateParams")
	public void setContentView(@LayoutRes int layoutResID) {

		CoordinatorLayout coordinatorLayout;
		// tintEnabled selects the refreshed app-bar shell; both shells are expected to contain the
		// ids looked up in setupContentLayout, or the cached view fields stay null.
		if (tintEnabled) {
			coordinatorLayout = (CoordinatorLayout) getLayoutInflater().inflate(R.layout.app_bar_main_refresh, null);
		} else {
			coordinatorLayout = (CoordinatorLayout) getLayoutInflater().inflate(R.layout.app_bar_main, null);
		}

		setupContentLayout(layoutResID, coordinatorLayout);
	}

	/**
	 * Inflates the screen content into the shell's content frame, installs the shell as the window
	 * content, then caches the shell views by id. Activities implementing ViewBindingInflater
	 * inflate through their binding, and layoutResID is then ignored. The lookups come after
	 * super.setContentView because findViewById searches the installed content.
	 */
	public final void setupContentLayout(final @LayoutRes int layoutResID, CoordinatorLayout coordinatorLayout) {

		FrameLayout frameLayout = (FrameLayout) coordinatorLayout.findViewById(R.id.activity_content_frame);
		if (this instanceof ViewBindingInflater){
			((ViewBindingInflater)this).setupBinding(getLayoutInflater(), frameLayout, true);
		}else{
			getLayoutInflater().inflate(layoutResID, frameLayout, true);
		}
		super.setContentView(coordinatorLayout);

		appBarLayout = (AppBarLayout) findViewById(R.id.kp_app_bar);
		collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl_main);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		contentFrame = (FrameLayout) findViewById(R.id.activity_content_frame);
		loadingIndicatorFrame = (ConstraintLayout) findViewById(R.id.loading_indicator_frame);
		expandedTitleView = (TextView) findViewById(R.id.expanded_title_textview);

		// The toolbar has to become the support action bar before initActionBar, since
		// initActionBar and its overrides act on getSupportActionBar().
		setSupportActionBar(toolbar);
		initActionBar();

	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	/**
	 * Enables the up arrow; onOptionsItemSelected turns the resulting home press into finish().
	 */
	public void initActionBar() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		}
	}

	public void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	// Create the new intent and broadcast that you're finished.
	public void broadcastTaskFinished(String intentName) {
		BroadcastHelper.broadcastTaskCompleted(this, intentName);
	}

	// Create the new intent and broadcast that you're starting a task.
	public void broadcastTaskStart() {
		BroadcastHelper.broadcastTaskStarted(this);
	}

	/**
	 * Returns false when there is no active network at all, or when one exists but is not
	 * connected.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	/**
	 * Whether this screen is the first one of its flow; screens opened from the dashboard override it.
	 */
	public boolean isFirstLevel() {
		return false;
	}

	/**
	 * Needs setContentView to have run first; before that loadingIndicatorFrame is null.
	 */
	public void displayLoadingScreen() {
		loadingIndicatorFrame.setVisibility(View.VISIBLE);
	}

	public void dismissLoadingScreen() {
		loadingIndicatorFrame.setVisibility(View.GONE);
	}

	public void navigateToInAppBrowser(String url) {
		CustomTabsHelper.createCustomTabsIntent(this).launchUrl(this, Uri.parse(url));
	}

	/**
	 * method to clear web data, performs all actions to clean web data
	 */
	public void clearWebViewData(WebView webView) {
		// Defaults to clearing cookies as well as the web view's cache.
		clearWebViewData(webView, true);
	}

	/**
	 * Clear webview data and cookie based on shouldClearCookies boolean value
	 */
	public void clearWebViewData(WebView webView, boolean shouldClearCookies) {
		if (shouldClearCookies) {
			// Cookie clearing does not depend on the web view, so it happens even when webView is
			// null.
			KpSessionManager.getInstance().clearCookies();
		}

		if (webView != null) {
			webView.stopLoading();
			// Passing true also removes disk-cached files, not only the in-memory cache.
			webView.clearCache(true);
		}
	}

	/**
	 * helper method to register the network receivers
	 */
	private void init() {
		// Both receivers are registered here and removed in onDestroy. The start receiver is also
		// removed in onPause and registered again in onResume.
		localBroadcastManager = LocalBroadcastManager.getInstance(this);

		// The start action string is registered again in onResume, so both places need the same
		// value.
		localBroadcastManager.registerReceiver(networkStartedReceiver, new IntentFilter("kp.intent.network.started"));
		localBroadcastManager.registerReceiver(networkFinishedReceiver, new IntentFilter("kp.intent.network.finished"));
	}

	// ***** Utility Methods *****

	public void createAndShowKillswitchDialog() {
		createAndShowKillswitchDialog(this);
	}

	/**
	 * Static so it can be shown with any Context able to host a dialog window, normally an
	 * Activity.
	 */
	public static void createAndShowKillswitchDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String title = context.getString(org.kp.m.core.R.string.killswitch_title);

		builder.setMessage(org.kp.m.core.R.string.killswitch_message);
		builder.setTitle(title);
		builder.setPositiveButton(org.kp.m.widget.R.string.kill_switch_ok, new DismissClickListener());

		AlertDialog alert = builder.create();

		// Touches outside the dialog do not close it; the back key still can, because the dialog
		// stays cancelable.
		alert.setCanceledOnTouchOutside(false);

		// Accessibility focus on the title is prepared before the dialog is shown.
		AccessibilityUtils.setAccessibilityFocus(context, alert, title);

		alert.show();
	}

	/**
	 * registers a receiver for device locale changes
	 */
	public final void registerLocaleChangeReceiver() {
		// Called from onCreate; onDestroy unregisters whatever instance is stored in
		// localeChangedReceiver.
		IntentFilter localeFilter = new IntentFilter();
		localeFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
		localeChangedReceiver = new DeviceLocaleChangedBroadcastReceiver();
		registerReceiver(localeChangedReceiver, localeFilter);
	}


	public void fetchAlerts(){
		// Only schedules the alert worker with a "get" argument; the fetch itself runs outside
		// this activity.
		AlertServiceWorker.Companion.scheduleAlertServiceWorker(this,"get",null);
	}

	// ***** Lifecycle Methods *****

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with onDestroy, which unregisters the locale receiver and both local receivers.
		registerLocaleChangeReceiver();
		init();
	}

	@Override
	public void onDestroy() {
		// Null only when init() never ran, so unregistering is skipped in that case.
		if (localBroadcastManager != null) {
			localBroadcastManager.unregisterReceiver(networkStartedReceiver);
			localBroadcastManager.unregisterReceiver(networkFinishedReceiver);
		}

		if (localeChangedReceiver != null) {
			unregisterReceiver(localeChangedReceiver);
			localeChangedReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the start receiver is dropped while paused, so a network-finished broadcast still
		// reaches a paused screen and can add its error dialog.
		if (localBroadcastManager != null) {
			localBroadcastManager.unregisterReceiver(networkStartedReceiver);
		}
		// Records when the user was last active for the session manager.
		KpSessionManager.getInstance().setLastUserActivityTimestamp();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (localBroadcastManager != null) {
			// Unregistering before registering keeps a single registration even if onResume runs
			// without a matching onPause.
			localBroadcastManager.unregisterReceiver(networkStartedReceiver);
			localBroadcastManager.registerReceiver(networkStartedReceiver, new IntentFilter("kp.intent.network.started"));
		}
		// Applied on every resume, before the login checks.
		ScreenSecurity.secureSensitiveDataIfRequired(buildConfiguration, sessionManager, this);
		// For screens that set checkLoginOnCreate but have no login: the INACTIVE_LOGGED_IN state
		// requests the login screen and moves to INACTIVE_LOGGING_OUT, so a later resume does not
		// request it again; any state other than INACTIVE_LOGGING_OUT forces a logout;
		// INACTIVE_LOGGING_OUT itself does nothing.
		if (!KpSessionManager.getInstance().isLoggedIn() && checkLoginOnCreate) {
			if (sessionManager.getUserActivitySessionState() == UserActivitySessionState.INACTIVE_LOGGED_IN) {
				requestLoginScreen(this);
				sessionManager.setUserActivitySessionStateChange(UserActivitySessionState.INACTIVE_LOGGING_OUT);
			} else if (sessionManager.getUserActivitySessionState() != UserActivitySessionState.INACTIVE_LOGGING_OUT
					&& checkLoginOnCreate) {
				KaiserLogComponentProvider.getKaiserDeviceLog().e("BaseActvity", "User should be logged in - logging out");
				executeLogout(10);
			}
		} else {
			// True when no locale is recorded for the current session.
			boolean isLoginLocalized = KpSessionManager.getInstance().getCurrentSessionLocale() == null;
			// A logged-in session with no recorded locale is logged out; the UI session tracker is
			// started afterwards in this branch either way, including on logged-out screens that
			// do not check login.
			if (KpSessionManager.getInstance().isLoggedIn() && isLoginLocalized) {
				executeLogout(11);
			}
			KpSessionManager.getInstance().startUISessionTracker();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every onStart, so returning to this screen records another view with the current
		// name and params.
		recordAnalyticsScreenView();
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Only logged-in sessions are extended; interaction on a logged-out screen does nothing
		// here.
		if (KpSessionManager.getInstance().isLoggedIn()) {
			KpSessionManager.getInstance().extendUISession(this);
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (permissionHelper != null) {
			permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	// ***** Options Menu Stuff *****

	@SuppressLint("NewApi")
	public void restoreActionBarState() {
		// Makes the framework rebuild the options menu through onCreateOptionsMenu and
		// onPrepareOptionsMenu.
		ActivityCompat.invalidateOptionsMenu(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware menu key opens the overflow and is consumed; all other keys fall through to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
			pressOverflow();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up navigation simply finishes this activity rather than starting a parent screen.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// ***** Permissions Stuff *****

	public void requestPermission(String[] permissions, int requestType) {
		// The helper is created once and reused for later requests.
		if (permissionHelper == null) {
			permissionHelper = new PermissionRequestHelper(this);
		}

		permissionHelper.isPermissionGranted(permissions, requestType);
	}

	@Override
	public void permissionsDenied(int requestType) {
		// do nothing here
	}

	@Override
	public void partialPermissionsGranted(int requestType, ArrayList<String> partialPermissions) {
		// do nothing here
	}

	@Override
	public void permissionsGranted(int requestType) {
		// do nothing here
	}

	@Override
	public void showInformativeDialog(int requestCode) {
		// do nothing here
	}

	@Override
	public void neverAskAgain(int requestCode) {
		// do nothing here
	}

	// ***** Error Display Stuff *****

	/**
	 * Shows an error dialog for the given network error.
	 * 
	 * @param error
	 */
	public void displayErrorDialog(KpError error) {
		// A null error becomes a null HttpError, which shows the generic service error title and
		// body.
		displayErrorDialog(error != null ? new HttpError(null, error.getMessage()) : null);
	}

	/**
	 * Shows an error dialog with the given message.
	 * 
	 * @param errorMessage
	 */
	public void displayErrorDialog(String errorMessage) {
		// A null or blank message also ends up as a null HttpError and the generic error text.
		displayErrorDialog(!TextUtils2.isKpBlank(errorMessage) ? new HttpError(null, errorMessage) : null);
	}

	/**
	 * Shows a cancelable error dialog for the given error.
	 *
	 */
	public void displayErrorDialog(HttpError error) {
		// Defaults to a dialog the user can cancel.
		displayErrorDialog(error, true);
	}

	/**
	 * Shows an error dialog for the given network error.
	 * 
	 * @param error
	 */
	public void displayErrorDialog(KpError error, boolean cancelable) {
		displayErrorDialog(error != null ? new HttpError(null, error.getMessage()) : null, cancelable);
	}

	/**
	 * Title and body start as the general service error; a no-internet error swaps both for the
	 * network-check text, and any other error uses its description unless that is blank. Example:
	 * an HttpError whose description is empty shows general_service_error with
	 * general_service_error_body.
	 */
	public void displayErrorDialog(HttpError error, boolean cancelable) {
		if (alertDialogFragment == null || (!alertDialogFragment.isAdded() && !alertDialogFragment.isVisible())) {
			// A fragment that is no longer attached is dismissed before its reference is dropped
			// and replaced.
			if (alertDialogFragment != null && !alertDialogFragment.isVisible()) {
				alertDialogFragment.dismiss();
			}
			alertDialogFragment = null;
			int titleId = R.string.general_service_error;
			String msg = getString(R.string.general_service_error_body);
			if (error != null) {
				if (HttpError.isNoInternetConnectionError(error)) {
					titleId = org.kp.m.network.R.string.http_no_internet_connection;
					msg = getString(R.string.error_please_check_network);
				} else {
					msg = error.getDescription();
					if (TextUtils2.isKpBlank(msg)) {
						msg = getString(R.string.general_service_error_body);
					}
				}
			}
			alertDialogFragment = MessageDialogFragment.newInstance(titleId, msg, errorIconRes, cancelable, R.style.AlertDialogThemeRefresh);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(alertDialogFragment, "ALERT_DIALOG_FRAGMENT_KEY");
			// Allowing state loss lets the dialog be added even after onSaveInstanceState, for
			// instance when a network-finished broadcast arrives while the screen is paused.
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * Assigns a name and a primary category to the screen.
	 * 
	 * @param screenName
	 * @param pageName
	 */
	public void setAnalyticsScreenName(String screenName, String pageName) {
		// The page name is stored under page_category_primaryCategory, and this new map replaces
		// any previous params.
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("page_category_primaryCategory", pageName);
		setAnalyticsScreenName(screenName, properties);
	}

	/**
	 * Assigns the screen name and its analytics properties.
	 * 
	 * @param name
	 *            , the name to assign.
	 * @param properties
	 *            , a lookup of configurable analytics properties.
	 */
	public void setAnalyticsScreenName(String name, Map<String, String> properties) {
		// A blank name or a null map keeps the previous value, so either part can be updated on
		// its own.
		if (!TextUtils2.isKpBlank(name)) {
			analyticsScreenName = name;
		}
		if (properties != null) {
			analyticsScreenParams = properties;
		}
	}

	/**
	 * Records a screen view with the given primary category and screen name.
	 * 
	 * @param name
	 * @param category
	 */
	public void recordAnalyticsScreenName(String name, String category) {
		recordAnalyticsScreenName(name, category, null, null);
	}

	/**
	 * Records at once, independent of the stored analyticsScreenName: name goes into
	 * page_category_primaryCategory and category is passed as the first argument of
	 * recordScreenView.
	 */
	public void recordAnalyticsScreenName(String name, String category, UserProfile2 userProfile2, CoverageInfo coverageInfo) {

		Map<String, String> propValues = new HashMap<String, String>();
		propValues.put("page_category_primaryCategory", name);
		AnalyticsManager.INSTANCE.recordScreenView(category, propValues, userProfile2, coverageInfo);
	}

	/**
	 * Static, so it holds no reference to an activity; used by the killswitch dialog's OK button.
	 */
	public static final class DismissClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			dialogInterface.dismiss();
		}
	}

	/**
	 * Clears the first-login flag if it is set, then returns the dashboard intent without starting
	 * it; the caller launches it.
	 */
	public Intent pushToDashboardInternal(Context context) {

		if (SettingsManagerImpl.getInstance(context, KaiserLogComponentProvider.getKaiserDeviceLog()).isFirstLogin()) {
			SettingsManagerImpl.getInstance( context, KaiserLogComponentProvider.getKaiserDeviceLog()).setFirstLogin(false);
		}
		return IntentFactory.buildIntentForDashboard();
	}

	/**
	 * Requests the Login Screen via application broadcast.
	 * 
	 * @param activity
	 */
	public void requestLoginScreen(BaseActivity activity) {
		// The broadcast is limited to this app's package and carries the LOGIN delegate, whether a
		// session is currently logged in, and a reason code of 1.
		final Intent intent = new Intent();
		intent.setAction("org.kp.m.receiver.delegate.release");
		intent.addCategory("org.kp.m.receiver.main.release");
		intent.putExtra("delegate", "LOGIN");
		intent.putExtra("kp.intent.extra.was.logged.in", KpSessionManager.getInstance().isLoggedIn());
		intent.putExtra("org.kp.m.session.logout.reasoncode", 1);
		intent.setPackage(getPackageName());
		activity.sendBroadcast(intent);
	}

	/**
	 * Runs after a network task ends: shows the broadcast's error unless suppressErrorDialog is
	 * set, hides the indeterminate progress and rebuilds the menu.
	 */
	public class NetworkFinishedRunnable implements Runnable {

		public Intent intent;

		/**
		 * Creates an instance for the network finished Runnable.
		 * 
		 * @param intent
		 */
		public NetworkFinishedRunnable(Intent intent) {
			this.intent = intent;
		}

		@Override
		public void run() {
			if (intent != null) {
				String errorMessage = intent.getStringExtra("kp.intent.network.error");
				// Only an explicit error extra produces a dialog; broadcasts without one just
				// restore the action bar.
				if (errorMessage != null) {
					if (!suppressErrorDialog) {
						displayErrorDialog(errorMessage);
					}
				}
			}

			// Runs whether or not an error dialog was shown.
			BaseActivity.this.setSupportProgressBarIndeterminateVisibility(false);
			BaseActivity.this.restoreActionBarState();
		}
	}

	// Runnable class to restore the action bar when a network task starts.
	public class ActionBarResetRunnable implements Runnable {

		public ActionBarResetRunnable(Intent intent) {
		}

		@SuppressLint("NewApi")
		@Override
		public void run() {

			// When any network task starts, the action bar is made visible and the menu rebuilt.
			BaseActivity.this.setActionBarState(View.VISIBLE);
			ActivityCompat.invalidateOptionsMenu(BaseActivity.this);
		}
	}

	/**
	 * The action name is used both as the event name and as linkInfo_name, with linkInfo_tap set
	 * to "1".
	 */
	public void recordAnalyticsActionEvent(String actionName) {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("linkInfo_name", actionName);
		properties.put("linkInfo_tap", "1");
		recordAnalyticsEvent(actionName, properties);
	}

	public void recordAnalyticsScreenView() {
		// Sends whatever name and params are current; with no setup this records "Unnamed Screen"
		// with an empty map.
		AnalyticsManager.INSTANCE.recordScreenView(analyticsScreenName, analyticsScreenParams);
	}

	public void recordAnalyticsEvent(String name, Map<String, String> properties) {
		AnalyticsManager.INSTANCE.recordEvent(name, properties);
	}

	/**
	 * Keeps the given screen name but sets kp_app_suppress_screen_view to "true" in a fresh map
	 * that replaces any existing params.
	 */
	public void suppressDefaultScreenViewEvent(String screenName) {
		Map<String, String> analyticsScreenParams = new HashMap<String, String>();
		analyticsScreenParams.put("kp_app_suppress_screen_view", "true");
		setAnalyticsScreenName(screenName, analyticsScreenParams);
	}

	/**
	 * Does nothing when getSupportActionBar() returns null; otherwise tints the up indicator and
	 * sets a white background.
	 */
	public void setWhiteBackGroundForToolBar() {
		if (getSupportActionBar() != null) {
			setHomeAsUpIndicatorColor(org.kp.m.core.R.color.blue_mild_kp);
			getSupportActionBar().setBackgroundDrawable(
					ContextCompat.getDrawable(this, R.drawable.kp_white_background));
		}
	}

}
