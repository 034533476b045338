/*
 * Presents a numeric keypad dialog that collects a passcode of PASSCODE_MAX_LENGTH digits and
 * tries it through the hosting application for a given org. getInstance stores the tint color and
 * org id in the arguments, and bindView reads them while wiring the keys and colors. Each key
 * press in enterNumber appends a digit. Once the entry reaches the maximum length,
 * onPasscodeEntered submits it and maps the returned count to success, lockout or a retry prompt.
 * Callers must register an IPasscodeListener through setOnPasscodeListener before a full passcode
 * is entered, because the success and lockout paths call it directly.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;

public class EnterPasscodeDialogFragment extends DialogFragment {
    private TextView _promptTextView;
    private EditText _passcodeEntry;
    private IPasscodeListener _listener;

    /**
     * This is read on every key press. At the default of 4, the fourth digit triggers a login
     * attempt and further presses are ignored.
     */
    public static int PASSCODE_MAX_LENGTH = 4;
    private static final String TINT_COLOR_KEY = "tintColorKey";
    private static final String ORG_ID_KEY = "orgIdKey";
    /**
     * Keypad ids in digit order, with index i holding digit i. They are used both to attach click
     * handlers and to color the keys.
     */
    private static final int[] BUTTON_IDS = {
            R.id.Passcode_Button0,
            R.id.Passcode_Button1,
            R.id.Passcode_Button2,
            R.id.Passcode_Button3,
            R.id.Passcode_Button4,
            R.id.Passcode_Button5,
            R.id.Passcode_Button6,
            R.id.Passcode_Button7,
            R.id.Passcode_Button8,
            R.id.Passcode_Button9
    };

    private void bindView(View view) {
        RelativeLayout topLayout = view.findViewById(R.id.Passcode_Layout);
        _promptTextView = view.findViewById(R.id.Passcode_Prompt);
        _promptTextView.setText(R.string.wp_login_passcode_prompt);
        _passcodeEntry = view.findViewById(R.id.Passcode_Text);

        ImageButton buttonClear = view.findViewById(R.id.Passcode_Button_Clear);
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearNumber();
            }
        });
        setPasscodeColor(view, getTintColor());
        _promptTextView.setTextColor(getTintColor());
        _passcodeEntry.setTextColor(getTintColor());
        buttonClear.setColorFilter(getTintColor());
        _passcodeEntry.setTextColor(getTintColor());
        // The password variation masks the typed digits in the entry field.
        _passcodeEntry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Every digit key shares enterNumber, which tells the digits apart by view id.
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            topLayout.findViewById(BUTTON_IDS[i]).setOnClickListener((v -> enterNumber(v)));
        }
    }

    private void clearNumber() {
        String currentPasscode = _passcodeEntry.getText().toString();
        // Acts as backspace: drops the last character, and does nothing on an empty entry.
        if (currentPasscode.length() != 0) {
            _passcodeEntry.setText(currentPasscode.substring(0, currentPasscode.length() - 1));
        }
    }

    //Clears the passcode entry after a short delay.
    private void clearPasscode() {
        // Clearing after 300 ms leaves the full entry visible for that long before the field
        // empties.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                _passcodeEntry.setText("");
            }
        }, 300);
    }

    private void enterNumber(View v) {
        // A full entry ignores further digits until it is cleared, so each full passcode yields
        // exactly one attempt.
        if (_passcodeEntry.getText().toString().length() >= PASSCODE_MAX_LENGTH) {
            return;
        }
        String number = "";
        int viewId = v.getId();
        if (viewId == R.id.Passcode_Button0) {
            number = "0";
        } else if (viewId == R.id.Passcode_Button1) {
            number = "1";
        } else if (viewId == R.id.Passcode_Button2) {
            number = "2";
        } else if (viewId == R.id.Passcode_Button3) {
            number = "3";
        } else if (viewId == R.id.Passcode_Button4) {
            number = "4";
        } else if (viewId == R.id.Passcode_Button5) {
            number = "5";
        } else if (viewId == R.id.Passcode_Button6) {
            number = "6";
        } else if (viewId == R.id.Passcode_Button7) {
            number = "7";
        } else if (viewId == R.id.Passcode_Button8) {
            number = "8";
        } else if (viewId == R.id.Passcode_Button9) {
            number = "9";
        }
        // An id outside the ten digit keys leaves number empty, and the append then changes
        // nothing.
        _passcodeEntry.append(number);
        String returnVal = _passcodeEntry.getText().toString();
        // Example: with three digits entered, a fourth press makes the length 4 and submits. The
        // check is equality, so it fires once per fill.
        if (returnVal.length() == PASSCODE_MAX_LENGTH) {
            onPasscodeEntered(returnVal);
        }
    }

    /**
     * @param tintColor - The tint color desired to apply to the numerics and dividers
     * @param orgId     - The current orgId that is logging in
     */
    public static EnterPasscodeDialogFragment getInstance(@ColorInt int tintColor, String orgId) {
        EnterPasscodeDialogFragment fragment = new EnterPasscodeDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TINT_COLOR_KEY, tintColor);
        args.putString(ORG_ID_KEY, orgId);
        fragment.setArguments(args);
        return fragment;
    }

    private String getOrgId() {
        // Relies on the arguments set by getInstance; a fragment built any other way has no
        // arguments here.
        return getArguments().getString(ORG_ID_KEY);
    }

    private @ColorInt
    int getTintColor() {
        // Bundle.getInt returns 0 when the key is absent.
        return getArguments().getInt(TINT_COLOR_KEY);
    }

    private void onPasscodeEntered(String passcode) {
        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        // With no hosting application the attempt cannot be checked, so the dialog just closes.
        if (hostingApplication == null) {
            dismiss();
            return;
        }
        // The return value encodes the outcome: -1 means accepted, 0 means no attempts left, and
        // any positive number is the count of attempts remaining.
        int retryCount = hostingApplication.tryPasscodeLogin(getContext(), passcode, getOrgId());
        if (retryCount == -1) { //Correct Passcode
            // On success, the stored username and token for this org go to the listener before the
            // dialog closes.
            _listener.onPasscodeSuccess(hostingApplication.getDeviceTokenLoginUsername(getOrgId()), hostingApplication.getDeviceLoginToken(getOrgId()));
            dismiss();
        } else if (retryCount == 0) { //Too Many Tries
            // On lockout, dismiss is requested before the listener is told.
            clearPasscode();
            dismiss();
            _listener.onPasscodeOutOfAttempts();
        } else { //Wrong Passcode
            clearPasscode();
            // Example: a return of 2 selects the plural form for the quantity 2 and fills "2" into
            // the message.
            String wrongPasscodeText = getResources().getQuantityString(R.plurals.wp_login_wrong_passcode_attempts, retryCount, String.valueOf(retryCount));
            _promptTextView.setText(wrongPasscodeText);
            // Focusing and announcing the new prompt lets screen reader users hear how many
            // attempts remain.
            _promptTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            _promptTextView.announceForAccessibility(wrongPasscodeText);
        }
    }

    private void setPasscodeColor(View root, int passcodeColor) {
        View passcodeDivider = root.findViewById(R.id.passcode_divider);
        passcodeDivider.setBackgroundColor(passcodeColor);
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            View v = root.findViewById(BUTTON_IDS[i]);
            // Each key found gets the tint as its text color; ids that resolve to other view types
            // are left unchanged.
            if (v instanceof TextView) {
                TextView key = (TextView) v;
                key.setTextColor(passcodeColor);
            } else if (v instanceof Button) {
                Button btnKey = (Button) v;
                btnKey.setTextColor(passcodeColor);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.wp_login_enter_passcode, null);
        bindView(root);

        builder.setView(root)
                .setNegativeButton(R.string.wp_generic_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the dialog, and no listener callback is made for it.
                        getDialog().cancel();
                    }
                });
        return builder.create();
    }

    /**
     * Callbacks for the two final outcomes. A wrong but retryable passcode is handled inside the
     * dialog and is not reported.
     */
    public interface IPasscodeListener {
        void onPasscodeSuccess(String username, String password);

        void onPasscodeOutOfAttempts();
    }

    public void setOnPasscodeListener(IPasscodeListener listener) {
        _listener = listener;
    }
}
