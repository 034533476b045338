/*
 * Lets a signed-in user set a new password, either replacing an expired one (new password only) or
 * changing it (old and new). The change type travels in the launching Intent under
 * "PASSWORDCHANGETYPE". onCreate reads it, onFirstLoad uses it to set the title and hide the
 * old-password row, and submitChange uses it to pick which PasswordService call to make. Input is
 * checked locally by validateInputs before any request; PasswordService then answers through the
 * four listener callbacks, which hand off to showResultDialog. The shared flag workflowFinished
 * makes sure onDestroy reports a failure whenever the screen closes without finishWorkflow having
 * run.
 */
package epic.mychart.android.library.accountsettings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.prelogin.PreloginActions;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * An activity to change the current user's password.
 */
public class PasswordChangeActivity extends MyChartActivity implements PasswordService.PasswordChangeListener, PasswordService.PasswordResetListener
{
    /**
     * Progress overlay shown while a request is pending; it is hidden again by every response and
     * error callback.
     */
    private NestedScrollView rootView;
    private View loadingView;

    /**
     * Read once in onCreate and consulted on every submit, so it must be set before onFirstLoad's
     * switch runs.
     */
    private PasswordChangeType changeType;
    /**
     * Set only by finishWorkflow; onDestroy reads it to decide whether a failure still has to be
     * broadcast.
     */
    private boolean workflowFinished;
    private LinearLayout oldPasswordSection;
    private TextView subtitleView;
    private TextView oldPasswordHeader;
    private TextView newPasswordHeader;
    private TextView confirmPasswordHeader;
    private EditText oldPasswordEditText;
    private EditText newPasswordEditText;
    private EditText confirmPasswordEditText;
    private CoreButton submitButton;



    /**
     * Builds the launch Intent. Callers that build their own Intent can use putChangeType so the
     * key matches what onCreate reads.
     */
    public static Intent createIntent(Context context, PasswordChangeType changeType){
        Intent intent = new Intent(context, PasswordChangeActivity.class);
        putChangeType(intent,changeType);
        return intent;
    }

    public static void putChangeType(Intent intent, PasswordChangeType changeType){
        intent.putExtra("PASSWORDCHANGETYPE", changeType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent != null){
            changeType = (PasswordChangeType) intent.getSerializableExtra("PASSWORDCHANGETYPE");
        }

        setContentView(R.layout.wp_act_password_change_activity);

        // The action bar is themed only when the toolbar is shown.
        if (!MyChartManager.shouldHideToolBar()) {
            setupActionBar(SessionManager.getThemeForCurrentOrganization());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // The lookup stops a second inflation from adding duplicate logout items when the menu is
        // rebuilt. The branding flag can turn the logout item off entirely.
        if(menu.findItem(R.id.myc_postloginmenu_logout)==null) {
            if (getResources().getBoolean(R.bool.Branding_Enable_Logout_Button)) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.wp_post_login, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStart(){
        super.onStart();
        // Skips loading when the activity is already closing, for example after finishWorkflow ran
        // during setup.
        if(!isFinishing()) {
            loadContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // If we ended in an error path, finish the workflow in error.
        if (!workflowFinished) {
            finishWorkflow(false, LoginResultCode.GENERIC_ERROR);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        if (menuItem.getItemId() == R.id.myc_postloginmenu_logout) {
            logout();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onContentAvailable() {

    }

    @Override
    public void onContentUnavailable() {

    }

    @Override
    public boolean isDataPresent() {
        return false;
    }

    @Override
    public boolean hasCustomHeader() {
        return true;
    }


    @Override
    public void onFirstLoad(){
        // Binds all views, applies theme colors and per-type labels, and wires the submit paths.
        // Views are looked up here rather than in onCreate, so the fields stay null until this has
        // run.
        loadingView = findViewById(R.id.password_loading);
        rootView = (NestedScrollView) findViewById(R.id.wp_password_change_root_view);

        oldPasswordSection = (LinearLayout) findViewById(R.id.wp_old_password_section);
        subtitleView = (TextView) findViewById(R.id.wp_password_change_password_subtitle);
        oldPasswordHeader = (TextView) findViewById(R.id.wp_old_password_header);
        newPasswordHeader = (TextView) findViewById(R.id.wp_new_password_header);
        confirmPasswordHeader = (TextView) findViewById(R.id.wp_confirm_password_header);
        oldPasswordEditText = (EditText) findViewById(R.id.wp_old_password_edittext);
        newPasswordEditText = (EditText) findViewById(R.id.wp_new_password_edittext);
        confirmPasswordEditText = (EditText) findViewById(R.id.wp_confirm_password_edittext);
        submitButton = (CoreButton) findViewById(R.id.wp_password_change_submit_button);


        // Apply branded colors.
        IPETheme brandedTheme = SessionManager.getThemeForCurrentOrganization();

        if (brandedTheme != null) {
            rootView.setBackgroundColor(brandedTheme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // The expired-password flow sends only the new password, so its old-password row is
        // hidden. An Unknown type matches neither case and keeps the layout's default title.
        switch (changeType) {
            case PasswordExpiryRef:
                setTitle(CustomStrings.getString(this, CustomStrings.StringType.EXPIRED_PASSWORD_TITLE));
                oldPasswordSection.setVisibility(View.GONE);
                break;

            case PasswordReset:
                setTitle(CustomStrings.getString(this, CustomStrings.StringType.PASSWORD_RESET_TITLE));
                break;
        }

        updateHeaderWithPerson(new PatientAccess(SessionUtil.getUser()), SessionUtil.getUser());

        subtitleView.setText(CustomStrings.getString(this, CustomStrings.StringType.PASSWORD_REQUIREMENTS));
        confirmPasswordEditText.setImeActionLabel(getString(R.string.wp_settings_password_change_submit_button), KeyEvent.KEYCODE_ENTER);
        confirmPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A key event other than Enter is left unhandled by returning false. A null event
                // comes from a soft-keyboard action and submits directly.
                if (keyEvent != null && keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)
                {
                    return false;
                }
                // For a hardware Enter, only ACTION_DOWN submits. The matching ACTION_UP is still
                // consumed (returns true), so a single press sends one request, not two.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    submitChange();
                }
                return true;
            }
        });

        confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the warning background that validateInputs sets when the two new
                // passwords differ.
                confirmPasswordEditText.setBackgroundColor(ColorUtil.getColor(PasswordChangeActivity.this, R.color.wp_White));
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button refuses a blank confirmation up front. The keyboard path skips this
                // check, but validateInputs later rejects blanks there as well.
                if (!StringUtils2.isNullOrWhiteSpace(confirmPasswordEditText.getText())) {
                    submitChange();
                } else {
                    Toast.makeText(PasswordChangeActivity.this, getString(R.string.wp_verifypassword_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The idle timer starts only once the form is fully wired.
        IdleTimeoutManager.startTimer();
    }

    private void logout(){
        ViewUtils.logout(this, false, false);
    }

    /**
     * Nothing is sent unless validation passes. With an Unknown change type neither branch runs,
     * so the request and the loading overlay are skipped even after validation succeeds.
     */
    private void submitChange() {
        if(validateInputs()){
            if (changeType == PasswordChangeType.PasswordExpiryRef) {
                loadingView.setVisibility(View.VISIBLE);
                PasswordService.changeExpiredPassword(newPasswordEditText.getText().toString(), this);
            } else if (changeType == PasswordChangeType.PasswordReset) {
                loadingView.setVisibility(View.VISIBLE);
                PasswordService.changePassword(oldPasswordEditText.getText().toString(), newPasswordEditText.getText().toString(), this);
            }
        }


    }

    /**
     * Checks run in a fixed order and the first failure wins, each with its own toast: first new
     * versus confirm mismatch, then blank fields, then (for a change only) old equal to new.
     * Example: old "abc", new "abc", confirm "abc" on the change path passes the mismatch and
     * blank checks and then fails with the "fields same" message.
     */
    private boolean validateInputs(){

        // Comparison is exact and case-sensitive. A mismatch also tints the confirm field with the
        // branded warning color until the next edit clears it.
        if (!newPasswordEditText.getText().toString()
                .equals(confirmPasswordEditText.getText().toString())) {
            Toast.makeText(this, getString(R.string.wp_settings_password_confirm_not_same), Toast.LENGTH_SHORT).show();
            IPETheme theme = SessionManager.getThemeForCurrentOrganization();
            if (theme != null) {
                confirmPasswordEditText.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
            }
            return false;
        } else {
            // The expired flow has no old-password field to check, so only the new and confirm
            // fields must be non-blank.
            if (changeType == PasswordChangeType.PasswordExpiryRef) {
                if ( StringUtils2.isNullOrWhiteSpace(newPasswordEditText.getText().toString())
                        || StringUtils2.isNullOrWhiteSpace(confirmPasswordEditText.getText().toString())) {
                    Toast.makeText(this, getString(R.string.wp_settings_password_fields_blank), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (changeType == PasswordChangeType.PasswordReset) {
                if( StringUtils2.isNullOrWhiteSpace(oldPasswordEditText.getText().toString())
                        || StringUtils2.isNullOrWhiteSpace(newPasswordEditText.getText().toString())
                        || StringUtils2.isNullOrWhiteSpace(confirmPasswordEditText.getText().toString())) {
                        Toast.makeText(this, getString(R.string.wp_settings_password_fields_blank), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    else if (oldPasswordEditText.getText().toString()
                            .equals(newPasswordEditText.getText().toString())) {
                        Toast.makeText(this, getString(R.string.wp_settings_password_fields_same), Toast.LENGTH_SHORT).show();
                        return false;
                    }
            }
        }

        return true;
    }

    /**
     * Handles the server's verdict. Success goes straight to updating stored credentials and never
     * shows the dialog. Every other status gets an error dialog with a status-specific message.
     */
    private void showResultDialog(final PasswordResetResponse resp) {
        // Defaulting the error message to an unknown error in case something breaks
        String resultMsg = getString(R.string.wp_settings_password_error_unknown);

        switch (resp.getStatus()) {
            case PasswordStatusSuccess:
                // The auth tokens are refreshed with the current username and the newly typed
                // password. Both outcomes then close the screen through showToastAndFinish,
                // differing only in the toast text.
                PasswordService.updateAuthTokens(this, SessionUtil.getPatientUsername(), newPasswordEditText.getText().toString(), new PasswordService.AuthTokenUpdateCallback() {
                    @Override
                    public void onSuccess() {
                        showToastAndFinish(getString(R.string.wp_settings_password_change_success_message));
                    }

                    @Override
                    public void onError() {
                        showToastAndFinish(getString(R.string.wp_password_update_issue_updating_auth_tokens));
                    }
                });
                // Returns early so the error dialog below is not built for a success.
                return;
            case PasswordStatusErrorIncorrectOld:
                resultMsg = getString(R.string.wp_settings_password_error_incorrect_old);
                break;
            case PasswordStatusErrorIncorrectLength:
                // The message is filled with the server's limits, e.g. min 8 and max 20 become "8"
                // and "20".
                resultMsg = getString(R.string.wp_settings_password_error_length, String.valueOf(resp.getMinLength()), String.valueOf(resp.getMaxLength()));
                break;
            case PasswordStatusErrorAlphanumeric:
                resultMsg = getString(R.string.wp_settings_password_error_alphanumeric);
                break;
            case PasswordStatusErrorCase:
                resultMsg = getString(R.string.wp_settings_password_error_upperandlowercase);
                break;
            case PasswordStatusErrorSpecialCharacters:
                resultMsg = getString(R.string.wp_settings_password_error_special_character);
                break;
            case PasswordStatusErrorID:
                resultMsg = getString(R.string.wp_settings_password_error_id);
                break;
            case PasswordStatusTooManyAttempts:
                resultMsg = getString(R.string.wp_settings_password_error_too_many_attempts);
                break;
            case PasswordStatusExpired:
                resultMsg = getString(R.string.wp_settings_password_expired);
                break;
            case PasswordStatusErrorReusedTooSoon:
                resultMsg = getString(R.string.wp_settings_password_reused_too_soon);
                break;
        }

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Touching outside the dialog does not dismiss it. The OK button has no listener of its
        // own and simply dismisses.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getString(R.string.wp_settings_password_error_title));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.wp_generic_ok), (DialogInterface.OnClickListener) null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Too many attempts ends the session once the user acknowledges the message,
                // whichever way the dialog is dismissed.
                if (resp.getStatus() == PasswordResetResponse.PasswordStatus.PasswordStatusTooManyAttempts) {
                    logout();
                }
            }
        });
        dialog.setMessage(resultMsg);
        dialog.show();
    }

    /**
     * Only the expired-password flow reports success through finishWorkflow. The change-password
     * flow refreshes the current patient's alerts and closes with a plain finish().
     */
    private void showToastAndFinish(String string){
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
        if(changeType==PasswordChangeType.PasswordExpiryRef) {
            finishWorkflow(true, null);
        } else {
            AlertManager.getInstance().invalidate(this, SessionUtil.getCurrentPatientAccess());
            finish();
        }
    }

    /**
     * Tells waiting parts of the app how the password workflow ended, both through an in-process
     * broadcast with action "passwordChangeFinished" and through the activity result.
     */
    private void finishWorkflow(boolean success, LoginResultCode loginResultCode) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        final Intent loginFinishedIntent;

        // On failure the Intent comes from PreloginActions carrying the login result code; on
        // success a bare Intent is used. Either way the same action and the boolean
        // "passwordChangeWorkflowComplete" are added.
        if (success) {
            loginFinishedIntent = new Intent();
        } else {
            loginFinishedIntent = PreloginActions.buildLoginResultIntent(loginResultCode);
        }

        loginFinishedIntent.setAction("passwordChangeFinished");
        loginFinishedIntent.putExtra("passwordChangeWorkflowComplete", success);

        lbm.sendBroadcast(loginFinishedIntent);

        dismissProgressDialog();

        if(success){
            // Success uses the custom result code 10000 rather than RESULT_OK, so the caller must
            // check for that value.
            setResult(10000, loginFinishedIntent);
        } else {
            setResult(RESULT_CANCELED, loginFinishedIntent);
        }

        // The flag is set before finish() so the later onDestroy does not broadcast a second,
        // failing result.
        workflowFinished = true;
        finish();
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public void onPasswordChangeResponse(PasswordResetResponse passwordResetResponse) {
        // The change and reset callbacks behave the same: hide the progress overlay, then show the
        // result.
        loadingView.setVisibility(View.GONE);
        showResultDialog(passwordResetResponse);
    }

    @Override
    public void onPasswordResetResponse(PasswordResetResponse passwordResetResponse) {
        loadingView.setVisibility(View.GONE);
        showResultDialog(passwordResetResponse);
    }

    @Override
    public void saveCustomState(Bundle bundle) {

    }

    @Override
    public boolean shouldHandleResult(Object retainedState) {
        return false;
    }

    @Override
    public void onPasswordChangeError(ServiceError error) {
        loadingView.setVisibility(View.GONE);
        // Service errors skip the result dialog and go to the shared error handling in the base
        // activity.
        onServiceError(error, true);
    }

    @Override
    public void onPasswordResetError(ServiceError error) {
        loadingView.setVisibility(View.GONE);
        onServiceError(error, true);
    }

    @Override
    public void restoreCustomState(Bundle bundle) {

    }

    /**
     * Numeric codes for the workflow type. There is no constant for 1.
     */
    public enum PasswordChangeType {
        Unknown(0),
        PasswordReset(2),
        PasswordExpiryRef(3);

        private final int _value;

        PasswordChangeType(int value){
            _value = value;
        }

        /**
         * A linear search over the constants that falls back to Unknown when nothing matches, e.g.
         * 3 gives PasswordExpiryRef while 1 or 5 gives Unknown.
         */
        public static PasswordChangeType getEnum(int value){
            for (PasswordChangeType t : values()){
                if (t.getValue() == value){
                    return t;
                }
            }
            return Unknown;
        }

        public int getValue(){
            return _value;
        }
    }
}
