/*
 * Binds the review-and-book screen: a confirm button, a header include and a confirmation
 * animation include, with texts taken from a LiveData view state in the view model. Setting the
 * view model, or a new LiveData value, sets a dirty bit. executeBindings reads the bits, registers
 * the current LiveData for observation and pushes its texts into the button and both includes.
 * Lifecycle owner, invalidation and pending checks are passed on to the includes, whose own
 * bindings run at the end of each pass.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;

/**
 * Data binding for the review and book screen.
 * Dirty bits: 0x1 view state LiveData, 0x2 header include, 0x4 footer animation include, 0x8 view
 * model, 0x10 full invalidation.
 */
public class ReviewAndBookBinding2 extends ViewDataBinding implements ViewClickListener.ViewClickHandler {
    public final AppCompatButton actionButton;
    public final View divider;
    /**
     * The header include; it receives the back label, the cancel label, the title and a fixed
     * show-cancel flag.
     */
    public final CancelHeaderBinding headerBinding;
    public final Group group;
    public final RecyclerView recyclerView;
    /**
     * The confirmation animation include, fed with the confirmation title.
     */
    public final AppointmentScheduledBinding footerBinding;
    // bound variables
    public ReviewAndBookViewModel mViewModel;
    /**
     * Listener for the confirm button, source id 1.
     */
    public final View.OnClickListener mCallback2;
    public final ConstraintLayout mboundView0;
    /**
     * Set to all bits in the constructor, then narrowed to 0x10 by invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Seven slots: the two includes at 2 and 3 under the root at 0, the button at 1 through its
     * binding tag, and three views found by id at 4 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"include_enterprise_booking_header", "include_appointment_confirmed_animation"},
                new int[]{2, 3},
                new int[]{R.layout.include_enterprise_booking_header, R.layout.include_appointment_confirmed_animation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_and_book_recyclerview, 4);
        sViewsWithIds.put(R.id.confirm_appointment_view, 5);
        sViewsWithIds.put(R.id.review_and_book_group, 6);
    }

    public ReviewAndBookBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ReviewAndBookBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the view state LiveData, 1 the header and 2 the animation;
        // onFieldChange routes by these ids.
        super(bindingComponent, root, 3);
        this.actionButton = (AppCompatButton) bindings[1];
        this.divider = (View) bindings[5];
        this.headerBinding = (CancelHeaderBinding) bindings[2];
        this.group = (Group) bindings[6];
        this.recyclerView = (RecyclerView) bindings[4];
        this.footerBinding = (AppointmentScheduledBinding) bindings[3];
        mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        // Registers the include as a child binding, so its changes go through this binding.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 1);
        // Runs only after every field is assigned, because it invalidates both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x10, which is in every mask used by
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If either include has unbound changes, this binding reports pending work.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x19 mask, so a new view model makes the next pass read its view
            // state and re-register the LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData updates reach onViewStateChanged only while a lifecycle owner is set, and the
        // includes get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; field 0 is only registered with the view state LiveData,
                // in executeBindings.
                return onViewStateChanged((LiveData<EnterpriseBookingReviewAndBookViewState>) object, fieldId);
            case 1 :
                return onHeaderChanged((CancelHeaderBinding) object, fieldId);
            case 2 :
                return onAnimationChanged((AppointmentScheduledBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData<EnterpriseBookingReviewAndBookViewState> ViewState, int fieldId) {
        // Bit 0x1 is in the 0x19 mask, so a new view state value re-sets the button and include
        // texts. Field ids other than BR._all return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in no mask here; the header refreshes itself through executeBindingsOn.
     */
    public final boolean onHeaderChanged(CancelHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in no mask here; the animation include refreshes itself through
     * executeBindingsOn.
     */
    public final boolean onAnimationChanged(AppointmentScheduledBinding Animation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewStateHeaderTitle = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewStateConfirmationTitleLabel = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewStateButtonTitle = null;
        androidx.lifecycle.LiveData<org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState> androidXLifecycleLiveDataEnterpriseBookingReviewAndBookViewState = null;
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState androidXDatabindingViewDataBindingSafeUnboxViewState = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewStateCancelLabel = null;
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel ViewModel = mViewModel;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxViewStateBackAccessLabel = null;

        // Mask 0x19 covers a view state change (0x1), a view model change (0x8) and full
        // invalidation (0x10). For example, a LiveData emission leaves 0x1: 0x1 & 0x19 = 1, so the
        // texts refresh, while 0x1 & 0x10 = 0 leaves the listener and the show-cancel flag alone.
        if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read mViewModel.viewState
                    androidXLifecycleLiveDataEnterpriseBookingReviewAndBookViewState = ViewModel.getViewState();
                }
                // Called on every pass that reads the state, even with null. A null view model or
                // LiveData drops the earlier observer, so the LiveData of a replaced view model no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, androidXLifecycleLiveDataEnterpriseBookingReviewAndBookViewState);

                if (androidXLifecycleLiveDataEnterpriseBookingReviewAndBookViewState != null) {
                    // read mViewModel.viewState.getValue()
                    androidXDatabindingViewDataBindingSafeUnboxViewState = androidXLifecycleLiveDataEnterpriseBookingReviewAndBookViewState.getValue();
                }

                // When the LiveData has no value yet, all five texts stay null and are pushed as
                // null.
                if (androidXDatabindingViewDataBindingSafeUnboxViewState != null) {
                    // read mViewModel.viewState.headerTitle
                    androidXDatabindingViewDataBindingSafeUnboxViewStateHeaderTitle = androidXDatabindingViewDataBindingSafeUnboxViewState.getHeaderTitle();
                    // read mViewModel.viewState.buttonTitle
                    androidXDatabindingViewDataBindingSafeUnboxViewStateButtonTitle = androidXDatabindingViewDataBindingSafeUnboxViewState.getButtonTitle();
                    // read mViewModel.viewState.cancelLabel
                    androidXDatabindingViewDataBindingSafeUnboxViewStateCancelLabel = androidXDatabindingViewDataBindingSafeUnboxViewState.getCancelLabel();
                    // read mViewModel.viewState.confirmationTitleLabel
                    androidXDatabindingViewDataBindingSafeUnboxViewStateConfirmationTitleLabel = androidXDatabindingViewDataBindingSafeUnboxViewState.getConfirmationTitleLabel();
                    // read mViewModel.viewState.backAccessLabel
                    androidXDatabindingViewDataBindingSafeUnboxViewStateBackAccessLabel = androidXDatabindingViewDataBindingSafeUnboxViewState.getBackAccessLabel();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            // This is a constant, so it is set only on full invalidation.
            this.headerBinding.setShowCancel(java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, androidXDatabindingViewDataBindingSafeUnboxViewStateButtonTitle);
            this.headerBinding.setBackAccessLabel(androidXDatabindingViewDataBindingSafeUnboxViewStateBackAccessLabel);
            this.headerBinding.setCancelCta(androidXDatabindingViewDataBindingSafeUnboxViewStateCancelLabel);
            this.headerBinding.setHeaderName(androidXDatabindingViewDataBindingSafeUnboxViewStateHeaderTitle);
            this.footerBinding.setAppointmentScheduled(androidXDatabindingViewDataBindingSafeUnboxViewStateConfirmationTitleLabel);
        }
        // Runs on every pass, so each include flushes its own pending bindings, including the
        // changes pushed by the setters above.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel ViewModel = mViewModel;
        // A click with no view model does nothing; the source id is not checked because this is
        // the only callback.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            ViewModel.onConfirmAppointmentClicked();
        }
    }
}
