/*
 * Hosts the web scheduling flow for appointments and health classes. onCreate injects
 * dependencies, reads intent extras and entitlement, and picks the scheduling URL before the base
 * activity starts. getWebViewUrl usually points to the session keep-alive page, and once that page
 * finishes loading, cookies are synced and the scheduling URL is loaded. Links whose path names a
 * native calendar or maps route leave the web flow for native screens. An eVisit link sets a
 * session flag that makes finishing return RESULT_OK. Close and back both clear web data and can
 * send the user to the upcoming appointments list.
 */
package org.kp.m.appts.mobileweb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.R;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.util.AppointmentKeys;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.activity.AEMBaseWebViewActivity;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.TextUtils2;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.InterceptType;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.mobile.core.IntentExtras;
import org.kp.m.core.intents.IntentSupport;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This activity houses a webView that loads the scheduling page.
 */
public class KPathAppointmentsActivity extends AEMBaseWebViewActivity {

  /**
   * The four injected fields stay null until the component injects this activity at the start of
   * onCreate.
   */
  @Inject
  public SessionManager sessionManager3;
  @Inject
  public Navigator navigator;
  @Inject
  public KaiserDeviceLog deviceLog;
  @Inject
  public QualtricsManager qualtricsProvider;

  /**
   * feature and kpathUrl are chosen in onCreate from the health class flag and entitlement; when
   * neither applies, both stay null.
   */
  public WebViewFeature feature;
  public String kpathUrl;
  public boolean isHealthClass;
  /**
   * isFromGmw comes from the "IS_FROM_GMW" extra. It forces a return to the upcoming list on back
   * and is passed into the list destination.
   */
  public boolean isFromGmw;

  public boolean isEntitledForAppointment = false;

  /**
   * Both are set by routeToNativeOnUrl; launchNavigationIntent uses navigationAddress once
   * location permission is granted.
   */
  public Date appointmentDate;
  public String navigationAddress;
  /**
   * These lowercase fragments are compared with the lowercased URL path, so matching ignores case.
   */
  public String nativeCalendarPath = "/nativecalendar";
  public String nativeMapsPath = "/nativemaps";
  public String nativeEVisitPath = "/nativeevisit";
  public AppointmentsComponent appointmentsComponent;
  public String kpathLogTag = "Appointments:KPathAppointmentsActivity";


  /**
   * Request fine and coarse location permissions.
   */
  public final void requestLocationsPermission() {
    // Request code 103 is the value permissionsGranted matches to launch navigation, so the two
    // must stay equal; other codes are ignored there.
    requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    }, 103);
  }


  /**
   * A custom method to check from the callback if permissions have been granted
   *
   * @param requestCode The request code received from the caller
   */
  @Override
  public void permissionsGranted(int requestCode) {
    switch (requestCode) {
      case 103: // location permission request
        launchNavigationIntent();
        break;
    }
  }

  /**
   * Launch the Intent once Permissions have been granted
   */
  public final void launchNavigationIntent() {
    // The intent starts only if some installed app can handle it; otherwise nothing happens.
    Intent navIntent = IntentFactory.buildIntentForNavigation(navigationAddress);
    if (IntentSupport.isIntentSupported(getApplicationContext(), navIntent)) {
      startActivity(navIntent);
    }
  }


  public final AppointmentsComponent getAppointmentsComponent() {
    // The first call builds the component graph, sharing one CoreComponent between the core and
    // Qualtrics parts; later calls return the cached instance.
    if (appointmentsComponent == null) {
      final CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
      appointmentsComponent = DaggerAppointmentsComponent.builder()
          .coreComponent(coreComponent)
          .myChartComponent(DaggerMyChartComponent.factory().create())
          .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
          .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
          .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
          .build();
    }
    return appointmentsComponent;
  }

  public final void showReviewRatingCreative(){
    qualtricsProvider.displayQualtricsCreative(InterceptType.REVIEW_RATING,
            new kotlin.Pair<>("QualifyingEvent", "Scheduling"));
  }

  public final void trackScheduleScreen() {
    HashMap<String, String> trackMap = new HashMap<>();
    trackMap.put("funnel_name", "appointments");
    trackMap.put("funnel_step", "Schedule");
    trackMap.put("page_category_primaryCategory", "appointments");
    setAnalyticsScreenName("appointments:schedule", trackMap);
  }

  /** Determine whether the user should return to Upcoming or not */
  public final void handleBackNavigation() {
    // && binds tighter than ||, so the condition reads (extras present and not from dashboard) or
    // isFromGmw. For example, with no extras and isFromGmw false, the method does nothing. A GMW
    // launch always goes to the upcoming list, which also finishes this activity.
    if (IntentExtras.hasNonNullExtras(getIntent()) &&
        !getIntent().getBooleanExtra("kp.intent.extra.navigating.from.dashboard", false)
        || isFromGmw) {
      startUpcomingAppointmentsActivity();
    }
  }

  /**
   * Injection runs first because deviceLog is used immediately after, and the URL and feature are
   * settled before super.onCreate. Health class wins over appointment entitlement. An
   * appointmentType of exactly "MULTI" picks the multiple-appointment URL, and any other value,
   * including the default empty string, picks the single one.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Inject this activity
    getAppointmentsComponent().inject(this);

    isEntitledForAppointment = AppointmentsModule.getInstance(deviceLog).hasEntitledForAppointment(KpSessionManager.getInstance().getGuId());

    String appointmentType = "";

    if (IntentExtras.hasNonNullExtras(getIntent())) {
      isHealthClass = getIntent().getBooleanExtra("kp.intent.is.healthclass", false);
    }
    if (IntentExtras.hasNonNullExtras(getIntent())) {
      isFromGmw = getIntent().getBooleanExtra("IS_FROM_GMW", false);
    }
    if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.is.appointment.type")) {
      appointmentType = getIntent().getStringExtra("kp.intent.is.appointment.type");
    }

    if (isHealthClass) {
      kpathUrl = buildConfiguration.getEnvironmentConfiguration().getKpathScheduleAHealthClassWebViewUrl();
      feature = WebViewFeature.HealthClasses;
    } else if (isEntitledForAppointment) {
      EnvironmentUrls env = buildConfiguration.getEnvironmentConfiguration();
      if ("MULTI".equals(appointmentType)) {
        kpathUrl = env.getKpathScheduleMultipleApptUrl();
      }
      else {
        kpathUrl = env.getKpathScheduleAnAppointmentWebViewUrl();
      }
      feature = WebViewFeature.KPath;
    }
    super.onCreate(savedInstanceState);
    setAppBarElevation();
  }

  @Override
  public String getWebViewUrl() {

    // With keep-alive deprecated, kpathUrl is returned directly. With neither flag set, kpathUrl
    // is also returned, and it is null after onCreate. Every other case returns the keep-alive
    // URL; for example, a health class launch with keep-alive active loads the keep-alive page
    // first, and the scheduling page follows from handlePageFinishedLoading.
    if (isKeepAliveCallDeprecated()) {
      return kpathUrl;
    } else if (!(isHealthClass ||
        isEntitledForAppointment)) {
      return kpathUrl;
    } else if (!isHealthClass && isEntitledForAppointment) {
      return buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl();
    }
    return buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl();

  }

  @Override
  public WebViewFeature getFeature() {
    return feature;
  }

  /**
   * A URL containing "images/selected_portlet.gif" also triggers the switch. Blank URLs and
   * deprecated mode skip it, and any other finished page is ignored here.
   */
  @Override
  public void handlePageFinishedLoading(WebView view, String url) {
    // once the keep-alive page has loaded, sync cookies and load the scheduling page
    if (!isKeepAliveCallDeprecated() && !TextUtils2.isKpBlank(url)
        && (url.contains(buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl())
        || url.contains("images/selected_portlet.gif"))) {
      syncCookies();
      loadUrl(kpathUrl);
    }
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    com.dynatrace.android.callback.Callback.onOptionsItemSelected_enter(item);
    try {
      // Home records the close event and clears web data first. An immunization launch then
      // broadcasts the refresh and finishes, skipping back navigation and the survey. Any other
      // launch navigates back, broadcasts and shows the survey before super runs.
      if (item.getItemId() == android.R.id.home) {
        recordCloseEvent();
        clearWebViewData(webView);
        if (IntentExtras.hasNonNullExtras(getIntent()) && getIntent().getBooleanExtra("kp.intent.is.immunization", false)) {
          broadcastAppointmentRefreshToDashboard();
          finishThisActivity();
          return true;
        }
        handleBackNavigation();
        broadcastAppointmentRefreshToDashboard();
        showReviewRatingCreative();
      }

      return super.onOptionsItemSelected(item);
    } finally {
      com.dynatrace.android.callback.Callback.onOptionsItemSelected_exit();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN
        && keyCode == KeyEvent.KEYCODE_BACK) {
      // Back is always consumed. It walks web history first; otherwise it clears data and calls
      // handleBackNavigation, which only navigates away when its condition holds.
      if (webView != null && webView.canGoBack()) {
        webView.goBack();
      } else {
        clearWebViewData(webView);
        handleBackNavigation();
      }

      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public Drawable getActionBarBackground() {
    return null;
  }

  @Override
  public int getDisplayTheme() {
    return org.kp.m.commons.R.style.KP_Activity_Theme_Refresh;
  }

  @Override
  public void finishThisActivity() {
    // The flag is set when an eVisit path link is tapped, and it makes the caller receive
    // RESULT_OK.
    if(KpSessionManager.getInstance().getIsevisit20RequestfromKpath())
      setResult(Activity.RESULT_OK);
    super.finishThisActivity();
  }

  @Override
  public boolean handleShouldOverrideUrlLoading(WebView view, String url) {
    try {
      // Calendar and maps paths are routed natively and returned early. An eVisit path sets the
      // session flag and then gets base handling, as do all other URLs. A malformed URL is only
      // logged and skips base handling, and true is returned in every case.
      URL tempUrl = new URL(url);
      if (tempUrl.getPath().toLowerCase().contains(nativeCalendarPath) ||
          tempUrl.getPath().toLowerCase().contains(nativeMapsPath)) {
        HashMap<String, String> paramMap = urlHandler.processUrlParameters(url);
        routeToNativeOnUrl(url, paramMap);
        return true;
      } else if (tempUrl.getPath().toLowerCase().contains(nativeEVisitPath)) {
        KpSessionManager.getInstance().setevisit20RequestfromKpath(true);
      }
      super.handleShouldOverrideUrlLoading(view, url);
    } catch (MalformedURLException e) {
      deviceLog.e(kpathLogTag, e.getMessage());
    }
    return true;
  }

  @Override
  public void routeToNativeOnUrl(String url, HashMap<String, String> paramMap) {
    // Nothing happens without appointment or health class entitlement. The full lowercased URL is
    // checked in order for exit, calendar and maps, and any other URL finishes the activity.
    if (isEntitledForAppointment || (AppointmentsModule.getInstance(deviceLog).hasEntitledForHealthClass(KpSessionManager.getInstance().getGuId()))) {
      if (url.toLowerCase().contains("/exittomobilenative")) {
        clearWebViewData(webView);
        startUpcomingAppointmentsActivity();
        broadcastAppointmentRefreshToDashboard();
      }
      //Route to Calendar
      else if (url.toLowerCase().contains("/nativecalendar")) {
        try {
          // The start date is parsed with the EPIC input formatter; a parse failure is logged and
          // no calendar item is created.
          SimpleDateFormat format = DateFormatters.getInputFormatterEPIC();
          appointmentDate = format.parse(paramMap.get(AppointmentKeys.startDateKey));
          createIntentForCalendarItem(appointmentDate, paramMap.get(AppointmentKeys.providerNameKey),
              paramMap.get(AppointmentKeys.locationKey), paramMap.get(AppointmentKeys.descriptionKey));
        } catch (ParseException e) {
          deviceLog.e("Appointments:AppointmentsModule", e.getMessage());
        }
      }
      //Route to Maps
      else if (url.toLowerCase().contains("/nativemaps")) {
        // Maps only act when a location parameter is present. It is stored and permission is
        // requested, and navigation starts after the grant through permissionsGranted.
        if (!StringUtil2.isKpNull(paramMap.get(AppointmentKeys.locationKey))) {
          navigationAddress = paramMap.get(AppointmentKeys.locationKey);
          requestLocationsPermission();
        }
      } else {
        finish();
      }
    }
  }

  public void createIntentForCalendarItem(Date date, String providerName, String location, String description) {
    // Null provider, location or description become empty strings. The event is not all-day and
    // ends 3600000 ms, one hour, after the start, so a 10:00 start ends at 11:00.
    String title = getString(R.string.doctors_appointment, (StringUtil2.isKpNull(providerName) ? "" : providerName));
    String loc = (StringUtil2.isKpNull(location) ? "" : location);
    String note = (StringUtil2.isKpNull(description) ? "" : description);
    boolean allDay = false;
    IntentFactory.createAndStartCalendarInviteIntent(date.getTime(),
        allDay,
        date.getTime() + 3600000L,
        title, loc, note, this);
  }


  @Override
  public void initActionBar() {
    super.initActionBar();
    // The title, state 8704 and close-style home icon are only applied when an action bar exists;
    // screen tracking runs regardless.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.appts_epic_appointment_create_appointment_choose_patient_title);
      setActionBarState(8704);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue);
    }
    trackScheduleScreen();

  }

  public final void recordCloseEvent() {
    // Track when user clicked on close button
    HashMap<String, String> trackMap = new HashMap<>();
    // The tap and event counters are both sent as "1".
    trackMap.put("linkInfo_name", "appointments:close webview");
    trackMap.put("linkInfo_tap", String.valueOf(1));
    trackMap.put("event_apptCloseWebview", String.valueOf(1));
    AnalyticsManager.INSTANCE.recordEvent("appointments:close webview", trackMap);
  }

  public final void startUpcomingAppointmentsActivity() {
    // The NCal flag comes from the session user and isFromGmw is carried into the destination; the
    // other four flags are false. The activity finishes after navigating, so it does not stay
    // behind the list.
    boolean isNcal = sessionManager3.getUser().isNCalUser();
    boolean isFutureAppointmentList = false;
    boolean isAppointmentCardClickListEnabled = false;
    boolean isPrecheckInEnabled = false;
    boolean isFromConfirmation = false;
    NavigationDestination readyToLaunchDestination =
        new NavigationDestination.BillingCommand.LaunchAppointmentsList(isNcal, isFromGmw,
            isFutureAppointmentList, isAppointmentCardClickListEnabled, isPrecheckInEnabled, isFromConfirmation);
    navigator.performNavigation(this, readyToLaunchDestination);
    finish();

  }
}
