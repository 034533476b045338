/*
 * Shows a member-services error screen with a call button and a description whose phone numbers
 * become tappable links. onCreate clears the base login-check flag before calling super.onCreate,
 * then inflates the layout. It then wires the call button, the action bar title and the
 * description, in that order. The call button dials the assistance number looked up for the
 * current session user. When accessibility is on, in-text link taps are turned off and the phone
 * numbers found in the description are handed to a link dialog instead.
 */
package org.kp.m.login.presentation.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Patterns;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.util.KpPhoneNumberManager;
import org.kp.m.commons.util.SpannableTextUtils;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.login.R;
import org.kp.mdk.log.KaiserDeviceLog;

public class KPWACallMemberServicesActivity extends BaseActivity {

    private static final String TAG = "Login:KPWACallMemberServicesActivity";

    public KaiserDeviceLog logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class runs its
        // own creation steps.
        checkLoginOnCreate = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpwa_call_member_services);
        configureCallButton();
        configureActionBar();
        configureErrorDescription();
    }

    public final void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String customTitle = getString(R.string.error_invalid_information_activity_title);
            actionBar.setTitle(customTitle);
        } else {
            logger.e(TAG, "Null activity action bar encountered");
        }
    }

    public final void configureCallButton() {
        Button callButton = findViewById(R.id.error_action);
        final String phoneNumber = KpPhoneNumberManager.getKpPhoneNumberForType(this, KpSessionManager.getInstance().getUser(), KpPhoneNumberManager.KpPhoneNumberType.CALL_FOR_ASSISTANCE);
        // With no number found, the button gets no click listener, so tapping it does nothing. The
        // missing number is only logged when a logger has been assigned.
        if (null != phoneNumber) {
            callButton.setOnClickListener(v -> startActivity(IntentFactory.buildIntentForPhoneCall(phoneNumber)));
        } else if (logger != null) {
            logger.e(TAG, "Null member services number provided");
        }
    }

    public final void configureErrorDescription() {
        TextView errorDescription = findViewById(R.id.error_description);

        SpannableTextUtils.enableAutoLink(getApplicationContext(), errorDescription, Linkify.PHONE_NUMBERS);

        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            // Clearing the movement method stops taps on the in-text links, which leaves the
            // accessibility dialog as the way to reach the numbers.
            errorDescription.setMovementMethod(null);
            setupAccessibilityPhoneLinks(errorDescription);
        }
    }

    public final void setupAccessibilityPhoneLinks(final TextView textView) {
        List<String> phoneNumberLinks = new ArrayList<>();
        // The matcher scans a fresh copy of the view's plain text. Every match Patterns.PHONE
        // finds becomes one list entry, in order and with duplicates kept, so text with two
        // numbers gives the dialog a two-item list.
        Spannable spannable = new SpannableString(textView.getText().toString());
        Matcher m = Patterns.PHONE.matcher(spannable);
        while (m.find()) {
            phoneNumberLinks.add(m.group());
        }
        AccessibilityLinkUtils.setAccessibilityLinkDialog(this, textView, getSupportFragmentManager(), phoneNumberLinks);
    }
}
