/*
 * Emergency and urgent care screen. After injection, theme and layout, it wires a 911 button that
 * asks for confirmation before dialing. For a logged-in user it offers a nurse call (plus a TTY
 * button when a TTY number exists), or a facility locator link when no nurse number is found. For
 * a logged-out user it hides that section. It loads a bundled HTML page into a web view and
 * records analytics for screen views and taps. The static click entry points wrap each handler in
 * Dynatrace Callback enter/exit calls.
 */
package org.kp.m.commons.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import java.util.HashMap;
import java.util.Objects;
import java.util.Scanner;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.R;
import org.kp.m.commons.di.DaggerCommonsComponent;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.KpPhoneNumberManager;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.navigation.di.Navigator;

public class MedicalEmergencyActivity extends BaseActivity {

    /**
     * Stays null until onCreate looks it up, and loadCall911Page needs it set.
     */
    public WebView webView = null;
    /**
     * Assigned from outside, for example by MedicalEmergencyNavigatorInjector;
     * navigateToFacilityLocator needs it.
     */
    public Navigator navigator;

    /**
     * Only the positive button dials. The 911 number is looked up at click time for the current
     * session user, and requireNonNull throws if no number is found.
     */
    public class NineOneOneDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                startActivity(IntentFactory.buildIntentForPhoneCall(Objects.requireNonNull(KpPhoneNumberManager.getKpPhoneNumberForType(MedicalEmergencyActivity.this, KpSessionManager.getInstance().getUser(), KpPhoneNumberManager.KpPhoneNumberType.NINE_ONE_ONE))));
            }
        }
    }

    @Override
    public void onCreate(Bundle appInstanceState) {

        // Injection comes before super.onCreate so navigator and other fields are set before the
        // superclass and the click handlers use them.
        DaggerCommonsComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                .build().inject(this);

        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(R.style.KP_Activity_Theme_Refresh);
        super.onCreate(appInstanceState);
        setContentView(R.layout.activity_medical_emergency);
        setAnalyticsScreen();

        final View medicalEmergencyCall = findViewById(R.id.medical_emergency_call);
        final TextView riskMitigationText = findViewById(R.id.riskMitigationSymptoms);

        medicalEmergencyCall.setOnClickListener(view -> onCallNineOneClicked(MedicalEmergencyActivity.this, view));

        final Button callNurseBtn = findViewById(R.id.callNurse);

        // The profile is read once here; the nurse and TTY numbers below are fixed for the life of
        // this screen.
        UserProfile2 profile = KpSessionManager.getInstance().getUser();

        // Logged-out users get no nurse or locator button because the whole risk mitigation
        // container is hidden.
        if (!KpSessionManager.getInstance().isLoggedIn()) {
            findViewById(R.id.risk_mitigation_container).setVisibility(View.GONE);
        } else {
            final String dialANurseTel = KpPhoneNumberManager.getKpPhoneNumberForType(this, profile, KpPhoneNumberManager.KpPhoneNumberType.DIAL_A_NURSE);
            final String dialANurseTtyTel = KpPhoneNumberManager.getKpPhoneNumberForType(this, profile, KpPhoneNumberManager.KpPhoneNumberType.DIAL_A_NURSE_TTY);
            // With no nurse number, the same button is reused as a facility locator link and the
            // explanatory text switches to its region-specific wording.
            if (dialANurseTel == null) {
            callNurseBtn.setText(getResources().getString(R.string.locator_identity));
            riskMitigationText.setText(R.string.emergencyUrgentSymptomsRegionSpecificText);
            callNurseBtn.setTypeface(null, Typeface.BOLD);
            callNurseBtn.setOnClickListener(view -> onFacilityLocatorClicked(MedicalEmergencyActivity.this, view));
            } else {
                callNurseBtn.setText(getResources().getString(R.string.emergencyCallNurse));
                callNurseBtn.setTypeface(null, Typeface.BOLD);
                callNurseBtn.setOnClickListener(view -> onCallNurseClicked(MedicalEmergencyActivity.this, dialANurseTel, view));

                // The TTY button appears only when a TTY number exists; giving both buttons weight
                // 1.0 makes them share the row's spare width equally.
                if(dialANurseTtyTel != null) {
                    Button button = findViewById(R.id.callTTY);
                    button.setVisibility(View.VISIBLE);
                    callNurseBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                    button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                    button.setTypeface(null, Typeface.BOLD);
                    button.setOnClickListener(view -> onCallTtyClicked(MedicalEmergencyActivity.this, dialANurseTtyTel, view));
                }
            }
        }

        // Must be found before loadCall911Page, which writes into it.
        webView = findViewById(R.id.medical_emergency_web_view);

        loadCall911Page();

        // requireNonNull throws if the theme provides no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.emergencyUrgentCareTitle);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onCreate does not run again on restart, so the analytics screen name is set here as
        // well.
        setAnalyticsScreen();
    }

    @Override
    public void onResume() {
        // Read on every resume, before super.onResume; when the intent has no isAfterLogin extra,
        // it defaults to true.
        checkLoginOnCreate = getIntent().getBooleanExtra("isAfterLogin", true);

        super.onResume();
        trackScreenView();
    }

    /**
     * The try/finally makes sure Callback.onClick_exit runs even if the handler throws; the other
     * static click methods follow the same pattern.
     */
    public static void onCallNineOneClicked(MedicalEmergencyActivity activity, View view) {
        Callback.onClick_enter(view);
        try {
            activity.showCallNineOneDialog(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    private void showCallNineOneDialog(View view) {
        // The event is recorded when the dialog opens, so it counts taps even if the user then
        // cancels.
        trackCall911Event();
        DialogUtils.createAlertDialog(this, 0, getString(R.string.message_call), R.string.dialog_call, R.string.dialog_cancel,
                new NineOneOneDialogListener()).show();
    }

    public static void onFacilityLocatorClicked(MedicalEmergencyActivity activity, View view) {
        Callback.onClick_enter(view);
        try {
            activity.openFacilityLocator(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    private void openFacilityLocator(View view) {
        trackFacilityLocatorEvent();
        navigateToFacilityLocator();
    }

    public static void onCallNurseClicked(MedicalEmergencyActivity activity, String dialANurseTel, View view) {
        Callback.onClick_enter(view);
        try {
            activity.dialNurse(dialANurseTel, view);
        } finally {
            Callback.onClick_exit();
        }
    }

    private void dialNurse(String dialANurseTel, View view) {
        // The tap is recorded before the dialer starts; dialTty below records no event.
        trackCallNurseEvent();
        startActivity(IntentFactory.buildIntentForPhoneCall(dialANurseTel));
    }

    public static void onCallTtyClicked(MedicalEmergencyActivity activity, String dialANurseTtyTel, View view) {
        Callback.onClick_enter(view);
        try {
            activity.dialTty(dialANurseTtyTel, view);
        } finally {
            Callback.onClick_exit();
        }
    }

    private void dialTty(String dialANurseTel, View view) {
        startActivity(IntentFactory.buildIntentForPhoneCall(dialANurseTel));
    }

    public final void navigateToFacilityLocator() {
        navigator.performNavigation(this, new NavigationDestination.InsuranceDestination.LaunchLocator(null, true));
    }

    public final void loadCall911Page() {
        // Scanner.nextLine drops line terminators, so the page's lines are joined without newlines
        // before being Base64-encoded with the platform default charset. The result goes to
        // loadData with the base64 encoding.
        StringBuilder call911Buffer = new StringBuilder();

        Scanner s = new Scanner(getResources().openRawResource(R.raw.call_911));
        while (s.hasNextLine()) {
            call911Buffer.append(s.nextLine());
        }
        // Closing the Scanner also closes the raw resource stream it wraps.
        s.close();

        String encodedHTML = Base64.encodeToString(call911Buffer.toString().getBytes(),
                Base64.NO_PADDING);
        webView.loadData(encodedHTML, "text/html", "base64");
    }

    /**
     * Goes straight to AnalyticsManager while the other events use recordAnalyticsEvent.
     */
    public final void trackCallNurseEvent() {
        // Unlike the other tap events, this one sends no linkInfo_category.
        HashMap<String, String> additionalData = new HashMap<>();
        additionalData.put("linkInfo_name", "risk mitigation:call advice nurse");
        additionalData.put("linkInfo_tap", "1");

        AnalyticsManager.INSTANCE.recordEvent("risk mitigation:call advice nurse", additionalData);
    }

    public final void trackCall911Event() {
        HashMap<String, String> additionalData = new HashMap<>();
        additionalData.put("linkInfo_name", "Emergency & Urgent Care:Call 911");
        additionalData.put("linkInfo_category", "Emergency & Urgent Care");
        additionalData.put("linkInfo_tap", "1");

        recordAnalyticsEvent("Emergency & Urgent Care:Call 911", additionalData);
    }

    public final void trackFacilityLocatorEvent() {
        HashMap<String, String> additionalData = new HashMap<>();
        additionalData.put("linkInfo_name", "Emergency & Urgent Care:Facility Locator");
        additionalData.put("linkInfo_category", "Emergency & Urgent Care");
        additionalData.put("linkInfo_tap", "1");

        recordAnalyticsEvent("Emergency & Urgent Care:Facility Locator", additionalData);
    }

    /**
     * Called from onResume, so each return to the screen records a screen view.
     */
    public final void trackScreenView() {
        HashMap<String, String> additionalData = new HashMap<>();
        additionalData.put("page_category_primaryCategory", "standard risk migration");

        AnalyticsManager.INSTANCE.recordScreenView("chat with a doctor entry:risk mitigation", additionalData);
    }

    /**
     * Called from onCreate and onRestart, passing kp_app_suppress_screen_view set to true along
     * with the screen name.
     */
    public final void setAnalyticsScreen() {
        HashMap<String, String> additionalData = new HashMap<>();
        additionalData.put("kp_app_suppress_screen_view", "true");

        setAnalyticsScreenName("Emergency & Urgent Care", additionalData);
    }
}
