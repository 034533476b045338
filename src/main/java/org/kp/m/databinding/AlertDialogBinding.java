/*
 * Holds references to an alert dialog's title text, message text and three buttons. It also has
 * settable fields for a CareGapActionListener, DontWantFluShot content and the dialog the views
 * sit in.
 */
package org.kp.m.databinding;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.DontWantFluShot;
import org.kp.m.dashboard.view.CareGapActionListener;

public abstract class AlertDialogBinding extends ViewDataBinding {
    public final TextView messageText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final TextView titleText;
    public CareGapActionListener alertState;
    public DontWantFluShot aemContent;
    public DialogInterface dialog;

    /**
     * The argument order differs from the field order: primary button, message, secondary button,
     * tertiary button, then title. Passing them in any other order would store the wrong widget
     * under each field.
     */
    public AlertDialogBinding(Object obj, View view, int i, AppCompatButton appCompatButton, TextView textView, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, TextView textView2) {
        super(obj, view, i);
        this.primaryButton = appCompatButton;
        this.messageText = textView;
        this.secondaryButton = appCompatButton2;
        this.tertiaryButton = appCompatButton3;
        this.titleText = textView2;
    }
}
