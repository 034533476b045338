/*
 * Binds a HealthSummaryViewModel to the list screen. Assigning the view model, or a change in its
 * view-state LiveData, sets a dirty bit and schedules a rebind. executeBindings re-registers the
 * LiveData, reads the current MmrItemsState, and applies its proxy name to the title's text and
 * visibility and its title resource to the toolbar. The LiveData is the only observed field,
 * tracked as local field 0.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel;
import org.kp.m.mmr.mmrItems.viewmodel.MmrItemsState;

public class MmrListBindingImpl extends MmrListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions: mapBindings puts them at indices 3, 4 and 5, where the
     * constructor casts them to the coordinator layout, app bar and recycler view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_mmr_list_outer_view, 3);
        sViewsWithIds.put(R.id.mmr_appbar_layout, 4);
        sViewsWithIds.put(R.id.mmr_recyclerview, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a view-state LiveData change, 0x2 a new view model and 0x4 a full
     * invalidation; all access holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    public MmrListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1 toolbar, 2 title, and 3 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MmrListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, reserved for the view-state LiveData.
        super(bindingComponent, root, 1
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies inside the 0x7 mask, so the first pass after construction rebinds everything.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HealthSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HealthSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id reports no change.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Reached for the LiveData that updateLiveDataRegistration(0, ...) ties to local field 0; bit
     * 0x1 makes the next pass reread the state.
     */
    public final boolean onViewStateChanged(LiveData ViewStateLiveData, int fieldId) {
        // Only BR._all changes mark the binding dirty. Returning true makes the framework
        // schedule a rebind.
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
        HealthSummaryViewModel viewModel = mViewModel;
        java.lang.String viewModelViewStateProxyName = null;
        boolean viewModelViewStateProxyNameNotEmpty = false;
        int viewModelViewStateTitle = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> viewModelViewState = null;
            if (viewModel != null) {
                viewModelViewState = viewModel.getViewState();
            }
            // Called on every pass, so replacing the view model moves the observation to the new
            // LiveData, and a null view model passes null here.
            updateLiveDataRegistration(0, viewModelViewState);

            MmrItemsState viewModelViewStateValue = null;
            if (viewModelViewState != null) {
                // The value is cast to MmrItemsState; a null LiveData or null value leaves the
                // title at 0 and the name null.
                viewModelViewStateValue = (MmrItemsState) viewModelViewState.getValue();
            }

            if (viewModelViewStateValue != null) {
                viewModelViewStateTitle = viewModelViewStateValue.getTitle();
                viewModelViewStateProxyName = viewModelViewStateValue.getProxyName();
            }

            // A null name keeps this false, so the not-empty flag becomes true: a null name is
            // passed as visible with null text, while an empty string passes false.
            boolean viewModelViewStateProxyNameEmpty = false;
            if (viewModelViewStateProxyName != null) {
                viewModelViewStateProxyNameEmpty = viewModelViewStateProxyName.isEmpty();
            }
            viewModelViewStateProxyNameNotEmpty = !viewModelViewStateProxyNameEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The title text, its visibility and the toolbar title are written together whenever
            // any of the three bits is set.
            TextViewBindingAdapter.setText(title, viewModelViewStateProxyName);
            ViewBindingsKt.setVisibleOrGone(title, viewModelViewStateProxyNameNotEmpty);
            toolbar.setTitle(viewModelViewStateTitle);
        }
    }
}
