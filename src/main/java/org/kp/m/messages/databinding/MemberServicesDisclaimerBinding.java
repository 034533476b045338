/*
 * Binds a disclaimer header, an image and a text, to a CreateMessageViewModel, using the view
 * references and mViewModel field held by CreateMessageBinding2. setViewModel sets bit 0x2, a
 * whole-object view-state change sets 0x1 and invalidateAll sets 0x4, each under the object lock.
 * executeBindings consumes those bits to re-observe the view-state LiveData and show or hide the
 * image by the MyChart flag. It also passes the disclaimer text and a click action to
 * MessageBindingAdapters. The click action is one reusable ReviewEmergencyAction that forwards to
 * the current view model.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.app.messages.BR;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewState;

public class MemberServicesDisclaimerBinding extends CreateMessageBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings has no id table and no extra views are looked up by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    /**
     * Created on the first rebind that has a view model and reused afterwards.
     */
    public MemberServicesDisclaimerBinding.ReviewEmergencyAction reviewEmergencyAction;

    public MemberServicesDisclaimerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the header image and 2 the header text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MemberServicesDisclaimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.headerImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; 0x4 alone satisfies the 0x7 check, so every view is
            // refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((CreateMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateMessageViewModel viewModel) {
        // The view model is kept in the parent's mViewModel field, which executeBindings reads.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<CreateMessageViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<CreateMessageViewState> ViewState, int fieldId) {
        // Only the whole-object id marks 0x1; a single-property change is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock so notifications during binding start a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewStateEmergencyReviewDisclaimers = null;
        androidx.lifecycle.LiveData<CreateMessageViewState> viewModelViewState = null;
        MemberServicesDisclaimerBinding.ReviewEmergencyAction viewModelOnReviewEmergencyClickListener = null;
        org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel viewModel = this.mViewModel;
        java.lang.Boolean viewStateIsUserMyChartEnabled = null;
        boolean viewStateIsUserMyChartEnabledUnboxed = false;
        CreateMessageViewState viewState = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                viewModelViewState = viewModel.getViewState();

                // reuse the cached click action, bound to the current view model
                viewModelOnReviewEmergencyClickListener = (((reviewEmergencyAction == null) ? (reviewEmergencyAction = new MemberServicesDisclaimerBinding.ReviewEmergencyAction()) : reviewEmergencyAction).setValue(viewModel));
            }
            // Runs on each pass, with or without a view model, so that field 0 follows the current
            // LiveData.
            updateLiveDataRegistration(0, viewModelViewState);


            // A missing view model, LiveData or value leaves both the flag and the disclaimer text
            // null.
            viewState = (viewModelViewState != null) ? viewModelViewState.getValue() : null;
            if (viewState != null) {
                viewStateIsUserMyChartEnabled = viewState.isUserMyChartEnabled();
                viewStateEmergencyReviewDisclaimers = viewState.getEmergencyReviewDisclaimers();
            }

            // safeUnbox turns a null Boolean into false. Example: with no view state yet the flag
            // is null, becomes false, and the header image is passed false.
            viewStateIsUserMyChartEnabledUnboxed = ViewDataBinding.safeUnbox(viewStateIsUserMyChartEnabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.headerImageView, viewStateIsUserMyChartEnabledUnboxed);
            // With no view model the click action is null, so the adapter receives the text
            // without an action.
            org.kp.m.messages.presentation.fragment.MessageBindingAdapters.setMemberServicesMyChartDisclaimer(this.headerTextView, viewStateEmergencyReviewDisclaimers, viewModelOnReviewEmergencyClickListener);
        }
    }

    /**
     * Adapts the view model's review-emergency callback to a Kotlin Function0 so the binding
     * adapter can invoke it.
     */
    public static class ReviewEmergencyAction implements Function0<Unit> {
        public CreateMessageViewModel value;

        public ReviewEmergencyAction setValue(CreateMessageViewModel value) {
            this.value = value;
            // Returns null for a null view model so no action is handed out; otherwise returns
            // this same instance.
            return (value == null) ? null : this;
        }

        @Override
        public Unit invoke() {
            // Forwards to the view model stored by the latest setValue; the Unit result is not
            // used, so null is returned.
            this.value.onReviewEmergencyClickListener();
            return null;
        }
    }
}
