/*
 * Holds direct references to a message text view, a primary and a secondary button and an icon
 * view inside a bound layout, so callers can reach those views without looking them up by id.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView messageTextView;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatImageView iconImageView;

    /**
     * Passes the owning component, root view and local field count on to ViewDataBinding, then
     * stores each child view; callers must supply the views in message, primary, secondary, icon
     * order.
     */
    public ButtonRowBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.messageTextView = appCompatTextView;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.iconImageView = appCompatImageView;
    }
}
