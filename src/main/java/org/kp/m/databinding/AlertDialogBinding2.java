/*
 * Abstract data binding type that holds the views of a dialog-style layout: a title text view, an
 * icon, a positive and a negative button. It also holds three variable fields: a
 * FluShotDialogListener, a ScheduleBooster item and the DialogInterface to act on. No setters or
 * inflate helpers are declared here, so callers assign those public fields directly.
 */
package org.kp.m.databinding;

public abstract class AlertDialogBinding2 extends androidx.databinding.ViewDataBinding {


    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconView;
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    public final androidx.appcompat.widget.AppCompatButton negativeButton;
    // variables
    public org.kp.m.dashboard.view.FluShotDialogListener mViewModel;
    public org.kp.mobile.core.aem.ScheduleBooster mAemItem;
    public android.content.DialogInterface mDialog;

    public AlertDialogBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView iconView
        , androidx.appcompat.widget.AppCompatButton positiveButton
        , androidx.appcompat.widget.AppCompatButton negativeButton
    ) {
        // The views arrive already located, so the constructor only stores them after the base
        // class records the component, root and observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
