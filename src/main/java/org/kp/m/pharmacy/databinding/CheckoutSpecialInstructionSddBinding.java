/*
 * Wraps item_checkout_screen_special_instruction_sdd and is bound to a
 * SpecialInstructionSDDItemState and a CheckoutFlowViewModel. The layout is a ConstraintLayout
 * with title, subtitle, instructions, note, price and footer text, an action text view and a
 * separate View. Unlike the sibling bindings' inflate methods, these take no parent, so the
 * inflated root is never attached and the caller must add it to a container itself.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SpecialInstructionSDDItemState;

public abstract class CheckoutSpecialInstructionSddBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView action;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView instructions;
    public SpecialInstructionSDDItemState itemState;
    @NonNull
    public final TextView note;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    public CheckoutFlowViewModel viewModel;
    /**
     * Filled from the constructor's first View argument after i, not from the root View handed to
     * super, despite sharing the name view.
     */
    @NonNull
    public final View view;

    @NonNull
    public static CheckoutSpecialInstructionSddBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutSpecialInstructionSddBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Because the parent is null and attaching is false, the root's layout params are not
        // resolved against any container before the caller adds it.
        return (CheckoutSpecialInstructionSddBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_checkout_screen_special_instruction_sdd, null, false, obj);
    }

    /**
     * The root View for super comes first, then the field views in a fixed order ending with cl
     * and footer; several are TextViews, so passing them in another order compiles but binds the
     * wrong widgets.
     */
    public CheckoutSpecialInstructionSddBinding(Object obj, View view, int i, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView, TextView textView6, ConstraintLayout constraintLayout, TextView textView7) {
        super(obj, view, i);
        this.view = view2;
        this.title = textView;
        this.subtitle = textView2;
        this.instructions = textView3;
        this.note = textView4;
        this.action = appCompatTextView;
        this.price = textView6;
        this.cl = constraintLayout;
        this.footer = textView7;
    }
}
