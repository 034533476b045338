/*
 * Declares the binding for the pending-claim details bottom sheet. It holds thirteen views from
 * fragment_bottom_sheet_pending_claim_details and a bindable PendingClaimInfoViewModel. The
 * inflate helpers build an instance from that layout. Because the class is abstract, a concrete
 * subclass must supply the views through the constructor and implement setViewModel.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimInfoViewModel;

public abstract class FragmentBottomSheetPendingClaimDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final TextView firstValueTextView;
    @NonNull
    public final TextView secondValueTextView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView firstLabelTextView;
    @NonNull
    public final TextView secondLabelTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    @Bindable
    public PendingClaimInfoViewModel mViewModel;

    public FragmentBottomSheetPendingClaimDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTextView, TextView subtitleTextView, NestedScrollView scrollView, ImageView closeImageView, TextView firstValueTextView, TextView secondValueTextView, ConstraintLayout contentLayout, TextView firstLabelTextView, TextView secondLabelTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.scrollView = scrollView;
        this.closeImageView = closeImageView;
        this.firstValueTextView = firstValueTextView;
        this.secondValueTextView = secondValueTextView;
        this.contentLayout = contentLayout;
        this.firstLabelTextView = firstLabelTextView;
        this.secondLabelTextView = secondLabelTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

    @NonNull
    public static FragmentBottomSheetPendingClaimDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSheetPendingClaimDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding mapped to it. The cast
        // throws ClassCastException if that layout maps to another binding class.
        return (FragmentBottomSheetPendingClaimDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_pending_claim_details, root, attachToRoot, component);
    }

    /**
     * The annotation allows null, so callers may clear the model this way.
     */
    public abstract void setViewModel(@Nullable PendingClaimInfoViewModel viewModel);
}
