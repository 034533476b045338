package org.kp.m.finddoctor.presentation.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports a phone extension field's text after each edit (the contact information screen's
 * extension fields; written from its caller, EditContactInformationActivity).
 */
public class ExtensionTextWatcher implements TextWatcher {

    public interface ExtensionListener {
        void onExtensionUpdated(String extension);
    }

    public final ExtensionListener listener;

    public ExtensionTextWatcher(ExtensionListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onExtensionUpdated(s.toString());
    }
}
