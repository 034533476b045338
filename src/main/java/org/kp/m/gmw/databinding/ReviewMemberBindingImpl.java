/*
 * Binds a review-member task card: it reads a LiveData view state from a
 * GmwReviewMemberIdViewModel, copies its texts, icon, background, visibility flags and
 * accessibility labels onto the card views, and forwards clicks on the two buttons to the view
 * model. Three bits in mDirtyFlags, guarded by this, record what changed: a new view-state value
 * (0x1), a new view model (0x2) and a full invalidation (0x4). Setters and the LiveData observer
 * only set bits and request a rebind, and executeBindings later consumes the bits and updates the
 * views. Click listeners are built once in the constructor and attached only on a pass that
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
import org.kp.m.gmw.viewmodel.GmwReviewMemberIdViewModel;
import org.kp.m.gmw.viewmodel.GmwReviewMemberIdViewState;

/**
 * ClickTarget lets the two ClickCallbackListener objects call back into _internalCallbackOnClick,
 * passing the source id they were built with.
 */
public class ReviewMemberBindingImpl extends GmwReviewMemberBinding implements org.kp.m.gmw.generated.callback.ClickCallbackListener.ClickTarget {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The barrier carries no binding tag, so it is found by its view id and stored in slot 9
        // of the bindings array, after the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.review_member_barrier, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    public final android.view.View.OnClickListener memberIdClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondaryClickListener;

    public ReviewMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into a 10-slot array, one slot for each view
        // this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ReviewMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed field, the view-state LiveData at local id 0. The
        // array slots are passed in the superclass parameter order, which differs from slot order;
        // for example, slot 6 fills the fourth view parameter.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers once mapBindings has read them,
        // leaving the views' tags free for other uses.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.previousButton.setTag(null);
        this.progressText.setTag(null);
        this.nextButton.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding so that a later lookup by root view finds it.
        setRootTag(root);
        // listeners
        memberIdClickListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 1);
        secondaryClickListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 2);
        // Runs last so that the first bind sees every view and listener assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 alone is enough because executeBindings' 0x7 mask
                // refreshes everything for any bit, and it replaces the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. This binding has no
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable; for the
        // right id, an object of the wrong type throws ClassCastException at the cast.
        if (BR.gmwTaskViewModel != variableId) {
            variableSet = false;
        } else {
            setGmwTaskViewModel((GmwReviewMemberIdViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setGmwTaskViewModel(@Nullable GmwReviewMemberIdViewModel GmwTaskViewModel) {
        this.taskViewModel = GmwTaskViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getViewState again and move the observer to the
            // LiveData of the new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's own gmwTaskViewModel property about the change, apart
        // from rebinding the views.
        notifyPropertyChanged(BR.gmwTaskViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; other ids return false so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(LiveData ViewState, int fieldId) {
        // The LiveData observer reports BR._all for every new value, so each update sets 0x1;
        // returning true makes ViewDataBinding request a rebind.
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
            // The flags are copied and cleared in one locked step, so a bit set by a setter or by
            // the observer while views are being updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int taskIcon = 0;
        java.lang.String taskNumber = null;
        LiveData<GmwReviewMemberIdViewState> viewState = null;
        int taskBackground = 0;
        GmwReviewMemberIdViewModel taskViewModel = this.taskViewModel;
        java.lang.String taskDescription = null;
        java.lang.String taskSecondaryButtonAccessLabel = null;
        java.lang.String iconAccessLabel = null;
        boolean taskCompletionStatus = false;
        java.lang.String taskPrimaryButtonText = null;
        java.lang.String taskSecondaryButtonText = null;
        java.lang.String taskStatusText = null;
        java.lang.String taskHeader = null;
        GmwReviewMemberIdViewState viewStateGetValue = null;
        java.lang.String taskPrimaryButtonAccessLabel = null;
        boolean booleanPlatformV2False = false;

        // The mask 0x7 covers all three bits, so a new value, a new model or an invalidation each
        // recompute every bound value.
        if ((dirtyFlags & 0x7L) != 0) {



            if (taskViewModel != null) {
                // read taskViewModel.viewState
                viewState = taskViewModel.getViewState();
            }
            // The registration runs on every pass with the current LiveData, so a swapped model
            // moves observation to its LiveData and a null one stops it.
            updateLiveDataRegistration(0, viewState);


            if (viewState != null) {
                // read taskViewModel.viewState.getValue()
                viewStateGetValue = viewState.getValue();
            }


            // With no model, LiveData or value, the defaults stand: null texts, 0 for resource ids
            // and completion false. For example, with no model, nextButton shows with null text
            // while previousButton and headerText are gone.
            if (viewStateGetValue != null) {
                // read taskViewModel.viewState.getValue().getTaskStatusText()
                taskStatusText = viewStateGetValue.getTaskStatusText();
                // read taskViewModel.viewState.getValue().getTaskSecondaryButtonText()
                taskSecondaryButtonText = viewStateGetValue.getTaskSecondaryButtonText();
                // read taskViewModel.viewState.getValue().getTaskBackground()
                taskBackground = viewStateGetValue.getTaskBackground();
                // read taskViewModel.viewState.getValue().getIconAccessLabel()
                iconAccessLabel = viewStateGetValue.getIconAccessLabel();
                // read taskViewModel.viewState.getValue().getTaskDescription()
                taskDescription = viewStateGetValue.getTaskDescription();
                // read taskViewModel.viewState.getValue().getTaskIcon()
                taskIcon = viewStateGetValue.getTaskIcon();
                // read taskViewModel.viewState.getValue().getTaskSecondaryButtonAccessLabel()
                taskSecondaryButtonAccessLabel = viewStateGetValue.getTaskSecondaryButtonAccessLabel();
                // read taskViewModel.viewState.getValue().getTaskPrimaryButtonAccessLabel()
                taskPrimaryButtonAccessLabel = viewStateGetValue.getTaskPrimaryButtonAccessLabel();
                // read taskViewModel.viewState.getValue().getTaskCompletionStatus()
                taskCompletionStatus = viewStateGetValue.getTaskCompletionStatus();
                // read taskViewModel.viewState.getValue().getTaskNumber()
                taskNumber = viewStateGetValue.getTaskNumber();
                // read taskViewModel.viewState.getValue().getTaskPrimaryButtonText()
                taskPrimaryButtonText = viewStateGetValue.getTaskPrimaryButtonText();
                // read taskViewModel.viewState.getValue().getTaskHeader()
                taskHeader = viewStateGetValue.getTaskHeader();
            }

            // read !taskCompletionStatus
            booleanPlatformV2False = !taskCompletionStatus;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.cardView, taskBackground);
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.iconView, taskIcon);
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.titleText, taskDescription, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previousButton, taskSecondaryButtonText);
            // previousButton and headerText show only for a completed task, and nextButton only
            // for an unfinished one, so the two buttons are never visible together: true shows
            // previous and header and hides next.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.previousButton, taskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, taskNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, taskPrimaryButtonText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.nextButton, booleanPlatformV2False);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, taskStatusText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.headerText, taskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, taskHeader);
            // Content descriptions are applied only on API level 4 and above.
            if(getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(iconAccessLabel);
                this.previousButton.setContentDescription(taskSecondaryButtonAccessLabel);
                this.nextButton.setContentDescription(taskPrimaryButtonAccessLabel);
            }
        }
        // Listeners are final and do not depend on the model, which the callback reads at click
        // time, so they are attached only on an invalidation pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.previousButton.setOnClickListener(this.secondaryClickListener);
            this.nextButton.setOnClickListener(this.memberIdClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // taskViewModel != null
        boolean taskViewModelJavaLangObjectNull = false;
        // taskViewModel
        GmwReviewMemberIdViewModel taskViewModel = this.taskViewModel;



        // The model is read into a local once, so a setter running concurrently cannot null it
        // between the check and the call; with no model, the click does nothing.
        switch(sourceId) {
            // Id 1 comes from memberIdClickListener, which is attached to nextButton.
            case 1: {
                taskViewModelJavaLangObjectNull = (taskViewModel) != (null);
                if (taskViewModelJavaLangObjectNull) {
                    taskViewModel.onReviewMemberIdClicked();
                }
                break;
            }
            // Id 2 comes from secondaryClickListener, which is attached to previousButton.
            case 2: {
                taskViewModelJavaLangObjectNull = (taskViewModel) != (null);
                if (taskViewModelJavaLangObjectNull) {
                    taskViewModel.onReviewMemberIdClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): taskViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
