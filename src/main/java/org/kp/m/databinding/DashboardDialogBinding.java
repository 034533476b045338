/*
 * Holds the views of a dialog with a message text, an icon and two buttons, plus the dialog,
 * content object and listener it works with. The four view references are fixed once in the
 * constructor. The three state fields have no setters here, so they stay public and mutable for
 * other code to assign.
 */
package org.kp.m.databinding;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.AlreadyReceivedFluShot;
import org.kp.m.dashboard.view.AlreadyReceivedFluShotDialogListener;

public abstract class DashboardDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    public DialogInterface mDialog;
    public AlreadyReceivedFluShot mAemData;
    public AlreadyReceivedFluShotDialogListener mDialogHandler;

    /**
     * The base class receives the binding component, the root view and the count of observed
     * fields; the four views are then stored in final fields that later code must not reassign.
     */
    public DashboardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText, ImageView icon, AppCompatButton firstButton, AppCompatButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.icon = icon;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
