/*
 * Binds a bottom sheet that shows one search item's cost details to a
 * PopularSearchesDetailedViewModel. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings then reads viewModel.viewState, observes that LiveData as local field 0, and
 * pushes the search item's values into the text views through CoverageCostBindingAdapters. When
 * the observed LiveData changes, onFieldChange sets the viewState bit so the next pass reads it
 * again. The one click listener made in the constructor sends action button taps to the view
 * model's onCloseClicked.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;

public class CostEstimationBinding extends SearchItemDetailedBottomSheetBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Maps view ids that carry no binding expressions to fixed slots 9–13 of the 14-slot bindings
     * array, so the constructor can cast them by index.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.bottom_sheet_fragment, 9);
        viewIndexMap.put(R.id.info_card, 10);
        viewIndexMap.put(R.id.item_icon_imageview, 11);
        viewIndexMap.put(R.id.your_estimated_cost_heading, 12);
        viewIndexMap.put(R.id.service_description_heading, 13);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;

    // Dirty flags: 0x1 viewModel.viewState, 0x4 viewModel, 0x8 initial binding
    public long mDirtyFlags = -1;

    public CostEstimationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root hierarchy and fills a 14-entry array: the tagged views land
        // in slots 0–8 and the id-mapped views in slots 9–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIndexMap));
    }
    public CostEstimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only field 0, the viewState LiveData, is
        // tracked.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been placed in the bindings array.
        this.actionButton.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.badgeTextView.setTag(null);
        this.detailTextView.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.footerTextView.setTag(null);
        this.statusTextView.setTag(null);
        this.noteTextView.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ViewClickListener(this, 1);
        // Sets the initial-binding bit so the first executeBindings attaches the click listener
        // and marks the accessibility header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because both masks used in
                // executeBindings (0xd and 0xc) contain 0x8, so every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids fall through to false, which tells the caller that the variable does not
            // belong to this layout.
            if (BindingVariables.infoItem == variableId) {
                setInfoItem((org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewState) variable);
            }
            else if (BindingVariables.viewModel == variableId) {
                setViewModel((org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewModel ViewModel) {
        this.mSearchItemViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xc, so a new view model causes viewState and the
            // cost-estimation callback to be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    /**
     * Only stores the item. No dirty flag is set and executeBindings does not read mSearchActionsViewModel, so
     * no rebind follows.
     */
    public void setInfoItem(@Nullable org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewState InfoItem) {
        this.mSearchActionsViewModel = InfoItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, by updateLiveDataRegistration in executeBindings; any
        // other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<Object> ViewState, int fieldId) {
        // Only the _all field id marks the binding dirty; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<?> viewStateViewState = null;
        java.lang.String infoItemServiceName = null;
        org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewModel searchItemViewModel = mSearchItemViewModel;
        org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewState searchActionsViewModelInfoItemServiceDescription = null;
        org.kp.m.coverageandcosts.view.SearchItem infoItemInfoItemGetSearchItem = null;
        java.lang.String infoItemServiceType = null;
        kotlin.jvm.functions.Function0 viewModelOnCostEstimationButtonClick = null;

        // 0xd is viewState (0x1), viewModel (0x4) and initial (0x8). For example, a LiveData
        // change sets only 0x1: it passes this mask but not 0xc, so the button callback is not
        // read again.
        if ((dirtyFlags & 0xdL) != 0) {
            if (searchItemViewModel != null) {
                // read viewModel.viewState
                viewStateViewState = searchItemViewModel.getViewState();
            }
            // When viewModel or its viewState is null, registering null stops observing any
            // LiveData held earlier in slot 0.
            updateLiveDataRegistration(0, viewStateViewState);

            if (viewStateViewState != null) {
                // read viewModel.viewState.value
                searchActionsViewModelInfoItemServiceDescription = (org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewState) viewStateViewState.getValue();
            }

            // A null anywhere along viewModel→viewState→value→searchItem leaves searchItem,
            // serviceName and serviceType null, and the adapters below receive those nulls.
            if (searchActionsViewModelInfoItemServiceDescription != null) {
                infoItemInfoItemGetSearchItem = searchActionsViewModelInfoItemServiceDescription.getSearchItem();
            }

            if (infoItemInfoItemGetSearchItem != null) {
                // read viewModel.viewState.value.searchItem.serviceName
                infoItemServiceName = infoItemInfoItemGetSearchItem.getServiceName();
                // read viewModel.viewState.value.searchItem.serviceType
                infoItemServiceType = infoItemInfoItemGetSearchItem.getServiceType();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (searchItemViewModel != null) {
                    // read viewModel.onCostEstimationButtonClick
                    viewModelOnCostEstimationButtonClick = searchItemViewModel.getOnCostEstimationButtonClick();
                }
        }
        // Runs only on the initial pass; the listener object never changes, so attaching it once
        // is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(closeClickListener);
            org.kp.mobile.core.ViewBindingsKt.enableAccessibilityHeader(this.noteTextView, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters.costBreakdownHeading(this.titleTextView, infoItemInfoItemGetSearchItem);
            org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters.costBreakdownValue(this.subtitleTextView, infoItemInfoItemGetSearchItem);
            org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters.estimatedCostDetailedValue(this.detailTextView, infoItemInfoItemGetSearchItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerTextView, infoItemServiceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, infoItemServiceName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands the click callback from the view model, possibly null, to the adapter with the
            // root's context. It runs again only when the view model changes or on the initial
            // pass.
            org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters.addButtonLinkToText(this.badgeTextView, getRoot().getContext(), viewModelOnCostEstimationButtonClick);
        }
    }

    /**
     * The view model field is read once into a local, so the null check and the call see the same
     * object; with no view model the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewModel viewModel = mSearchItemViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCloseClicked();
        }
    }
}
