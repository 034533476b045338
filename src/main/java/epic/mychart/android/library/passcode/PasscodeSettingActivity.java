/*
 * Lets the user type a passcode twice on a screen built in code, then stores it for the current
 * organization and finishes with RESULT_OK. The click handler drives the steps through firstEntry:
 * the first full-length entry is kept, the second must match it, and a mismatch starts over. For
 * NEW, a matching entry first calls registerDevice, which adds this device with the password from
 * the Intent and saves the returned token before storePasscode runs; any failure there finishes
 * with RESULT_CANCELED. For UPDATE the passcode is stored straight away.
 */
package epic.mychart.android.library.passcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.patientengagement.authentication.login.fragments.EnterPasscodeDialogFragment;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.accountsettings.AddDeviceResponse;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.XmlParser;

/**
 * Sets the sign-in passcode of the current organization (written from its caller, the account
 * settings screen): the passcode (as many digits as the passcode sign-in takes) is typed twice.
 * A new passcode first registers this device with the user's verified password, as passcode
 * sign-in needs the device token the server answers with; an update only stores the new passcode.
 * RESULT_OK when the passcode is stored.
 */
public class PasscodeSettingActivity extends AppCompatActivity {
    public enum PasscodeSettingType {
        NEW,
        UPDATE
    }

    private static final String EXTRA_TYPE = "epic.mychart.android.library.passcode.PasscodeSettingActivity#type";
    private static final String EXTRA_PASSWORD = "epic.mychart.android.library.passcode.PasscodeSettingActivity#password";

    /**
     * Null while waiting for the first entry and holds it while waiting for the confirmation. It
     * is reset to null on a mismatch.
     */
    private String firstEntry;

    public static Intent createIntent(Context context, PasscodeSettingType type, String password) {
        Intent intent = new Intent(context, PasscodeSettingActivity.class);
        intent.putExtra(EXTRA_TYPE, type.name());
        intent.putExtra(EXTRA_PASSWORD, password);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start this screen through createIntent: valueOf throws when the type extra is missing or
        // is not one of the enum names.
        final PasscodeSettingType type = PasscodeSettingType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        setTitle(type == PasscodeSettingType.NEW ? R.string.wp_passcode_new_title : R.string.wp_passcode_update_title);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView prompt = new TextView(this);
        prompt.setText(R.string.wp_passcode_enter_prompt);
        final EditText entry = new EditText(this);
        entry.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter stops input longer than the passcode length, and the click handler ignores
        // shorter input, so only entries of exactly that length move on.
        entry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(EnterPasscodeDialogFragment.PASSCODE_MAX_LENGTH)});
        Button next = new Button(this);
        next.setText(R.string.wp_generic_ok);
        layout.addView(prompt);
        layout.addView(entry);
        layout.addView(next);
        setContentView(layout);

        next.setOnClickListener(v -> {
            String passcode = entry.getText().toString();
            if (passcode.length() != EnterPasscodeDialogFragment.PASSCODE_MAX_LENGTH) {
                return;
            }
            // The field is cleared after every accepted entry so the confirmation is typed from
            // scratch.
            entry.setText("");
            if (firstEntry == null) {
                firstEntry = passcode;
                prompt.setText(R.string.wp_passcode_confirm_prompt);
            } else if (!firstEntry.equals(passcode)) {
                firstEntry = null;
                prompt.setText(R.string.wp_passcode_enter_prompt);
                Toast.makeText(this, R.string.wp_passcode_mismatch_message, Toast.LENGTH_SHORT).show();
            } else if (type == PasscodeSettingType.UPDATE) {
                storePasscode(passcode);
            } else {
                // Only a matching entry for a new passcode reaches the server, and no passcode is
                // stored unless the device is registered.
                registerDevice(passcode);
            }
        });
    }

    private void registerDevice(final String passcode) {
        AccountSettingsHelper.addDevice(SessionUtil.getPatientUsername(), getIntent().getStringExtra(EXTRA_PASSWORD),
                ThisDevice.getDevice(), new AccountSettingsHelper.AddDeviceCallback() {
                    @Override
                    public void onError(ServiceError error) {
                        failed();
                    }

                    @Override
                    public void onResponse(String xml) {
                        // A reply that does not parse, or any status other than
                        // ADD_DEVICE_SUCCEEDED, counts as failure.
                        AddDeviceResponse response = XmlParser.parseResponse(xml, "AddDeviceResponse", AddDeviceResponse.class);
                        if (response != null && response.getStatus() == AddDeviceResponse.Status.ADD_DEVICE_SUCCEEDED) {
                            // The token is saved before the passcode is stored, so passcode
                            // sign-in on this device has the token the server answered with.
                            ThisDevice.setToken(response.getToken());
                            storePasscode(passcode);
                        } else {
                            failed();
                        }
                    }
                });
    }

    private void storePasscode(String passcode) {
        ThisDevice.setPasscodeForCurrentOrg(this, passcode);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Finishes rather than letting the user retry, so both entries are lost and the caller gets
     * RESULT_CANCELED.
     */
    private void failed() {
        Toast.makeText(this, R.string.wp_generic_error, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
