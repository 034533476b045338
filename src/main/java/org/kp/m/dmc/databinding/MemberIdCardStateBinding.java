/*
 * Abstract base for state-driven card layouts: it holds the root, title, message, action button
 * and icon views, plus MemberIdCardResources and MemberIdCardViewModel variables. Subclasses
 * implement setState and setViewModel; in MemberIdCardErrorBinding each setter stores the value,
 * marks a dirty bit and requests a rebind.
 */
package org.kp.m.dmc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources;
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel;

public abstract class MemberIdCardStateBinding extends ViewDataBinding {

    public MemberIdCardResources state;
    public MemberIdCardViewModel viewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final AppCompatImageView iconView;

    /**
     * All five views are final and set here once, in the argument order subclasses must follow.
     */
    public MemberIdCardStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleView, Button actionButton, TextView messageView, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.iconView = iconView;
    }

    /**
     * Each subclass implements this and chooses which dirty bit a change marks.
     */
    public abstract void setState(@Nullable MemberIdCardResources state);

    public abstract void setViewModel(@Nullable MemberIdCardViewModel vm);
}
