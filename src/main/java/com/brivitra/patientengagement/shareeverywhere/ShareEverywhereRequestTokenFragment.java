/*
 * Shows a dialog that asks the user to name a new share token, and reports the choice through a
 * TokenRequestListener. onCreateDialog builds an AlertDialog around a layout that holds the name
 * field, with request and cancel buttons. onStart runs after the dialog is shown. It sets whether
 * the request button is enabled, installs the text watcher and input filter once per dialog,
 * focuses the field and posts the keyboard display. A show listener tints both buttons with the
 * organization's theme color. The listener may be null, in which case the buttons only close the
 * dialog.
 */
package com.brivitra.patientengagement.shareeverywhere;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

public class ShareEverywhereRequestTokenFragment extends DialogFragment {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.wp_share_everywhere_alert_title));
        builder.setMessage(getContext().getString(R.string.wp_share_everywhere_alert_message));
        builder.setView(R.layout.wp_sew2_request_token_alert_fragment);

        builder.setPositiveButton(R.string.wp_share_everywhere_alert_button_request, (dialog, which) -> onRequestButtonClicked(dialog, which));
        builder.setNegativeButton(R.string.wp_share_everywhere_alert_button_cancel, (dialog, which) -> onCancelButtonClicked(dialog, which));

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> onDialogShown(dialog, dialogInterface));
        // Each call creates a fresh dialog and field, so the flag is reset and onStart installs
        // the watcher and filter on the new field.
        editTextSetUp = false;

        return dialog;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the field and buttons can only be found after this
        // call.
        super.onStart();
        Button positiveButton = getPositiveButton();
        final EditText editText = getEditText();
        // Enabled only when the field already holds a non-whitespace character. The watcher added
        // in setUpEditText keeps it in step as the text changes.
        if (positiveButton != null)
            positiveButton.setEnabled(editText != null && !StringUtils2.isNullOrWhiteSpace(editText.getText()));

        // onStart runs again each time the fragment restarts, and this guard stops a second
        // watcher from being added to the same field.
        if (!editTextSetUp) {
            setUpEditText();
            editTextSetUp = true;
        }
        if (editText != null) {
            editText.requestFocus();
            // Posted so the keyboard and announcement run on a later pass of the main loop, after
            // the focus request has been handled.
            editText.post(() -> showKeyboardAndAnnounce(editText));
        }
    }

    /**
     * Covers cancellation such as the back key. The cancel button reports through
     * onCancelButtonClicked instead, because a button click dismisses the dialog rather than
     * cancelling it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        TokenRequestListener listener = this.listener;
        if (listener != null)
            listener.onCancelTokenRequest();
    }

    public static ShareEverywhereRequestTokenFragment newInstance() {
        return new ShareEverywhereRequestTokenFragment();
    }

    /**
     * A listener interface to receive events when the user requests or cancels creating a share token.
     */
    public interface TokenRequestListener {
        /**
         * Called when the user has requested a new share token.
         *
         * @param name the chosen name of the token
         */
        void onConfirmTokenRequest(String name);

        /**
         * Called when the user has cancelled the add token flow.
         */
        void onCancelTokenRequest();
    }

    /**
     * Returns null before onCreateDialog has run, and also while the dialog's content is not yet
     * inflated.
     */
    public final @Nullable EditText getEditText() {
        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null)
            return null;

        return dialog.findViewById(R.id.wp_share_everywhere_alert_edittext);
    }

    public final @Nullable Button getPositiveButton() {
        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null)
            return null;

        return dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }

    public final void setUpEditText() {
        final EditText editText = getEditText();
        if (editText == null)
            return;

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Required method in TextWatcher but not used.
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Required method in TextWatcher but not used.
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. For example, "   " disables the request
                // button, while " a" enables it.
                boolean isTextNotEmpty = !StringUtils2.isNullOrWhiteSpace(s);
                Button positiveButton = getPositiveButton();
                if (positiveButton != null)
                    positiveButton.setEnabled(isTextNotEmpty);
            }
        });

        // setFilters replaces every filter the field already had, so only SpecialCharacterFilter
        // applies.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new SpecialCharacterFilter(getContext());
        editText.setFilters(filters);

        // The theme is only checked for presence; it is not passed on to colorifyDrawable.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null)
            UiHelpers.colorifyDrawable(getContext(), editText.getBackground());
    }

    /**
     * Runs once the dialog is on screen, when getButton can return the buttons.
     */
    private void onDialogShown(AlertDialog dialog, DialogInterface dialogInterface) {
        applyThemeColors(dialog);
    }

    public final void applyThemeColors(AlertDialog dialog) {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            return;
        }

        // Both buttons get the same tint color. Without a theme they keep their default colors.
        int color = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);

        TextView positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(color);
        }

        TextView negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(color);
        }

    }

    private void showKeyboardAndAnnounce(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        // Reads out the prompt text so screen reader users hear what to type.
        editText.announceForAccessibility(getContext().getString(R.string.wp_share_everywhere_alert_message));
    }

    private void onRequestButtonClicked(DialogInterface dialog, int which) {
        // If the field can't be found, the listener receives an empty string. Otherwise it
        // receives the text exactly as typed, untrimmed.
        String text = "";
        EditText editText = getEditText();
        if (editText != null) {
            text = editText.getText().toString();
        }

        // Copied to a local so the null check and the call use the same value.
        TokenRequestListener listener = this.listener;
        if (listener != null) {
            listener.onConfirmTokenRequest(text);
        }
    }

    private void onCancelButtonClicked(DialogInterface dialog, int which) {
        TokenRequestListener listener = this.listener;
        if (listener != null) {
            listener.onCancelTokenRequest();
        }
    }

    private boolean editTextSetUp;

    public void setListener(TokenRequestListener listener) { this.listener = listener; }
    public TokenRequestListener listener;
}
