/*
 * Binds the reminder-method screen to a ReminderMethodViewModel. The view-state LiveData supplies
 * a ReminderMethodContentModel whose title and accessibility strings go onto textTitle and
 * imageIcon, and the view model itself is handed to two included layouts. onFieldChange dispatches
 * local id 1 to the view-state LiveData, and ids 0 and 2 to handlers typed for the two include
 * bindings. Bit 2 marks a view-state change, bit 8 a new view model and bit 16 a full invalidate,
 * so mask 26 matches any of these and mask 24 only a new view model or a full invalidate.
 * Invalidation, lifecycle owner and pending checks are passed on to both includes.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodContentModel;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewState;

public class ReminderNotificationsSettingsBinding extends FragmentReminderMethodBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Nine bindings. The root is at 0, textTitle at 1, imageIcon at 2, the two included
        // layouts at 3 and 4, and the four views found by id at 5 to 8. The constructor casts by
        // these positions, so both tables and the cast order must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"include_notifications_settings_status_banner", "include_reminder_action_button"},
                new int[]{3, 4},
                new int[]{R.layout.include_notifications_settings_status_banner,
                        R.layout.include_reminder_action_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_viewgroup, 5);
        sViewsWithIds.put(R.id.start_guide_line, 6);
        sViewsWithIds.put(R.id.end_guide_line, 7);
        sViewsWithIds.put(R.id.reminder_methods_recyclerview, 8);
    }

    public ReminderNotificationsSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ReminderNotificationsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (Guideline) bindings[7], (View) bindings[5], (ReminderToTakeButtonBinding) bindings[4]
                , (TextView) bindings[1], (RemindersToTakeItemBinding) bindings[3], (RecyclerView) bindings[8], (Guideline) bindings[6]
        );
        this.mRootView.setTag(null);
        this.imageIcon.setTag(null);
        // Links each include to this binding as its container.
        setContainedBinding(this.includeReminderTime);
        this.textTitle.setTag(null);
        setContainedBinding(this.includeReminderList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ReminderMethodContentModel viewStateData = null;
        String viewStateReminderMethodTitle = null;
        String viewStateCloseButtonTitleADA = null;
        ReminderMethodViewState viewState = null;
        String viewStateReminderMethodTitleADA = null;
        LiveData<ReminderMethodViewState> viewModelViewStateGet = null;

        // Takes and clears the flags under the lock, so changes arriving during the pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReminderMethodViewModel viewModel = mViewModel;

        // A null at any link (no view model, LiveData, value or content model) leaves all three
        // strings null, and that null is what the title and descriptions receive.
        if ((dirtyFlags & 26) != 0) {
            if (viewModel != null) {
                viewModelViewStateGet = viewModel.getViewState();
            }
            // Observing under local id 1 routes updates to onChangeViewState, which sets bit 2,
            // part of mask 26.
            updateLiveDataRegistration(1, viewModelViewStateGet);
            if (viewModelViewStateGet != null) {
                viewState = viewModelViewStateGet.getValue();
            }
            if (viewState != null) {
                viewStateData = viewState.getReminderMethodContentModel();
            }
            if (viewStateData != null) {
                viewStateReminderMethodTitle = viewStateData.getReminderMethodTitle();
                viewStateCloseButtonTitleADA = viewStateData.getCloseButtonTitleADA();
                viewStateReminderMethodTitleADA = viewStateData.getReminderMethodTitleADA();
            }
        }

        // The includes depend only on the view model, so a view-state change alone (bit 2) does
        // not touch them.
        if ((dirtyFlags & 24) != 0) {
            this.includeReminderTime.setViewModel(viewModel);
            this.includeReminderList.setViewModel(viewModel);
        }
        if ((dirtyFlags & 26) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The accessibility descriptions come from the separate ADA strings, not from the
                // displayed title text.
                this.imageIcon.setContentDescription(viewStateCloseButtonTitleADA);
                this.textTitle.setContentDescription(viewStateReminderMethodTitleADA);
            }
            TextViewBindingAdapter.setText(this.textTitle, viewStateReminderMethodTitle);
        }
        // Runs both includes' pending bindings after their view model has been set above.
        executeBindingsOn(this.includeReminderList);
        executeBindingsOn(this.includeReminderTime);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending if this binding or either include has outstanding work.
        if (this.includeReminderList.hasPendingBindings()) return true;
        if (this.includeReminderTime.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, which is part of both masks, so a full invalidate rebinds every view and
            // both includes.
            dirtyFlags = 16;
        }
        this.includeReminderList.invalidateAll();
        this.includeReminderTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler returns true only for BR._all, after setting its own bit. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeReminderActionButton((RemindersToTakeItemBinding) object, fieldId);
            case 1:
                return onChangeViewState((LiveData) object, fieldId);
            case 2:
                return onChangeStatusBanner((ReminderToTakeButtonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeReminderActionButton(RemindersToTakeItemBinding ReminderActionButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewState(LiveData ViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatusBanner(ReminderToTakeButtonBinding StatusBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so each can observe its own LiveData.
        this.includeReminderList.setLifecycleOwner(lifecycleOwner);
        this.includeReminderTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReminderMethodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReminderMethodViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 24 and 26, so a new view model reaches both includes and
            // refreshes the title strings.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
