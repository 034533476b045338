/*
 * Concrete notifications-screen binding that tracks pending changes in a bit set and pushes view
 * model data into views. setViewModel and LiveData change callbacks set dirty bits and request a
 * rebind. executeBindings takes and clears the bits under a lock. It then reads the view model's
 * notification state LiveData and its AEM content, and updates the progress bar and the reminder
 * info text. Bit 0x1 tracks the LiveData, 0x2 the view model, and 0x4 the initial full bind.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.mobile.core.ViewBindingsKt;

public class ActivityApptsNotificationsBindingImpl extends ActivityApptsNotificationsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression still get a slot in the bindings array; the
     * recycler view gets slot 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appts_reminder_recyclerview, 3);
    }
    
    /**
     * Starts at -1, with all bits set, so everything counts as dirty until invalidateAll narrows
     * it.
     */
    public long mDirtyFlags = -1L;

    public ActivityApptsNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: the root at 0, the info text at 1, the progress bar at 2, and the
        // recycler view at 3, taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityApptsNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the notification view state LiveData, which executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.reminderToggleInfoText.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        
        // Marks everything dirty, so the first executeBindings reads and applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both masks used in executeBindings, 0x7 and 0x6,
                // include that bit.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable id is handled. Any other id returns false, so callers can
        // tell the value was not applied.
        if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside both 0x6 and 0x7, so a new view model reruns both the text and the
            // progress bar branches.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the notification view state LiveData registered in executeBindings. No
        // other field id is observed, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationViewState((androidx.lifecycle.LiveData<org.kp.m.appts.notifications.viewmodel.NotificationViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNotificationViewState(androidx.lifecycle.LiveData<org.kp.m.appts.notifications.viewmodel.NotificationViewState> ViewModelNotificationViewState, int fieldId) {
        // LiveData changes arrive with the 'all' field id and mark the binding dirty. Other field
        // ids return false.
        if (fieldId == org.kp.m.appts.AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAemContentReminderToggleInfoTextADA = null;
        org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel viewModel = mViewModel;
        org.kp.m.appts.notifications.viewmodel.NotificationViewState viewModelViewStateGetValue = null;
        java.lang.String viewModelAemContentReminderToggleInfoText = null;
        androidx.lifecycle.LiveData<org.kp.m.appts.notifications.viewmodel.NotificationViewState> viewModelNotificationViewState = null;
        org.kp.m.appts.data.remote.responsemodel.ContextualAppointmentNotificationReminderAem viewModelAemContent = null;
        boolean viewModelViewState = false;

        // 0x7 covers the LiveData, the view model and the initial bind. The LiveData and its value
        // are re-read whenever either the object or its value may have changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.notificationViewState
                    viewModelNotificationViewState = viewModel.getNotificationViewState();
                }
            // Re-registers field 0 on every pass, so switching view models moves the observer to
            // the new LiveData; a null value unregisters it.
            updateLiveDataRegistration(0, viewModelNotificationViewState);


                if (viewModelNotificationViewState != null) {
                    // read viewModel.notificationViewState.getValue()
                    viewModelViewStateGetValue = viewModelNotificationViewState.getValue();
                }


                // isLoading stays false when the view model, the LiveData or its value is null, so
                // the progress bar is given false.
                if (viewModelViewStateGetValue != null) {
                    // read viewModel.notificationViewState.getValue().isLoading()
                    viewModelViewState = viewModelViewStateGetValue.isLoading();
                }
        }
        // AEM content is not observed, so it is re-read only when the view model changes or on the
        // initial bind (mask 0x6). A LiveData-only change (0x1) skips this branch.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.aemContent
                    viewModelAemContent = viewModel.getAemContent();
                }


                if (viewModelAemContent != null) {
                    // read viewModel.aemContent.reminderToggleInfoTextADA
                    viewModelAemContentReminderToggleInfoTextADA = viewModelAemContent.getReminderToggleInfoTextADA();
                    // read viewModel.aemContent.reminderToggleInfoText
                    viewModelAemContentReminderToggleInfoText = viewModelAemContent.getReminderToggleInfoText();
                }
        }
        // When the content is missing, the text and content description are both set to null.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.reminderToggleInfoText.setContentDescription(viewModelAemContentReminderToggleInfoTextADA);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderToggleInfoText, viewModelAemContentReminderToggleInfoText);
        }
        // Example: a LiveData update sets only 0x1. Then 0x1 & 0x7 is nonzero, so this branch
        // reruns, while 0x1 & 0x6 is 0, so the text is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.progressBar, viewModelViewState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.notificationViewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
