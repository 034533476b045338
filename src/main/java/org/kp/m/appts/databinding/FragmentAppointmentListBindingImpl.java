/*
 * Binds the appointment list screen to an AppointmentListViewModel. It observes the view model's
 * appointmentUiLiveData to drive the swipe-refresh spinner and whether pull-to-refresh is enabled,
 * and sends header-image clicks and refresh gestures back to the view model. mDirtyFlags tracks
 * the work: bit 0x1 for a LiveData emission, 0x2 for a new view model and 0x4 for the initial
 * pass. Setters and the LiveData observer set bits and request a rebind, and executeBindings
 * consumes them, re-registering the observer each time so a new view model moves observation to
 * its LiveData.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsViewState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.appts.generated.callback.RefreshCallback;
import org.kp.mobile.core.ViewBindingsKt;

/**
 * Acts as the handler for both its ClickCallback and its RefreshCallback listener.
 */
public class FragmentAppointmentListBindingImpl extends FragmentAppointmentListBinding implements RefreshCallback.RefreshHandler, ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding tag are found by id and placed at indices 5 to 7 of the
     * bindings array; tagged views fill indices 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appointment_list_appbar_layout, 5);
        sViewsWithIds.put(R.id.appointment_list_toolbar, 6);
        sViewsWithIds.put(R.id.appointment_list_recyclerview, 7);
    }

    // views
    public final SwipeRefreshLayout swipeRefreshLayout;
    // listeners
    public final View.OnClickListener newAppointmentClickListener;
    /**
     * Each listener carries a source id, 1 for the header click and 2 for refresh; each handler
     * has a single source, so the id is not inspected.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public FragmentAppointmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, covering the five tagged views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentAppointmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the observed appointmentUiLiveData.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (CollapsingToolbarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        // Clears the binding tags used for lookup; the id-only views at indices 5 to 7 had no such
        // tag.
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleView.setTag(null);
        this.headerImage.setTag(null);
        // The parent class does not expose the swipe-refresh layout, so this subclass keeps its
        // own reference from slot 4.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        newAppointmentClickListener = new ClickCallback(this, 1);
        refreshListener = new RefreshCallback(this, 2);
        // Starts with only the initial bit, which also falls inside the 0x7 mask, so the first
        // pass both wires the listeners and reads the LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including an unprocessed LiveData emission, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false without side effects.
        if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppointmentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to fetch the LiveData from the new view model and
            // re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the appointmentUiLiveData registered in executeBindings; returning true
        // makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppointmentUiLiveData((LiveData<AppointmentsViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAppointmentUiLiveData(LiveData<AppointmentsViewState> ViewModelAppointmentUiLiveData, int fieldId) {
        // A LiveData emission arrives as AppointmentsBR._all and marks bit 0x1. Any other field id is ignored.
        if (fieldId == AppointmentsBR._all) {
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
        // Copying and clearing under the lock means a later emission or setter sets fresh bits and
        // triggers a new rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        AppointmentListViewModel ViewModel = mViewModel;
        // viewModel.appointmentUiLiveData.value.loading
        boolean ViewModelAppointmentUiLoading = false;
        // viewModel.appointmentUiLiveData.value.shouldShowPullToRefresh
        boolean ViewModelAppointmentUiShouldShowPullToRefresh = false;
        // viewModel.appointmentUiLiveData.value
        AppointmentsViewState ViewModelAppointmentUiLiveDataValue = null;
        // viewModel.appointmentUiLiveData
        LiveData<AppointmentsViewState> ViewModelAppointmentUiLiveData = null;

        // Any bit triggers a re-read. Example: a lone LiveData emission leaves 0x1. Then 0x1 & 0x7
        // = 0x1 refreshes the spinner and pull-to-refresh, while 0x1 & 0x4 = 0 skips the one-time
        // setup.
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model the LiveData stays null.
            if (ViewModel != null) {
                // read viewModel.appointmentUiLiveData
                ViewModelAppointmentUiLiveData = ViewModel.getAppointmentUiLiveData();
            }
            // Ties field 0 to the current LiveData and drops any earlier registration. With null,
            // nothing is observed, so an old view model no longer triggers rebinds.
            updateLiveDataRegistration(0, ViewModelAppointmentUiLiveData);

            // getValue can be null before the first emission; then both flags below stay false.
            if (ViewModelAppointmentUiLiveData != null) {
                // read viewModel.appointmentUiLiveData.getValue()
                ViewModelAppointmentUiLiveDataValue = ViewModelAppointmentUiLiveData.getValue();
            }

            if (ViewModelAppointmentUiLiveDataValue != null) {
                    // read viewModel.appointmentUiLiveData.value.isLoading()
                    ViewModelAppointmentUiLoading = ViewModelAppointmentUiLiveDataValue.isLoading();
                    // read viewModel.appointmentUiLiveData.value.getShouldShowPullToRefresh()
                    ViewModelAppointmentUiShouldShowPullToRefresh = ViewModelAppointmentUiLiveDataValue.getShouldShowPullToRefresh();
            }
        }
        // One-time setup on the initial pass. It never needs repeating because the listeners look
        // up the current view model when an event arrives.
        if ((dirtyFlags & 0x4L) != 0) {

            AppointmentBindingAdapters.setCollapsingToolbarTitleText(this.collapsingToolbar, this.titleView, this.appBarLayout);
            ViewBindingsKt.enableAccessibilityHeader(this.titleView, true);
            this.headerImage.setOnClickListener(newAppointmentClickListener);
            this.swipeRefreshLayout.setOnRefreshListener(refreshListener);
            // getColorFromResource resolves the color through the swipe-refresh layout's context
            // before the adapter applies it.
            AppointmentBindingAdapters.setSwipeRefreshColor(this.swipeRefreshLayout, getColorFromResource(this.swipeRefreshLayout, R.color.refresh_loading_color));
        }
        // Runs on every pass. If the view model, its LiveData or the value is null, the spinner is
        // turned off and false is passed for pull-to-refresh.
        if ((dirtyFlags & 0x7L) != 0) {

            this.swipeRefreshLayout.setRefreshing(ViewModelAppointmentUiLoading);
            AppointmentBindingAdapters.setEnablePullToRefresh(this.swipeRefreshLayout, ViewModelAppointmentUiShouldShowPullToRefresh);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AppointmentListViewModel viewModel = mViewModel;

        // There is a single click callback, so sourceId is not checked; with a null view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onNewAppointmentButtonClick(true);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AppointmentListViewModel viewModel = mViewModel;

        // A refresh gesture with no view model does nothing. Otherwise the spinner's later state
        // follows the loading flag that executeBindings binds.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refreshAppointments();
        }
    }
    // dirty flags: 0x1 viewModel.appointmentUiLiveData, 0x2 viewModel, 0x4 initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
