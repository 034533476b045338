/*
 * Shows a sign-in error screen. The error blurb and optional title come from intent extras. A
 * button opens a prebuilt call-for-assistance dialog. Choosing call in that dialog starts a phone
 * call to the assistance number for the current session user and closes this screen.
 */
package org.kp.m.login.presentation.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.util.KpPhoneNumberManager;
import org.kp.m.domain.TextUtils2;
import org.kp.m.login.R;

public class GenericLoginErrorActivity extends BaseActivity {
    private TextView businessErrorTextView;
    private Button retrieveAssistanceButton;
    private GenericLoginErrorActivity.CallAssistanceListener dialogListener;
    private AlertDialog errorDialog;

    /**
     * One listener serves both dialog buttons: each dismisses the dialog, and only the positive
     * button places the call and finishes; cancel leaves this screen open.
     */
    public class CallAssistanceListener implements DialogInterface.OnClickListener {
        public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();

            if (DialogInterface.BUTTON_POSITIVE == which) {
                // The number is looked up by the CALL_FOR_ASSISTANCE type for the user from the
                // session manager.
                startActivity(IntentFactory.buildIntentForPhoneCall(
                        KpPhoneNumberManager.getKpPhoneNumberForType(GenericLoginErrorActivity.this,
                                KpSessionManager.getInstance().getUser(),
                                KpPhoneNumberManager.KpPhoneNumberType.CALL_FOR_ASSISTANCE)));
                finish();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so the base class's onCreate already sees them; tintEnabled
        // then selects the theme and header.
        checkLoginOnCreate = false;
        tintEnabled = false;
        super.onCreate(savedInstanceState);
        setTheme(tintEnabled ? org.kp.m.core.R.style.RefreshToolbarTheme : org.kp.m.commons.R.style.KPBlueTheme);
        setContentView(R.layout.activity_generic_login_error);

        if (!tintEnabled) {
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, org.kp.m.commons.R.drawable.kp_blue_header_gradient));
        }

        // The intent is expected to carry extras: getExtras returns null when it has none, and
        // reading the strings would then fail.
        Bundle bundle = getIntent().getExtras();
        String genericLoginErrorBlurb = bundle.getString("kp.intent.generic.login.error.blurb");
        String genericLoginBusinessError = bundle.getString("kp.intent.generic.login.business.error");

        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(org.kp.m.widget.R.string.button_call_for_assist);
        alertBuilder.setMessage(getString(org.kp.m.commons.R.string.phone_call_for_assistance_global));
        dialogListener = new GenericLoginErrorActivity.CallAssistanceListener();
        alertBuilder.setPositiveButton(org.kp.m.commons.R.string.dialog_call, dialogListener);
        alertBuilder.setNegativeButton(org.kp.m.commons.R.string.dialog_cancel, dialogListener);
        // The dialog is built once here and shown again on every tap of the assistance button.
        errorDialog = alertBuilder.create();

        retrieveAssistanceButton = (Button) findViewById(R.id.call_assistance_button);
        retrieveAssistanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.show();
            }
        });

        businessErrorTextView = (TextView) findViewById(R.id.business_error_textview);
        businessErrorTextView.setText(genericLoginErrorBlurb);

        // A missing or blank business error falls back to the default problems-signing-in title.
        if (TextUtils2.isNotKpBlank(genericLoginBusinessError)) {
            getSupportActionBar().setTitle(genericLoginBusinessError);
        } else {
            getSupportActionBar().setTitle(R.string.problems_signing_in);
        }

        removeOverflow();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        boolean retValue = super.onCreateOptionsMenu(menu);
        // Runs after the base class fills the menu, removing item 1 from the built menu.
        removeActionItem(1);
        return retValue;
    }
}
