/*
 * Prompts for the signed-in patient's password and checks it by running a password login against
 * the current server. On success the activity finishes with RESULT_OK and an intent that carries
 * the password. onCreate reads the optional title and the username, and onFirstLoad builds the
 * views. Each submission hides the form behind a loading view. A failure restores the form and
 * shows an error dialog, and the third failure shows a dialog whose OK or cancel logs the user
 * out.
 */
package epic.mychart.android.library.accountsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.utilities.LoginWebServiceAPI;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Asks the user to re-enter their password and returns it as the result once it has been verified.
 */
public class VerifyPasswordActivity extends TitledMyChartActivity {

    /**
     * Intent extra key written by createIntent and read back in onCreate.
     */
    private static final String extra_title = ".device.VerifyPasswordActivity#title";
    /**
     * Counts failed verifications for this activity instance; handleLoginFailure acts on this
     * count when it reaches three.
     */
    private int failedAttempts = 0;
    private String titleText;
    private String userName;
    private TextView promptView;
    private EditText passwordField;
    private View loadingView;
    private RelativeLayout rootLayout;
    private LinearLayout contentLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.wp_act_verify_password;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void saveCustomState(Bundle savedInstanceState) {

    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {

    }

    @Override
    public void onFirstLoad() {
        // Uses the caller's title when the intent supplied one, and the default title otherwise.
        if (titleText != null) {
            setTitle(titleText);
        } else {
            setTitle(R.string.wp_verifypassword_title);
        }

        LayoutInflater inflater = getLayoutInflater();
        // Inflating with a root attaches the loading layout to verify_root and returns that root,
        // so the container is found through it and then hidden.
        View loadingAnim = inflater.inflate(R.layout.wp_loading_dialog, (ViewGroup) findViewById(R.id.verify_root));
        loadingView = loadingAnim.findViewById(R.id.Loading_Container);
        loadingView.setVisibility(View.GONE);

        rootLayout = ((RelativeLayout)findViewById(R.id.verify_root));
        contentLayout = (LinearLayout)findViewById(R.id.verify_password_content);
        promptView = (TextView) findViewById(R.id.verify_prompt);
        passwordField = (EditText) findViewById(R.id.verify_password);
        passwordField.setHint(String.format(getString(R.string.wp_verifypassword_hint), userName));
        passwordField.setFilters(new InputFilter[]{new SpecialCharacterFilter(VerifyPasswordActivity.this)});

        promptView.setText(R.string.wp_verifypassword_prompt);

        passwordField.setImeActionLabel(
                getString(R.string.wp_settings_password_change_submit_button),
                KeyEvent.KEYCODE_ENTER);
        // Any editor action, not only the submit action, attempts verification and is consumed.
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                tryVerify(v);

                return true;
            }
        });

        IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
        if (currentTheme != null) {
            rootLayout.setBackgroundColor(currentTheme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    @Override
    public boolean shouldHandleResult(Object result) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the activity was started without the title extra.
        titleText = getIntent().getStringExtra(extra_title);
        userName = SessionUtil.getPatientUsername();
    }

    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, VerifyPasswordActivity.class);
        intent.putExtra(extra_title, title);
        return intent;
    }

    public void tryVerify(View view){
        String password = passwordField.getText().toString();
        // An empty password is rejected with a toast, and no request is sent.
        if( password.length() == 0 ){
            String message = getString(R.string.wp_verifypassword_error);
            Toast.makeText(VerifyPasswordActivity.this, message, Toast.LENGTH_SHORT ).show();
        }else {
            // The form stays hidden behind the loading view until a login callback restores it or
            // the activity finishes.
            loadingView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            performLogin(userName, password);
        }
    }

    @Override
    public void onContentAvailable() {

    }

    @Override
    public void onContentUnavailable() {

    }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public boolean isDataPresent() {
        return false;
    }

    private void performLogin(String username, final String password) {
        IAuthenticationComponentAPI.LoginRequest loginRequest = new IAuthenticationComponentAPI.LoginRequest(SessionUtil.getServer(), username, password, IAuthenticationComponentAPI.LoginRequest.AuthType.PASSWORD, false, false);

        CompleteListener loginCompleteListener = new CompleteListener() {
            @Override
            public void onWebServiceComplete(Object response) {
                AuthenticateResponse loginResponse = (AuthenticateResponse) response;

                // Only Success returns the password to the caller; any other status counts as a
                // failed attempt.
                if (loginResponse.getStatus() == AuthenticateResponse.LoginStatus.Success) {
                    Intent changePasswordIntent = AccountSettingsActivity.createPasswordIntent(password);
                    VerifyPasswordActivity.this.setResult(RESULT_OK, changePasswordIntent);
                    VerifyPasswordActivity.this.finish();
                } else {
                    handleLoginFailure(loginResponse.getStatus());
                }
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException webServiceException) {
                // A web-service error is reported as LoginServerError, so it also counts towards
                // the three-attempt limit.
                handleLoginFailure(AuthenticateResponse.LoginStatus.LoginServerError);
            }
        };

        // run() starts the request built by the API, and the listeners above receive its outcome.
        LoginWebServiceAPI.getApi().performLogin(loginRequest, loginCompleteListener, errorListener).run();
    }

    private void handleLoginFailure(AuthenticateResponse.LoginStatus reason) {
        // The pre-increment makes the third failure the trigger. Failures 1 and 2 restore the
        // form, while failure 3 leaves the loading view shown and opens the too-many-attempts
        // dialog.
        if (++failedAttempts == 3) {
            showTooManyAttemptsDialog();
        } else {
            loadingView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            passwordField.setText("");

            // An expired password gets a message that depends on whether password change is
            // allowed; every other status gets the generic message.
            if (reason == AuthenticateResponse.LoginStatus.PasswordExpired) {
                if (AccountSettingsHelper.isPasswordChangeAllowed()) {
                    showErrorDialog(R.string.wp_verifypassword_expired_change, R.string.wp_verifypassword_dialogtitle, false);
                } else {
                    showErrorDialog(R.string.wp_verifypassword_expired_relogin, R.string.wp_verifypassword_dialogtitle, false);
                }
            } else {
                showErrorDialog(R.string.wp_verifypassword_dialogmessage, R.string.wp_verifypassword_dialogtitle, false);
            }
        }
    }

    private void showTooManyAttemptsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Pressing OK and cancelling the dialog both log out.
        builder.setTitle(R.string.wp_verifypassword_dialogtitle)
                .setMessage(getString(R.string.wp_settings_password_error_too_many_attempts))
                .setPositiveButton(R.string.wp_generic_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        logout();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
