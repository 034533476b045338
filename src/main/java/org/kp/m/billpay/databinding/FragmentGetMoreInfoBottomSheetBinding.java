/*
 * Declares the view fields and inflation entry points for the get-more-info bottom sheet layout,
 * and leaves the binding logic and the setViewModel body to a concrete subclass. inflate resolves
 * R.layout.fragment_get_more_info_bottom_sheet through ViewDataBinding.inflateInternal and casts
 * the result to this type. The constructor only stores the views that the subclass takes out of
 * the layout.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel;

public abstract class FragmentGetMoreInfoBottomSheetBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton doneButton;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    /**
     * Bindings of included layouts, exposed so the host can reach their views and variables
     * directly.
     */
    public final PaymentHistoryHeaderBinding2 titleBinding;
    public final MedicalPaymentBinding headerBinding;
    public final NestedScrollView scrollView;
    public final View divider;
    public final ConstraintLayout rootContainer;
    public final TextView titleTextView;

    public GetMoreInfoViewModel paymentHistoryViewModel;

    @NonNull
    public static FragmentGetMoreInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so this overload applies no custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGetMoreInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only while the binding class registered for this layout is a subtype
        // of this one; otherwise it throws ClassCastException.
        return (FragmentGetMoreInfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_get_more_info_bottom_sheet, root, attachToRoot, component);
    }

    public FragmentGetMoreInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MedicalPaymentBinding headerBinding, PaymentHistoryHeaderBinding2 titleBinding, AppCompatButton doneButton, androidx.constraintlayout.widget.Guideline topGuideline, View divider, androidx.constraintlayout.widget.ConstraintLayout rootContainer, androidx.core.widget.NestedScrollView scrollView, androidx.constraintlayout.widget.Guideline bottomGuideline, TextView titleTextView) {
        // _localFieldCount sizes the table of observed fields that the base class keeps for the
        // subclass's LiveData or observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.headerBinding = headerBinding;
        this.divider = divider;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleBinding = titleBinding;
        this.scrollView = scrollView;
        this.rootContainer = rootContainer;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable GetMoreInfoViewModel InfoViewModel);
}
