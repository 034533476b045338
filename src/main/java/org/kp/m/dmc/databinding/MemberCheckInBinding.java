/*
 * Abstract binding for the member check-in screen. It holds the app bar and toolbar, a nested
 * binding for the check-in error layout, the root ConstraintLayout, four TextViews, a QR-code
 * ImageView and the current view model. Subclasses build it from mapped views and supply
 * setViewModel, and getViewModel returns what was last set.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MemberCheckInBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * A nested binding rather than a view; its getRoot() is the view that is shown or hidden.
     */
    @NonNull
    public final org.kp.m.dmc.databinding.CheckinUnavailableBinding checkInErrorInclude;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView instructionsText;
    @NonNull
    public final android.widget.TextView mrnText;
    @NonNull
    public final android.widget.TextView memberNameText;
    @NonNull
    public final android.widget.TextView mrnLabelText;
    @NonNull
    public final android.widget.ImageView qrCodeImage;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    public org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel mViewModel;

    /**
     * The order of the views must match the subclass's super call, because each argument is cast
     * from a fixed slot of the mapped array.
     */
    public MemberCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , org.kp.m.dmc.databinding.CheckinUnavailableBinding checkInErrorInclude
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView instructionsText
        , android.widget.TextView mrnText
        , android.widget.TextView memberNameText
        , android.widget.TextView mrnLabelText
        , android.widget.ImageView qrCodeImage
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.checkInErrorInclude = checkInErrorInclude;
        this.rootLayout = rootLayout;
        this.instructionsText = instructionsText;
        this.mrnText = mrnText;
        this.memberNameText = memberNameText;
        this.mrnLabelText = mrnLabelText;
        this.qrCodeImage = qrCodeImage;
        this.toolbar = toolbar;
    }

    /**
     * Implementations must store the value in mViewModel so getViewModel returns it.
     */
    public abstract void setViewModel(@Nullable org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel ViewModel);

    @Nullable
    public org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }
}
