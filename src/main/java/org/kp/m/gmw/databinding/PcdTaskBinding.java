/*
 * Binds the primary-care-doctor task card to a PrimaryCareDoctorViewModel. Setting the view model,
 * or a change in its task view-state LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and writes the state's texts, icon, background
 * and visibilities into the views. An included task-item layout is bound alongside; its lifecycle
 * owner, invalidation, pending state and view model are forwarded so both refresh together. Two
 * click listeners route taps through _internalCallbackOnClick, keyed by source id, to the view
 * model. Flag reads and writes happen under the object's lock so bits set on one thread are not
 * lost by a binding pass on another.
 */
package org.kp.m.gmw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.gmw.BR;

/**
 * Implements ClickTarget so both ClickCallbackListener instances can call back into
 * _internalCallbackOnClick with their own source id.
 */
public class PcdTaskBinding extends PrimaryCareDoctorBinding implements org.kp.m.gmw.generated.callback.ClickCallbackListener.ClickTarget {

    /**
     * Marks the view in slot 2 of the 13-slot binding array as hosting
     * include_gmw_auto_empaneled_pcp, whose binding is stored in slot 11.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts
            sIncludes;
    /**
     * Maps view ids that carry no binding expression to array slots; pcp_barrier lands in slot 12.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means the included binding changed, 0x2 the task view-state LiveData changed, 0x4
     * the view model was replaced, and 0x8 a full invalidation. The starting -1 is overwritten
     * with 0x8 by invalidateAll at the end of the constructor.
     */
    @SuppressWarnings({"unchecked", "UnusedDeclaration"})
    public long mDirtyFlags = -1L;

    /**
     * Slot 2, the container that holds the included layout's root.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;

    /**
     * Source id 2, attached to primaryButton in executeBindings.
     */
    public final android.view.View.OnClickListener chooseDifferentDoctorListener;
    /**
     * Source id 1, attached to secondaryButton in executeBindings.
     */
    public final android.view.View.OnClickListener chooseDoctorListener;

    static {
        // The 13 here must match the slot count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[]{"include_gmw_auto_empaneled_pcp"}, new int[]{11}, new int[]{ org.kp.m.gmw.R.layout.include_gmw_auto_empaneled_pcp});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.gmw.R.id.pcp_barrier, 12);
    }

    /**
     * mapBindings walks the root's view tree and fills a 13-element array using the include and id
     * tables, then the three-argument constructor reads that array.
     */
    public PcdTaskBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Passes a local field count of 2 (slot 0 for the included binding, slot 1 for the LiveData)
     * and casts each array slot to the type the parent expects. A layout whose slots hold other
     * view types fails here with ClassCastException.
     */
    public PcdTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[1]
                , (org.kp.m.gmw.databinding.GmwTaskItemBinding) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each mapped view carried from the layout, done for every bound view
        // below.
        this.rootLayout.setTag(null);
        this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.doctorCard.setTag(null);
        // Registers the included binding as a child of this one so the two are linked.
        setContainedBinding(this.includedTaskBinding);
        this.doctorImage.setTag(null);
        this.doctorNameText.setTag(null);
        this.primaryButton.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.secondaryButton.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        this.chooseDifferentDoctorListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 2);
        this.chooseDoctorListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 1);
        // Runs last, after every field and listener is assigned, so the first binding pass finds
        // everything in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x8, and 0x8 lies inside every mask in executeBindings (0xe, 0xc
        // and 0x8), so the next pass redoes all views, the included view model and the listeners.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too so it rebinds fully in the same pass.
        includedTaskBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included binding counts as pending here as well.
        if (includedTaskBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.gmwViewModel; any other id returns false so the caller knows the variable
     * does not belong to this layout. A non-matching object for that id throws ClassCastException
     * on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gmwViewModel == variableId) {
            setGmwViewModel((org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the flag. Bit 0x4 is inside 0xe and 0xc but not 0x8, so the
     * next pass refreshes the card and the included view model but leaves the listeners alone.
     */
    @Override
    public void setGmwViewModel(@Nullable org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel GMWVM) {
        this.mViewModel = GMWVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.gmwViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTaskBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the observed slot number; returning true tells the base class a rebind is
     * needed, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((org.kp.m.gmw.databinding.GmwTaskItemBinding) object, fieldId);
            case 1 :
                return onChangeViewStateLiveData((androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GMWPCDViewState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1; specific field ids are ignored. Bit 0x1 lies in no
     * mask, so on its own it only reaches executeBindingsOn at the end of executeBindings.
     */
    public final boolean onChangeIncludedBinding(org.kp.m.gmw.databinding.GmwTaskItemBinding IncludedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in 0xe, so a new LiveData value refreshes every card view on the next pass.
     */
    public final boolean onChangeViewStateLiveData(androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GMWPCDViewState> ViewStateLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock; bits set by another thread after this
        // point cause a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model, its LiveData or that LiveData's value is null:
        // null strings, zero resource ids and false. Texts are then cleared and flag-driven views
        // are hidden.
        java.lang.String taskDescription = null;
        int taskBackground = 0;
        boolean viewModelIsPCDKill = false;
        boolean viewModelTaskCompletionStatus = false;
        java.lang.String taskNumber = null;
        java.lang.String taskPrimaryButtonText = null;
        org.kp.m.gmw.viewmodel.GMWPCDViewState viewModelTaskViewState = null;
        java.lang.String taskSecondaryButtonText = null;
        int taskIcon = 0;
        java.lang.String taskHeader = null;
        java.lang.String taskStatusText = null;
        boolean buttonsViewsRequired = false;
        boolean taskCompletionOrAutoEmpaneled = false;
        boolean viewModelTaskAutoEmpaneledVisibility = false;
        boolean viewModelIsPCDKillBoolean = false;
        java.lang.String taskCompletionIconContentDescription = null;
        androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GMWPCDViewState> viewModelTaskViewStateLiveData = null;
        org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.taskViewStateLiveData
                    viewModelTaskViewStateLiveData = viewModel.getTaskViewStateLiveData();
                }
                // Re-registers slot 1 on every pass so a view model that hands back a different
                // LiveData is observed from then on; a null LiveData drops the slot's earlier
                // registration.
                updateLiveDataRegistration(1, viewModelTaskViewStateLiveData);


                if (viewModelTaskViewStateLiveData != null) {
                    // read viewModel.taskViewStateLiveData.getValue()
                    viewModelTaskViewState = viewModelTaskViewStateLiveData.getValue();
                }


                if (viewModelTaskViewState != null) {
                    // read viewModel.taskViewStateLiveData.getValue().getTaskDescription()
                    taskDescription = viewModelTaskViewState.getTaskDescription();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskSecondaryButtonText()
                    taskSecondaryButtonText = viewModelTaskViewState.getTaskSecondaryButtonText();
                    // read viewModel.taskViewStateLiveData.getValue().isPCDKilled()
                    viewModelIsPCDKill = viewModelTaskViewState.isPCDKilled();
                    // read viewModel.taskViewStateLiveData.getValue().getIconAccessLabel()
                    taskCompletionIconContentDescription = viewModelTaskViewState.getIconAccessLabel();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskNumber()
                    taskNumber = viewModelTaskViewState.getTaskNumber();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskPrimaryButtonText()
                    taskPrimaryButtonText = viewModelTaskViewState.getTaskPrimaryButtonText();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskHeader()
                    taskHeader = viewModelTaskViewState.getTaskHeader();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskAutoEmpaneledVisibility()
                    viewModelTaskAutoEmpaneledVisibility = viewModelTaskViewState.getTaskAutoEmpaneledVisibility();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskBackground()
                    taskBackground = viewModelTaskViewState.getTaskBackground();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskStatusText()
                    taskStatusText = viewModelTaskViewState.getTaskStatusText();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskCompletionStatus()
                    viewModelTaskCompletionStatus = viewModelTaskViewState.getTaskCompletionStatus();
                    // read viewModel.taskViewStateLiveData.getValue().getTaskIcon()
                    taskIcon = viewModelTaskViewState.getTaskIcon();
                }
            // Records the completion branch as 0x20 or 0x10 in the local copy only; mDirtyFlags is
            // not touched.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelTaskCompletionStatus) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !viewModel.taskCompletionStatus
                viewModelIsPCDKillBoolean = !viewModelTaskCompletionStatus;
            // Likewise records the negated completion branch as 0x80 or 0x40 in the local copy.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsPCDKillBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }



                // read !viewModel.taskCompletionStatus ? !viewModel.isPCDKilled() : false
                buttonsViewsRequired = (viewModelIsPCDKillBoolean) ? (!viewModelIsPCDKill) : (false);


                // read viewModel.taskCompletionStatus ? true : viewModel.taskAutoEmpaneledVisibility
                taskCompletionOrAutoEmpaneled = (viewModelTaskCompletionStatus) ? (true) : (viewModelTaskAutoEmpaneledVisibility);
        }
        // Worked case: completed false, killed false, auto-empaneled true gives secondaryButton
        // visible (buttonsViewsRequired true), primaryButton visible (through auto-empaneled), and
        // statusText and phoneText gone. With completed true, primaryButton and phoneText show and
        // secondaryButton is gone whatever the killed flag says.
        if ((dirtyFlags & 0xeL) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.doctorCard, taskBackground);
            // The included layout's root is shown only when the auto-empaneled flag is true.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.includedTaskBinding.getRoot(), viewModelTaskAutoEmpaneledVisibility);
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.doctorImage, taskIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorNameText, taskDescription);
            // The same description string drives both the text and the visibility of
            // doctorNameText.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.doctorNameText, taskDescription);
            // primaryButton receives the state's secondary button text, while secondaryButton
            // receives the primary text below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, taskSecondaryButtonText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.primaryButton, taskCompletionOrAutoEmpaneled);
            // statusText carries no text binding here; only the PCD-killed flag is applied, as its
            // visibility.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusText, viewModelIsPCDKill);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, taskNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, taskPrimaryButtonText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.secondaryButton, buttonsViewsRequired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, taskStatusText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.phoneText, viewModelTaskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, taskHeader);
            // Content descriptions are written only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.doctorImage.setContentDescription(taskCompletionIconContentDescription);
            }
        }
        // Mask 0xc covers only a view-model swap or a full invalidation; a LiveData change alone
        // does not pass the model to the included binding again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.includedTaskBinding.setViewModel(viewModel);
        }
        // The listener objects are final, so attaching them once on a full invalidation is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.primaryButton.setOnClickListener(this.chooseDifferentDoctorListener);
            this.secondaryButton.setOnClickListener(this.chooseDoctorListener);
        }
        // The included binding's pending work runs last so it sees the view model passed to it
        // just above.
        executeBindingsOn(includedTaskBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Source 2 comes from primaryButton and source 1 from secondaryButton; any other id does
        // nothing, and a null view model means the tap is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChooseDifferentDoctorClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChooseDoctorClicked();
                }
                break;
            }
        }
    }
}
