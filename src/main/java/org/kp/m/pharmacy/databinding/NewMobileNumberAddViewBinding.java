/*
 * Exposes the views of a row for adding a new mobile number: header, label, hint and footer texts,
 * the number input with a clear icon, an error icon and error text, and the barriers and
 * guidelines that position them inside an input container. Static inflate builds the binding from
 * a fixed layout, and setItemState and setViewModel feed it the row state and the view model the
 * row works with.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.NewMobileNumberItemState;

public abstract class NewMobileNumberAddViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final ImageView clearImageView;

    /**
     * The barriers and guidelines are layout helpers that are kept as fields only so they can be
     * reached if needed; no code in this class reads them.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final ImageView errorImageView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final EditText mobileNumberEditText;

    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Barrier inputBarrier;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final TextView footerTextView;
    /**
     * Hold whatever was last passed to setItemState and setViewModel, and are null before then.
     */
    public NewMobileNumberItemState itemState;
    public NewMobileNumberViewModel viewModel;

    /**
     * Fourteen views must be passed in header, clear icon, top barrier, error icon, error text,
     * start guideline, edit text, container, label, hint, end guideline, input barrier, bottom
     * barrier, footer order, because each is assigned by position.
     */
    public NewMobileNumberAddViewBinding(Object obj, View view, int i, TextView textView, ImageView imageView, Barrier barrier, ImageView imageView2, TextView textView2, Guideline guideline, EditText editText, ConstraintLayout constraintLayout, TextView textView3, TextView textView4, Guideline guideline2, Barrier barrier2, Barrier barrier3, TextView textView5) {
        super(obj, view, i);
        this.headerTextView = textView;
        this.clearImageView = imageView;
        this.topBarrier = barrier;
        this.errorImageView = imageView2;
        this.errorTextView = textView2;
        this.startGuideline = guideline;
        this.mobileNumberEditText = editText;
        this.inputContainer = constraintLayout;
        this.labelTextView = textView3;
        this.hintTextView = textView4;
        this.endGuideline = guideline2;
        this.inputBarrier = barrier2;
        this.bottomBarrier = barrier3;
        this.footerTextView = textView5;
    }

    @NonNull
    public static NewMobileNumberAddViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewMobileNumberAddViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates item_state_new_mobile_number_add_view; with z true the row is added to
        // viewGroup, otherwise viewGroup only supplies layout parameters.
        return (NewMobileNumberAddViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_new_mobile_number_add_view, viewGroup, z, obj);
    }

    /**
     * Implemented by a subclass that records the state and schedules a rebind; null clears it.
     */
    public abstract void setItemState(@Nullable NewMobileNumberItemState newMobileNumberAddItemState);

    public abstract void setViewModel(@Nullable NewMobileNumberViewModel newMobileNumberViewModel);
}
