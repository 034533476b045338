/*
 * Shows either a progress bar or a recycler view, depending on the loading flag of the view state
 * published by an OrderDetailsViewModel. Binding a view model registers its viewState LiveData in
 * observer slot 0. Each new LiveData value comes back through onFieldChange as dirty bit 0x1.
 * executeBindings then reads the current value and flips the visibility of the two views. LiveData
 * values reach this binding only while a lifecycle owner is set on it.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewState;

public class OrderDetailsLoadingBinding extends OrderDetailsBinding  {

    /**
     * There are no included layouts and no views located by id alone, so all three views are found
     * by their binding tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks the view state LiveData, 0x2 marks the view model and 0x4 marks a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public OrderDetailsLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are located: index 0 is the root layout, 1 the recycler view and 2 the
        // progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OrderDetailsLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved, with id 0, for the view state LiveData.
        super(bindingComponent, root, 1, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x4 falls inside the 0x7 mask, so the next pass recomputes and rewrites
            // both visibilities.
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
        if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailsViewModel ViewModel) {
        // Setting 0x2 makes the next pass read viewState from the new view model and move slot 0
        // to its LiveData.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; changes to any other slot are ignored.
                return onChangeViewState((LiveData<Object>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(LiveData<Object> ViewState, int fieldId) {
        // Only BR._all, which LiveData observers report for a new value, marks the state dirty,
        // and returning true leads the binding to schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailsViewState viewModelViewState = null;
        boolean viewStateLoading = false;
        LiveData<Object> viewStateLiveData = null;
        BaseViewModel2 viewModel = this.viewModel;
        boolean viewStateNotLoading = false;

        // The mask 0x7 matches any of the three bits, so every kind of change recomputes the
        // loading flag.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewStateLiveData = viewModel.getViewState();
                }
                // Slot 0 is re-registered on every pass, so a new view model's LiveData replaces
                // the old one; when the view model is null, null is registered and the slot stops
                // delivering updates.
                updateLiveDataRegistration(0, viewStateLiveData);


                if (viewStateLiveData != null) {
                    // read viewModel.viewState.value
                    viewModelViewState = (OrderDetailsViewState) viewStateLiveData.getValue();
                }


                // A null view model, LiveData or value leaves loading false. For example, with no
                // view model the progress bar is gone and the recycler view is visible.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.value.loading
                    viewStateLoading = viewModelViewState.isLoading();
                }


                // read !viewModel.viewState.value.loading
                viewStateNotLoading = !viewStateLoading;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Exactly one of the two views is visible, because the recycler view's flag is the
            // negation of the progress bar's.
            ViewBindingsKt.setVisibleOrGone(this.progressBar, viewStateLoading);
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, viewStateNotLoading);
        }
    }
}
