/*
 * Holds the views of the item_setup_autorefill_accessibility_options layout together with the
 * AccessibilityOptionItemState and SetUpAutoRefillViewModel the layout is bound to. Callers get an
 * instance from either inflate overload, and both end in ViewDataBinding.inflateInternal. That
 * call builds the view tree and the concrete binding, whose constructor fills heading, optionOne
 * and optionTwo.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.AccessibilityOptionItemState;

public abstract class AccessibilityOptionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView heading;
    /**
     * This constructor leaves it unset, and this class has no setter for it, so it holds null
     * until something assigns it.
     */
    public AccessibilityOptionItemState itemState;
    @NonNull
    public final AppCompatTextView optionOne;
    @NonNull
    public final AppCompatTextView optionTwo;
    public SetUpAutoRefillViewModel viewModel;

    @NonNull
    public static AccessibilityOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Supplies DataBindingUtil.getDefaultComponent() so callers need not pass a binding
        // component; z decides whether the inflated root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessibilityOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only while this layout's binding is this class; obj is the binding
        // component handed to the new instance.
        return (AccessibilityOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_setup_autorefill_accessibility_options, viewGroup, z, obj);
    }

    /**
     * Arguments are positional: the TextView becomes heading, then the two AppCompatTextViews
     * become optionOne and optionTwo in that order, so swapping them compiles yet binds the wrong
     * views; i goes to ViewDataBinding as its local field count.
     */
    public AccessibilityOptionsBinding(Object obj, View view, int i, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.heading = textView;
        this.optionOne = appCompatTextView;
        this.optionTwo = appCompatTextView2;
    }
}
