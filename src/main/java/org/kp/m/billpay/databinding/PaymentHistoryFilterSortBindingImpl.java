/*
 * Shows which sort and filter are applied to the medical payment history and lets the user clear
 * each one. The view model's view-state LiveData is registered in executeBindings as observed
 * field 0. Its changes arrive in onFieldChange, which hands them to onViewStateChanged to set bit
 * 1. Bits 1, 2 (new view model) and 4 (invalidateAll) each trigger a pass that reads the current
 * MedicalPaymentHistoryViewState and shows or hides the sort views and the filter views. Bit 4
 * also attaches the two listeners: the left icon clears the sort and the right icon clears the
 * filter.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewState;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryBindingAdapters;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;

public class PaymentHistoryFilterSortBindingImpl extends PaymentHistoryBaseBinding implements ClickCallback.ClickHandler {
    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // View IDs
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public PaymentHistoryFilterSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 10 views; slots 7, 8 and 9 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PaymentHistoryFilterSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass that one observable field is tracked, the view state
        // registered at index 0 in executeBindings. Slot order differs from the parameter order:
        // slot 7 is passed first, as the Guideline.
        super(bindingComponent, root, 1, (Guideline) bindings[7], (View) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[8], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.amountTextView.setTag((Object) null);
        this.dateTextView.setTag((Object) null);
        this.statusTextView.setTag((Object) null);
        this.descriptionTextView.setTag((Object) null);
        this.leftIconImageView.setTag((Object) null);
        this.rightIconImageView.setTag((Object) null);
        this.setRootTag(root);
        // Both callbacks exist before invalidateAll so the first pass can attach them.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Each case reads the viewModel field afresh and does nothing when it is null.
        boolean defaultHasViewModel = false;
        boolean hasViewModel;
        switch (sourceId) {
            // Id 1 is the one given to mCallback1, which sits on leftIconImageView, so the left
            // icon clears the sort.
            case 1:
                MedicalPaymentHistoryViewModel sortViewModel = this.viewModel;
                hasViewModel = defaultHasViewModel;
                if (sortViewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    sortViewModel.removeSortCriteria();
                }
                break;
            // Id 2 belongs to mCallback2 on rightIconImageView, which clears the filter. Any other
            // id matches no case and does nothing.
            case 2:
                MedicalPaymentHistoryViewModel filterViewModel = this.viewModel;
                hasViewModel = defaultHasViewModel;
                if (filterViewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    filterViewModel.removeFilterCriteria();
                }
        }

    }

    /**
     * Only a change reported with the catch-all field id marks bit 1. Any other field id returns
     * false and causes no rebind.
     */
    public final boolean onViewStateChanged(LiveData viewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MedicalPaymentHistoryViewModel viewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so a view-state change, a new view model or invalidateAll
        // each rebuild labels and visibility. For example, flags of 2 give 7 & 2 = 2, and the pass
        // runs.
        long viewStateDirty = dirtyFlags & 7L;
        boolean filterApplied = false;
        TextResource filterLabel = null;
        boolean sortApplied;
        TextResource sortLabel;
        if (viewStateDirty != 0L) {
            LiveData viewState;
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            } else {
                viewState = null;
            }

            // Registering on every dirty pass moves the observation to the current model's
            // LiveData. Passing null when no model is set drops the earlier observation.
            this.updateLiveDataRegistration(0, viewState);
            MedicalPaymentHistoryViewState state;
            if (viewState != null) {
                state = (MedicalPaymentHistoryViewState) viewState.getValue();
            } else {
                state = null;
            }

            // A missing state leaves both flags false and both labels null, so every sort and
            // filter view is hidden.
            if (state != null) {
                sortLabel = state.getSelectedSortCriteriaLabel();
                filterLabel = state.getSelectedFilterCriteriaLabel();
                filterApplied = state.isFilterApplied();
                sortApplied = state.isSortApplied();
            } else {
                sortApplied = false;
                sortLabel = null;
            }
        } else {
            sortApplied = false;
            sortLabel = null;
        }

        // The amount text, date text and right icon follow filterApplied, and the status text,
        // description text and left icon follow sortApplied. The date and description texts also
        // receive their labels and are passed with the same flag to
        // PaymentHistoryBindingAdapters.requestLayoutChange.
        if (viewStateDirty != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.amountTextView, filterApplied);
            TextResourceBindingsKt.setTextResource(this.dateTextView, filterLabel);
            ViewBindingsKt.setVisibleOrGone(this.dateTextView, filterApplied);
            PaymentHistoryBindingAdapters.requestLayoutChange(this.dateTextView, filterApplied);
            ViewBindingsKt.setVisibleOrGone(this.statusTextView, sortApplied);
            TextResourceBindingsKt.setTextResource(this.descriptionTextView, sortLabel);
            ViewBindingsKt.setVisibleOrGone(this.descriptionTextView, sortApplied);
            PaymentHistoryBindingAdapters.requestLayoutChange(this.descriptionTextView, sortApplied);
            ViewBindingsKt.setVisibleOrGone(this.leftIconImageView, sortApplied);
            ViewBindingsKt.setVisibleOrGone(this.rightIconImageView, filterApplied);
        }

        // Only invalidateAll sets bit 4, so the listeners are attached per full invalidation, not
        // on each state change.
        if ((dirtyFlags & 4L) != 0L) {
            this.leftIconImageView.setOnClickListener(this.mCallback1);
            this.rightIconImageView.setOnClickListener(this.mCallback2);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 alone is enough, because 7 & 4 is non-zero and the view state is reread.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view state, is observed; a change reported for any other id is
        // ignored.
        return localFieldId != 0 ? false : this.onViewStateChanged((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.viewModel == variableId) {
            this.setViewModel((MedicalPaymentHistoryViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable MedicalPaymentHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch and register the new model's view state.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_end_guide_line, 7);
        sViewsWithIds.put(R.id.selected_sort_by_container, 8);
        sViewsWithIds.put(R.id.selected_date_range_container, 9);
    }
}
