/*
 * Holds references to a sheet layout: a root, an action button, a divider, two guidelines, a title
 * text and a body text. It also has an InfoCopy slot that subclasses fill through setCopyType. The
 * static inflate methods build an instance from the dialog_info_bottom_sheet layout without a
 * parent. The one-argument form supplies the default binding component to the two-argument form.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.view.InfoCopy;

public abstract class InfoBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    /**
     * Null until a subclass's setCopyType assigns it; nothing in this class reads it.
     */
    public InfoCopy mCopyType;

    public InfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , AppCompatButton actionButton
            , View divider
            , Guideline startGuideline
            , Guideline endGuideline
            , TextView titleText
            , TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.divider = divider;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root view is detached and
        // the caller must place it in a container or window itself.
        return (InfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_info_bottom_sheet, null, false, component);
    }

    public abstract void setCopyType(@Nullable InfoCopy CopyType);
}
