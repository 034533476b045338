/*
 * Lets the user edit the email address and phone number used for notifications, then saves them
 * and returns the saved values or a verification request to the caller. onCreate takes the
 * starting values from a "queryparameters" list in the launch intent, falling back to plain
 * "email" and "phone" extras, and stores them in the email and phone fields. onFirstLoad binds the
 * views, fills them from those fields and wires the save button, whose listener validates input
 * and calls AccountSettingsHelper.updateContactInfo. The update callbacks either finish with a
 * result, show a verification prompt, or re-enable saving after an error. shouldBlockBack compares
 * the edit texts with the stored starting values, so it relies on onFirstLoad having assigned the
 * views.
 */
package epic.mychart.android.library.accountsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.alerts.models.UpdateNotificationPreferencesAlert;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import com.brivitra.patientengagement.core.utilities.EmailValidator;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;

/**
 * The alternative contact update view from notification preferences.
 */
public class NotificationPreferencesActivity extends TitledMyChartActivity {
    /**
     * Starting email from the launch intent; null when no source supplied one. It both prefills
     * the field and serves as the baseline for detecting unsaved changes.
     */
    private String email;
    /**
     * Starting phone number, filled and used the same way as email.
     */
    private String phone;
    private EditText emailEditText;
    private EditText phoneEditText;
    private Button saveButton;

    /**
     * Creates a new intent to launch this activity with.
     * @param updateNotificationAlert Alert holding the email and phone number to show
     */
    public static Intent createIntentFromContact(Context context, UpdateNotificationPreferencesAlert updateNotificationAlert){
        // Only non-blank values become extras, so a blank alert field leaves the extra absent and
        // onCreate reads null. For example, an alert phone of "  " adds no "phone" extra, and the
        // phone field then shows its hint.
        Intent intent = new Intent(context, NotificationPreferencesActivity.class);
        if(!StringUtils2.isNullOrWhiteSpace(updateNotificationAlert.getEmail())){
            intent.putExtra("email", updateNotificationAlert.getEmail());
        }
        if(!StringUtils2.isNullOrWhiteSpace(updateNotificationAlert.getPhoneNumber())){
            intent.putExtra("phone", updateNotificationAlert.getPhoneNumber());
        }
        return intent;
    }
    /**
     * Creates a new intent to launch this activity with.
     * @param email initial email address
     * @param phone initial phone number
     */
    public static Intent createIntentFromEmailPhone(Context context, String email, String phone){
        // Unlike createIntentFromContact, the values are put as given, so null or blank strings
        // reach onCreate unchanged.
        Intent intent = new Intent(context, NotificationPreferencesActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("phone", phone);
        return intent;
    }

    /*
     * No retained data.
     */
    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void saveCustomState(Bundle outState) {

    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every view id looked up in onFirstLoad.
        return R.layout.wp_act_notification_preferences_update;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Names are matched case-insensitively, and a later entry with the same name
            // overwrites an earlier one.
            ArrayList<Parameter> parameters = intent.getParcelableArrayListExtra("queryparameters");
            if (null != parameters) {
                for (Parameter p: parameters) {
                    if ("email".equalsIgnoreCase(p.getName())) {
                        email = p.getValue();
                    }
                    if ("phone".equalsIgnoreCase(p.getName())) {
                        phone = p.getValue();
                    }
                }
            }

            // Fall back to the intent extras if the query parameters did not provide them
            if (TextHelper.isEmpty(email)) {
                // The fallback also applies when a query parameter was present but its value was
                // empty by TextHelper.isEmpty.
                email = intent.getStringExtra("email");
            }
            if (TextHelper.isEmpty(phone)) {
                phone = intent.getStringExtra("phone");
            }
        }
    }

    @Override
    public boolean usesSinglePatientAccess() {
        return true;
    }

    /*
     * No data to load.
     */
    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    /*
     * No data to load.
     */
    @Override
    public boolean isDataPresent() {
        return false;
    }

    /*
     * No data to load; the screen is closed instead.
     */
    public void reloadData() {
        finish();
    }

    /*
     * No data to load.
     */
    @Override
    public void onContentAvailable() {

    }

    /*
     * No data to load.
     */
    @Override
    public void onContentUnavailable() {

    }

    @Override
    public boolean shouldHandleResult(Object result) {
        return false;
    }

    @Override
    public boolean shouldAppendRefusalTitle() {
        return false;
    }

    @Override
    public void onFirstLoad() {
        // Set activity title
        setTitle(getString(R.string.wp_notification_preferences_title));

        View rootView = findViewById(R.id.wp_notification_update_root);
        emailEditText = (EditText) findViewById(R.id.wp_email_edittext);
        phoneEditText = (EditText) findViewById(R.id.wp_phone_edittext);
        saveButton = (Button) findViewById(R.id.wp_notification_savebutton);

        IPETheme pesTheme = SessionManager.getThemeForCurrentOrganization();
        // The branded background is applied only when both the root view and a theme exist;
        // otherwise the layout's own background stays.
        if(rootView != null && pesTheme != null) {
            rootView.setBackgroundColor(pesTheme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        final TextView emailHeader  = (TextView)findViewById(R.id.wp_email_header);
        // The header's spoken description is built each time node info is requested, so it
        // reflects the field's current text. For example, header "Email" with a blank field reads
        // as "Email", a newline, then the empty-field accessibility string.
        emailHeader.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                String emailString = getEmailEditText().getText().toString();
                if (StringUtils2.isNullOrWhiteSpace(emailString)) {
                    emailString = getString(R.string.wp_account_settings_empty_field_accessibility_text);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(emailHeader.getText()).append("\n").append(emailString);
                info.setContentDescription(sb.toString());
            }
        });

        final TextView phoneHeader = (TextView)findViewById(R.id.wp_phone_header);
        // Same pattern as the email header, reading the phone field.
        phoneHeader.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                String phoneString = getPhoneEditText().getText().toString();
                if (StringUtils2.isNullOrWhiteSpace(phoneString)) {
                    phoneString = getString(R.string.wp_account_settings_empty_field_accessibility_text);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(phoneHeader.getText()).append("\n").append(phoneString);
                info.setContentDescription(sb.toString());
            }
        });

        // A hint is shown only when there is no starting value; otherwise the field is prefilled.
        if (TextHelper.isEmpty(email)) {
            emailEditText.setHint(R.string.wp_notificationpreferences_email);
        } else {
            emailEditText.setText(email);
        }
        if (TextHelper.isEmpty(phone)) {
            phoneEditText.setHint(R.string.wp_notificationpreferences_phone);
        } else {
            phoneEditText.setText(phone);
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls are paired through try/finally, so exit still runs on
                // the early return after a validation failure.
                Callback.onClick_enter(v);
                try {
                    // Saving is disabled while an update is in flight so it cannot be submitted
                    // twice. The validation failure, onUpdateFailed and onUpdateError each
                    // re-enable it. On success the button stays disabled because the screen either
                    // finishes or shows the verification prompt.
                    getSaveButton().setEnabled(false);
                    final String updatedEmail = TextHelper.trimToEmpty(getEmailEditText().getText().toString());
                    // An empty email passes, so the user can clear it; only a non-empty address is
                    // checked. The phone is not checked here, and a rejection comes back through
                    // onUpdateFailed(false).
                    if (!TextHelper.isEmpty(updatedEmail) && !EmailValidator.isValidEmail(updatedEmail)) {
                        DialogHelper.showAlert(NotificationPreferencesActivity.this, getString(R.string.wp_generic_alert_title), getString(R.string.wp_notificationpreferences_alert_validemail));
                        getSaveButton().setEnabled(true);
                        return;
                    }

                    final String updatedPhone = TextHelper.trimToEmpty(getPhoneEditText().getText().toString());

                    AccountSettingsHelper.updateContactInfo(updatedEmail, updatedPhone, new AccountSettingsHelper.ContactUpdateListener() {
                        @Override
                        public void onContactInfoUpdated(boolean preferredEmailChanged, boolean preferredMobileNumberChanged, boolean skipVerification) {
                            // This runs on every successful update before any result or dialog,
                            // whichever branch follows.
                            AlertManager.getInstance().invalidate(NotificationPreferencesActivity.this, SessionUtil.getPatientAccess(0));

                            // One result intent is shared by both branches and by the dialog's
                            // Verify listener. In the verification branch it carries a launch flag
                            // rather than the values, unless no preferred contact changed.
                            final Intent returnIntent = new Intent();

                            // Now Ask if want to verified now
                            if (BaseFeatureType.CONTACT_VERIFICATION.isServerSupported() && !skipVerification) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(NotificationPreferencesActivity.this);
                                String message = null;
                                // The flag chosen follows what changed. Both changed sets
                                // "launch_contact_verification"; only email sets
                                // "launch_email_verification"; only mobile sets
                                // "launch_mobile_verification".
                                if (preferredEmailChanged && preferredMobileNumberChanged) {
                                    message = getString(R.string.wp_contact_verification_popup_both);
                                    returnIntent.putExtra("launch_contact_verification", true);
                                } else if (preferredEmailChanged) {
                                    message = getString(R.string.wp_contact_verification_popup_email);
                                    returnIntent.putExtra("launch_email_verification", true);
                                } else if (preferredMobileNumberChanged) {
                                    message = getString(R.string.wp_contact_verification_popup_mobile);
                                    returnIntent.putExtra("launch_mobile_verification", true);
                                }
                                // No preferred contact changed, so no prompt is needed and the
                                // result matches the non-verification path: RESULT_OK with the
                                // trimmed email and phone.
                                if (TextHelper.isEmpty(message)) {
                                    returnIntent.putExtra("email", updatedEmail);
                                    returnIntent.putExtra("phone", updatedPhone);

                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                } else {
                                    builder.setMessage(message)
                                            .setPositiveButton(getString(R.string.wp_contact_verification_verify_button), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int i) {
                                                    dialog.dismiss();
                                                    WebSessionManager.getSessionPatientContext();
                                                    // Verify returns RESULT_OK carrying only the launch
                                                    // flag set above. The caller decides from that flag
                                                    // which verification to start.
                                                    setResult(RESULT_OK, returnIntent);
                                                    NotificationPreferencesActivity.this.finish();
                                                }
                                            })
                                            .setNegativeButton(getString(R.string.wp_contact_verification_later_button), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int i) {
                                                    dialog.dismiss();
                                                    // Later finishes without calling setResult, so the
                                                    // caller gets the Android default RESULT_CANCELED
                                                    // even though the update was saved.
                                                    NotificationPreferencesActivity.this.finish();
                                                }
                                            })
                                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {
                                                    // Same as the later button: the update is saved, so close the screen.
                                                    NotificationPreferencesActivity.this.finish();
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            } else {
                                // This path is taken when the server lacks contact verification or
                                // the update asked to skip it. The caller receives the trimmed
                                // values that were sent.
                                returnIntent.putExtra("email", updatedEmail);
                                returnIntent.putExtra("phone", updatedPhone);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                        }

                        @Override
                        public void onUpdateFailed(boolean serviceError) {
                            // A service error shows the generic save failure. Any other failure is
                            // reported to the user as an invalid phone number.
                            if (serviceError) {
                                DialogHelper.showMessage(NotificationPreferencesActivity.this, R.string.wp_notificationpreferences_failed_to_save);
                            } else {
                                DialogHelper.showAlert(NotificationPreferencesActivity.this, getString(R.string.wp_generic_alert_title), getString(R.string.wp_notificationpreferences_alert_validphone));
                            }
                            getSaveButton().setEnabled(true);
                        }

                        @Override
                        public void onUpdateError(ServiceError error) {
                            DialogHelper.showMessage(NotificationPreferencesActivity.this, R.string.wp_notificationpreferences_failed_to_save);
                            getSaveButton().setEnabled(true);
                        }
                    });
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    @Override
    public void onCancelHook() {

    }

    @Override
    public boolean shouldBlockBack() {
        // Raw field text is compared, untrimmed, against the starting values, while saving trims.
        // A trailing space therefore counts as a change here.
        final String updatedEmail = emailEditText.getText().toString();
        final String updatedPhone = phoneEditText.getText().toString();

        boolean isEmailSame = email == null ? updatedEmail.isEmpty() : TextHelper.equalsIgnoreCaseNullSafe(email, updatedEmail);
        boolean isPhoneSame = phone == null ? updatedPhone.isEmpty() : TextHelper.equalsIgnoreCaseNullSafe(phone, updatedPhone);

        if (isEmailSame && isPhoneSame) {
            // There are no changes. No need for dialog.
            return false;
        }
        // Returning true stops the back action while the confirm dialog asks whether to save or
        // discard the edits.
        showConfirmDialog(
                R.string.wp_personalize_unsaved_updates_message,
                R.string.wp_activity_preferences_alert_title_unsaved_changes,
                R.string.wp_personalize_unsaved_updates_save_button,
                R.string.wp_personalize_unsaved_updates_discard_button
        );
        return true;
    }

    @Override
    public void onNegativeDismissed() {
        // Clicking the save button in code reruns the whole save path, including email validation,
        // disabling the button and the update callbacks.
        getSaveButton().callOnClick();
    }

    /**
     * These accessors let the anonymous listeners and delegates reach the views assigned in
     * onFirstLoad.
     */
    private EditText getEmailEditText() {
        return emailEditText;
    }

    private EditText getPhoneEditText() {
        return phoneEditText;
    }

    private Button getSaveButton() {
        return saveButton;
    }

}
