/*
 * Drives the manage-notifications screen by showing the progress bar according to the isLoading
 * flag in the view model's ManageUsersNotificationViewState. setViewModel sets bit 2 of
 * mDirtyFlags, a change of the observed view-state LiveData sets bit 1 through onFieldChange, and
 * invalidateAll sets bit 4. executeBindings takes and clears the flags, re-registers the LiveData
 * in slot 0 and updates the progress bar when any of these bits is set. The root layout and the
 * recycler view get no bound values.
 */
package org.kp.m.appts.databinding;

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

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.ManageUsersNotificationViewState;
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class UserApptsNotificationBinding extends ManageNotificationsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static
    {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Only the recycler view is found by id, in slot 2; slots 0 and 1, the root layout and the
        // progress bar, are found by tag.
        viewsWithIds.put(R.id.user_appts_notification_recyclerview, 2);
    }

    public UserApptsNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UserApptsNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // One observed field, the view-state LiveData; the views are passed in slot order 0, 1, 2.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
        // Only the two tag-found views have their tags cleared.
        constraintLayout.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onViewStateChanged(LiveData liveData, int fieldId)
    {
        // A whole-object change of the view state sets bit 1 and returns true; other field ids are
        // ignored.
        if (fieldId == AppointmentsBR._all)
        {
            synchronized (this)
            {
                mDirtyFlags = 1L | mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Reading and zeroing under the lock keeps a bit set during the bind for the next pass
            // instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseViewModel2 baseViewModel = mViewModel;
        // bit 0: view state, bit 1: view model, bit 2: initial bind
        long viewStateDirty = dirtyFlags & 7L;
        // Defaults to false, so setVisibleOrGone gets false whenever the view model, its LiveData
        // or the LiveData's value is null.
        boolean isLoading = false;
        if (viewStateDirty != 0L)
        {
            ManageUsersNotificationViewState manageUsersNotificationViewState = null;
            LiveData<Object> viewState;
            if (baseViewModel != null)
                viewState = baseViewModel.getViewState();
            else
                viewState = null;
            // Follows the current view model's LiveData, so after setViewModel the old model's
            // view state no longer drives this binding.
            updateLiveDataRegistration(0, viewState);
            if (viewState != null)
                manageUsersNotificationViewState = (ManageUsersNotificationViewState) viewState.getValue();
            if (manageUsersNotificationViewState != null)
                isLoading = manageUsersNotificationViewState.isLoading();
        }
        // Example: on the first bind the flags are 4, and 4 & 7 = 4, so the progress bar is set
        // even though no state has changed yet.
        if (viewStateDirty != 0L)
        {
            ViewBindingsKt.setVisibleOrGone(progressBar, isLoading);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces every bit with 4, which the 7 mask in executeBindings still covers.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot 0 is the only registered field.
        if (localFieldId != 0)
            return false;
        return onViewStateChanged((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled;
        // Accepts only the viewModel id; other ids return false and change nothing.
        if (AppointmentsBR.viewModel == variableId)
        {
            setViewModel((NotificationRemindersViewModel) variable);
            handled = true;
        } else
        {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable NotificationRemindersViewModel viewModel)
    {
        mViewModel = viewModel;
        synchronized (this)
        {
            // Bit 2 brings the next bind into the branch that re-registers the LiveData.
            mDirtyFlags = 2L | mDirtyFlags;
        }
        // Lets observers of this binding's viewModel property see the new value.
        notifyPropertyChanged(AppointmentsBR.viewModel);
        // Schedules the pass that consumes bit 2.
        super.requestRebind();
    }
}
