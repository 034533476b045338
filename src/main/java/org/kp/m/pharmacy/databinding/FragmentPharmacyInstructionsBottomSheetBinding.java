/*
 * Binds the pharmacy instructions bottom-sheet layout: a confirm button, title, body and footer
 * texts, and start and end guidelines, with one bindable view state. The concrete subclass
 * implements setViewState. The inflate pair builds the binding from
 * fragment_pharmacy_instructions_bottom_sheet, and the short form passes the default binding
 * component.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacyInstructionsViewState;

public abstract class FragmentPharmacyInstructionsBottomSheetBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;

    public final TextView titleText;

    public final TextView bodyText;

    public final TextView footerText;

    /**
     * Guidelines are invisible positioning aids that other views in the layout can constrain
     * against.
     */
    public final Guideline startGuideline;

    public final Guideline endGuideline;

    /**
     * Current view state, null until first assigned.
     */
    public PharmacyInstructionsViewState mViewState;

    /**
     * Fields take the views in argument order, so a caller must keep this order. The two
     * guidelines, or the three TextViews, can be swapped without any compile error.
     */
    public FragmentPharmacyInstructionsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                          AppCompatButton confirmButton, TextView titleText,
                                                          TextView bodyText, TextView footerText,
                                                          Guideline startGuideline, Guideline endGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    public abstract void setViewState(@Nullable PharmacyInstructionsViewState viewState);

    @NonNull
    public static FragmentPharmacyInstructionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPharmacyInstructionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentPharmacyInstructionsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_instructions_bottom_sheet, container, attachToParent, component);
    }
}
