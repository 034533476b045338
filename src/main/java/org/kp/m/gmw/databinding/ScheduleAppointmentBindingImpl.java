/*
 * Binds an appointment-scheduling task card: it reads a LiveData of TaskCardViewState from a
 * GmwScheduleAppointmentViewModel, copies its texts, icon, backgrounds, primary button color,
 * visibility flags and accessibility labels onto the card views, and routes clicks on the two
 * buttons to the view model. Three bits in mDirtyFlags, guarded by this, record what changed: a
 * new view-state value (0x1), a new model (0x2) and a full invalidation (0x4). Setters and the
 * LiveData observer only set bits and request a rebind, and executeBindings later consumes them.
 * Both click listeners are created once in the constructor and attached only on a pass that
 * carries the 0x4 bit.
 */
package org.kp.m.gmw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;
import org.kp.m.gmw.viewmodel.GmwScheduleAppointmentViewModel;
import org.kp.m.gmw.viewmodel.TaskCardViewState;

/**
 * Implementing ClickTarget lets each ClickCallbackListener call _internalCallbackOnClick with its
 * own source id.
 */
public class ScheduleAppointmentBindingImpl extends ScheduleAppointmentBinding implements org.kp.m.gmw.generated.callback.ClickCallbackListener.ClickTarget {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The barrier has no binding tag, so it is located by its id and placed in slot 9, after
        // the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_appointment_barrier, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    public final android.view.View.OnClickListener skipClickListener;
    @Nullable
    public final android.view.View.OnClickListener scheduleClickListener;

    public ScheduleAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the view tree under root, one slot for each view
        // this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ScheduleAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the view-state LiveData at local id 0. The slots are
        // passed in the superclass parameter order; for example, slot 7 is primaryButton and slot
        // 8 is secondaryButton.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers from the views after mapBindings has read them, so their tags
        // are free for other uses.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.taskIcon.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.descriptionText.setTag(null);
        this.numberText.setTag(null);
        this.statusText.setTag(null);
        this.headerText.setTag(null);
        // Associates the root view with this binding so that a lookup by root view finds it.
        setRootTag(root);
        // listeners
        skipClickListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 2);
        scheduleClickListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 1);
        // Called last so the first bind sees every view and listener in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x4. That bit alone triggers a full
                // refresh under the 0x7 mask and also attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a bind is due. This binding has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids; for the matching id, a value that is not a
        // GmwScheduleAppointmentViewModel throws ClassCastException.
        if (BR.gmwTaskViewModel != variableId) {
            variableSet = false;
        } else {
            setGmwTaskViewModel((GmwScheduleAppointmentViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setGmwTaskViewModel(@Nullable GmwScheduleAppointmentViewModel GmwTaskViewModel) {
        this.mGmwTaskViewModel = GmwTaskViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's LiveData and move the observer to
            // it.
            mDirtyFlags |= 0x2L;
        }
        // Also notifies observers of the gmwTaskViewModel property on this binding itself.
        notifyPropertyChanged(BR.gmwTaskViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(LiveData ViewState, int fieldId) {
        // Every new LiveData value arrives as BR._all and sets 0x1; returning true has
        // ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copy and clear happen in one locked step, so bits set while views are updating stay
            // set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int taskIcon = 0;
        TaskCardViewState viewStateGetValue = null;
        java.lang.String taskNumber = null;
        GmwScheduleAppointmentViewModel viewModel = this.mGmwTaskViewModel;
        int taskPrimaryButtonBackground = 0;
        java.lang.String taskStatusText = null;
        java.lang.String taskDescription = null;
        int taskBackground = 0;
        boolean booleanPlatformV2False = false;
        java.lang.String taskSecondaryButtonAccessLabel = null;
        java.lang.String taskSecondaryButtonText = null;
        boolean taskCompletionStatus = false;
        java.lang.String taskPrimaryButtonAccessLabel = null;
        java.lang.String iconAccessLabel = null;
        int taskPrimaryButtonTextColor = 0;
        LiveData<TaskCardViewState> viewState = null;
        java.lang.String taskPrimaryButtonText = null;
        java.lang.String taskHeader = null;

        // All three bits fall inside 0x7, so any change recomputes every value from the current
        // state.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.viewState
                viewState = (viewModel != null) ? viewModel.getViewState() : null;
            // Re-registered on every pass with the current LiveData, so a new model moves
            // observation to its LiveData and a null model stops it.
            updateLiveDataRegistration(0, viewState);


            if (viewState != null) {
                // read viewModel.viewState.getValue()
                viewStateGetValue = viewState.getValue();
            }


            // Defaults hold when the model, LiveData or value is null: null texts, 0 for resource
            // ids and colors, and completion false. For example, with no model, secondaryButton is
            // visible and statusText is gone.
            if (viewStateGetValue != null) {
                // read viewModel.viewState.getValue().getTaskStatusText()
                taskStatusText = viewStateGetValue.getTaskStatusText();
                // read viewModel.viewState.getValue().getTaskPrimaryButtonBackground()
                taskPrimaryButtonBackground = viewStateGetValue.getTaskPrimaryButtonBackground();
                // read viewModel.viewState.getValue().getTaskSecondaryButtonText()
                taskSecondaryButtonText = viewStateGetValue.getTaskSecondaryButtonText();
                // read viewModel.viewState.getValue().getTaskPrimaryButtonTextColor()
                taskPrimaryButtonTextColor = viewStateGetValue.getTaskPrimaryButtonTextColor();
                // read viewModel.viewState.getValue().getTaskBackground()
                taskBackground = viewStateGetValue.getTaskBackground();
                // read viewModel.viewState.getValue().getIconAccessLabel()
                iconAccessLabel = viewStateGetValue.getIconAccessLabel();
                // read viewModel.viewState.getValue().getTaskDescription()
                taskDescription = viewStateGetValue.getTaskDescription();
                // read viewModel.viewState.getValue().getTaskIcon()
                taskIcon = viewStateGetValue.getTaskIcon();
                // read viewModel.viewState.getValue().getTaskSecondaryButtonAccessLabel()
                taskSecondaryButtonAccessLabel = viewStateGetValue.getTaskSecondaryButtonAccessLabel();
                // read viewModel.viewState.getValue().getTaskPrimaryButtonAccessLabel()
                taskPrimaryButtonAccessLabel = viewStateGetValue.getTaskPrimaryButtonAccessLabel();
                // read viewModel.viewState.getValue().getTaskCompletionStatus()
                taskCompletionStatus = viewStateGetValue.getTaskCompletionStatus();
                // read viewModel.viewState.getValue().getTaskNumber()
                taskNumber = viewStateGetValue.getTaskNumber();
                // read viewModel.viewState.getValue().getTaskPrimaryButtonText()
                taskPrimaryButtonText = viewStateGetValue.getTaskPrimaryButtonText();
                // read viewModel.viewState.getValue().getTaskHeader()
                taskHeader = viewStateGetValue.getTaskHeader();
            }

            // read !taskCompletionStatus
            booleanPlatformV2False = !taskCompletionStatus;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.cardView, taskBackground);
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.taskIcon, taskIcon);
            // The primary button is never hidden: its text, background and text color all come
            // from the view state on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, taskPrimaryButtonText);
            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.primaryButton, taskPrimaryButtonBackground);
            org.kp.mobile.core.ViewBindingsKt.setTextColor(this.primaryButton, taskPrimaryButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, taskSecondaryButtonText);
            // secondaryButton shows only while the task is incomplete and statusText only once it
            // is complete: true hides the secondary button and shows the status.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.secondaryButton, booleanPlatformV2False);
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.descriptionText, taskDescription, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, taskNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, taskStatusText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusText, taskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, taskHeader);
            // Content descriptions are set only on API level 4 and above.
            if(getBuildSdkInt() >= 4) {
                this.taskIcon.setContentDescription(iconAccessLabel);
                this.primaryButton.setContentDescription(taskPrimaryButtonAccessLabel);
                this.secondaryButton.setContentDescription(taskSecondaryButtonAccessLabel);
            }
        }
        // The listeners are final and do not depend on the model, since the callback reads it at
        // click time, so they are attached only on an invalidation pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(this.scheduleClickListener);
            this.secondaryButton.setOnClickListener(this.skipClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        GmwScheduleAppointmentViewModel viewModel = mGmwTaskViewModel;



        // The model is read once into a local, so a concurrent setter cannot null it between the
        // null check and the call; with no model, the click is dropped.
        switch(sourceId) {
            // Id 1 is scheduleClickListener on primaryButton.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onScheduleAppointmentClicked();
                }
                break;
            }
            // Id 2 is skipClickListener on secondaryButton.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSkipClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
