/*
 * Abstract binding for a phone number item layout: it keeps final references to its barriers,
 * guidelines, spacers, dividers and text views, and two mutable variables, a PhoneNumberItemState
 * and a ContactInfoViewModel. A concrete subclass implements the two setters that store these and
 * update the views. Instances come from inflate, which inflates R.layout.item_phone_number through
 * the default binding component.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel;
import org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState;

public abstract class PhoneNumberItemBinding extends ViewDataBinding {
    public final Barrier topBarrier;
    public final TextView topSpacer;
    public final View topDivider;
    public final TextView label;
    public final View bottomDivider;
    public final Barrier bottomBarrier;
    public final Guideline startGuideline;
    public final Barrier endBarrier;
    public final Space endSpacer;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final Space valueText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final TextView errorText;
    public final Guideline endGuideline;
    public final Space bottomSpacer;
    /**
     * Both variables are mutable; the abstract setters are the expected way to change them so the
     * subclass can schedule a rebind.
     */
    public PhoneNumberItemState itemState;
    public ContactInfoViewModel viewModel;

    /**
     * Parameters are positional and do not follow the field order: bottomSpacer is second,
     * subtitleText, actionText and errorText come twelfth to fourteenth, and topSpacer is
     * fifteenth, so callers must pass views in exactly this sequence.
     */
    @SuppressWarnings("unchecked")
    public PhoneNumberItemBinding(Object component, View view, int localFieldCount,
                                  Barrier topBarrier, Space bottomSpacer, View topDivider, TextView label,
                                  View bottomDivider, Barrier bottomBarrier, Guideline startGuideline,
                                  Barrier endBarrier, Space endSpacer, Guideline topGuideline,
                                  Guideline bottomGuideline, TextView subtitleText, TextView actionText,
                                  TextView errorText, TextView topSpacer, Guideline endGuideline,
                                  Space valueText) {
        // Only the component, root and observed field count go to the parent; the view references
        // are stored by this constructor alone.
        super(component, view, localFieldCount);
        this.topBarrier = topBarrier;
        this.topSpacer = topSpacer;
        this.topDivider = topDivider;
        this.label = label;
        this.bottomDivider = bottomDivider;
        this.bottomBarrier = bottomBarrier;
        this.startGuideline = startGuideline;
        this.endBarrier = endBarrier;
        this.endSpacer = endSpacer;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.errorText = errorText;
        this.endGuideline = endGuideline;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Nullable; the implementing subclass decides what a missing view model means for the row.
     */
    public abstract void setViewModel(@Nullable ContactInfoViewModel viewModel);

    /**
     * Nullable; the item state is the data the subclass writes into the row's views.
     */
    public abstract void setItemState(@Nullable PhoneNumberItemState itemState);

    @NonNull
    public static PhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers pass only the inflater, parent and
        // attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // inflateInternal inflates the fixed layout into root, attaching it only if attachToRoot
        // is true, and returns the typed binding.
        return ViewDataBinding.<PhoneNumberItemBinding>inflateInternal(inflater, R.layout.item_phone_number, root, attachToRoot, component);
    }

}
