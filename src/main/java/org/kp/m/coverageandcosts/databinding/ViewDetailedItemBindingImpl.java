/*
 * Binds one service row in the cost-for-care search. From a SearchItemState it reads the nested
 * FinalResponse, writes the service type and name as text, hands the item to a custom
 * estimated-cost adapter, and builds the action button's content description. The setters set
 * dirty bits and request a rebind, and executeBindings refreshes only what those bits cover. A tap
 * on the action button goes through ViewClickListener to _internalCallbackOnClick, which passes
 * the item's search result to the view model.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.FinalResponse;
import org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;

public class ViewDetailedItemBindingImpl extends ServicesDetailedItemBinding implements ViewClickListener.ClickCallback {

    // Views
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two headings have no binding expressions and are found by id in slots 5 and 6. Slots
        // 0 to 4 hold the container and the bound views, for 7 slots in all.
        sViewsWithIds.put(R.id.your_estimated_cost_heading, 5);
        sViewsWithIds.put(R.id.service_description_heading, 6);
    }

    // Listener Stuff
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    // Property holders
    public long mDirtyFlags;

    public ViewDetailedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ViewDetailedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatButton) bindings[4], (TextView) bindings[5]);
        // invalidateAll at the end replaces -1 with 4, which mask 5 also covers, so the first pass
        // fills every view and attaches the listener.
        this.mDirtyFlags = -1;
        // Clears the markers that mapBindings used to find the bound views.
        this.titleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.containerLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // infoItem, viewModel
        CostForCareServicesViewModel viewModel = this.mViewModel;
        // Both fields are read at click time. Whatever getSearchItem() returns is passed on
        // without a check.
        SearchItemState infoItem = this.mInfoItem;

        boolean booleanViewModelHasValue = viewModel != null;
        boolean booleanInfoItemHasVal = infoItem != null;

        // Combines the two null checks into one flag that is true only when both fields are
        // non-null.
        booleanInfoItemHasVal = booleanInfoItemHasVal ? booleanViewModelHasValue : false;

        if (booleanInfoItemHasVal) {
            viewModel.onViewDetailedItemClicked(infoItem.getSearchItem());
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a bit set by a setter after this point is
            // kept for the next pass.
            this.mDirtyFlags = 0;
        }

        SearchItemState infoItem = this.mInfoItem;
        FinalResponse infoItemSearchItem = null;
        String infoItemSearchItemServiceType = null;
        String btnViewDetailDescription = null;
        String infoItemSearchItemServiceName = null;

        // Mask 5 is bit 1 (setInfoItem) plus bit 4 (invalidateAll). Bit 2 from setViewModel is
        // outside it: flags of 2 give 2 & 5 = 0, so a new view model alone leaves the views
        // unchanged.
        long dirtyFlags_5 = dirtyFlags & 5;
        if (dirtyFlags_5 != 0) {
            {
                if (infoItem != null) {
                    infoItemSearchItem = infoItem.getSearchItem();
                }
            }

            {
                // Each level of the chain is checked for null, so a missing item or search result
                // leaves type and name null, and the views receive null text.
                if (infoItemSearchItem != null) {
                    infoItemSearchItemServiceType = infoItemSearchItem.getServiceType();
                    infoItemSearchItemServiceName = infoItemSearchItem.getServiceName();
                }
            }
            {
                // This runs even when the service name is null, in which case the format call
                // receives null as its argument.
                btnViewDetailDescription = String.format(actionButton.getResources().getString(R.string.view_details_access_label), infoItemSearchItemServiceName);
            }
        }

        // dirtyFlags_1 holds the bit-4 test, so only invalidateAll reattaches the listener. A
        // later setInfoItem gives 1 & 4 = 0 and skips this block.
        long dirtyFlags_1 = dirtyFlags & 4;
        if (dirtyFlags_1 != 0) {
            {
                this.actionButton.setOnClickListener(mCallback);
            }
        }

        if (dirtyFlags_5 != 0) {
            {
                // The adapter receives the whole item, which may be null here.
                CoverageCostBindingAdapters.estimatedCostListValue(this.titleTextView, infoItem);
            }
            {
                TextViewBindingAdapter.setText(this.descriptionTextView, infoItemSearchItemServiceType);
            }
            {
                TextViewBindingAdapter.setText(this.priceTextView, infoItemSearchItemServiceName);
            }
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(btnViewDetailDescription);
            }

        }

    }

    @Override
    public boolean onFieldChange(int idx, Object object, int fieldId) {
        // No observable fields are tracked, so nothing reacts to field changes.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4; mask 5 covers it, so a full invalidation refreshes
            // every bound view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids; a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((SearchItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((CostForCareServicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfoItem(@Nullable SearchItemState infoItem) {
        this.mInfoItem = infoItem;
        synchronized (this) {
            // Bit 1 falls inside mask 5, so the next pass rewrites the texts, the adapter output
            // and the content description.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CostForCareServicesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings reads bit 2; the view model matters only when a click
            // arrives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

}
