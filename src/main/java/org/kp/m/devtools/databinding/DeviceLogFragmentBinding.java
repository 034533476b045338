/*
 * Binds the device log screen from the view model's LiveData view state. When there are logs it
 * shows the list; otherwise it shows a message whose text depends on whether a filter is active.
 * executeBindings registers that LiveData as local field 0, so each new value reaches
 * onViewStateChanged, which sets bit 0x1 and leads to another pass. Bit 0x2 marks a new view model
 * and 0x4 a full refresh; any of the three bits redoes all the view work.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;
import org.kp.m.devtools.devicelog.view.DeviceLogFilterType;
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel;
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewState;

public class DeviceLogFragmentBinding extends DeviceLogBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The app bar and toolbar have ids only and take slots 3 and 4 with no bound values.
        sViewsWithIds.put(R.id.app_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DeviceLogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the title text, 2 the recycler, 3 the app bar and 4 the
        // toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeviceLogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that holds the view state
        // LiveData.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
                , (Toolbar) bindings[4]
        );
        this.recyclerView.setTag(null);
        this.titleTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((DeviceLogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceLogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Besides updating the views, the next pass moves the observation onto the new view
            // model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData ViewModelViewStateLiveData, int fieldId) {
        // LiveData reports every change with the all-fields id, which marks the state dirty.
        // Returning false for other ids schedules no rebind.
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
        boolean isShowingRecyclerView = false;
        boolean viewStateHasNoLogs = false;
        String titleTextViewAndroidStringNoDeviceLogsTitleTextViewAndroidStringNoLogsToDisplayForSelectedFilter = null;
        BaseViewModel2 viewModel = this.viewModel;
        DeviceLogFilterType viewStateFilterType = null;
        LiveData<Object> viewModelViewState = null;
        DeviceLogViewState viewModelViewStateGetValue = null;

        // Mask 0x7 covers a new view state value (0x1), a new view model (0x2) and a full refresh
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // This call swaps slot 0 to the current LiveData and drops the old one; passing null
            // just unregisters. The LiveData is only observed once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, viewModelViewState);

            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = (DeviceLogViewState) viewModelViewState.getValue();
            }


            // With no view model or no value yet, the filter type stays null and hasNoLogs stays
            // false. Because null is not NONE, the list is shown, and the title is hidden while
            // holding the filtered-message text.
            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState.getValue().getFilterType()
                viewStateFilterType = viewModelViewStateGetValue.getFilterType();
                // read viewModel.viewState.getValue().getHasNoLogs()
                viewStateHasNoLogs = viewModelViewStateGetValue.getHasNoLogs();
            }


            // read viewModel.viewState.getValue().getFilterType() == DeviceLogFilterType.NONE
            boolean viewStateFilterTypeDeviceLogFilterTypeNONE = viewStateFilterType == DeviceLogFilterType.NONE;
            // read !viewModel.viewState.getValue().getHasNoLogs()
            boolean viewStateHasNoLogsViewStateGetValueGetHasNoLogs = !viewStateHasNoLogs;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewStateFilterTypeDeviceLogFilterTypeNONE) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // the recycler view is shown whenever there are logs, whatever the filter
            isShowingRecyclerView = viewStateFilterTypeDeviceLogFilterTypeNONE ? viewStateHasNoLogsViewStateGetValueGetHasNoLogs : viewStateHasNoLogsViewStateGetValueGetHasNoLogs;
            // read viewModel.viewState.getValue().getFilterType() == DeviceLogFilterType.NONE ? titleTextView.getResources().getString(R.string.no_device_logs) : titleTextView.getResources().getString(R.string.no_logs_to_display_for_selected_filter)
            titleTextViewAndroidStringNoDeviceLogsTitleTextViewAndroidStringNoLogsToDisplayForSelectedFilter = viewStateFilterTypeDeviceLogFilterTypeNONE ? titleTextView.getResources()
                    .getString(R.string.no_device_logs) : titleTextView.getResources()
                    .getString(R.string.no_logs_to_display_for_selected_filter);
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {
            // For example, filter NONE with hasNoLogs true hides the list and shows the title with
            // R.string.no_device_logs. Any other filter with hasNoLogs true shows
            // R.string.no_logs_to_display_for_selected_filter instead.
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, isShowingRecyclerView);
            TextViewBindingAdapter.setText(this.titleTextView, titleTextViewAndroidStringNoDeviceLogsTitleTextViewAndroidStringNoLogsToDisplayForSelectedFilter);
            // The title is visible exactly when hasNoLogs is true, the opposite of the list, so
            // exactly one of the two is shown.
            ViewBindingsKt.setVisibleOrGone(this.titleTextView, viewStateHasNoLogs);
        }
    }
}
