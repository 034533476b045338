/*
 * Binds the fragment_gmw_rx_transfer card views to a GmwRxTransferViewModel. Setting the model, or
 * a change in its viewState LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads a GmwRxTransferViewState
 * from the LiveData and writes its texts, colours, backgrounds, icon, visibilities and
 * accessibility labels into the views. Two click listeners feed _internalCallbackOnClick, which
 * uses their source id to call the view model's skip or transfer handler.
 */
package org.kp.m.gmw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.gmw.BR;

/**
 * Implements ClickTarget so both listeners can call back into _internalCallbackOnClick.
 */
public class RxTransferViewBinding extends RxTransferBinding implements org.kp.m.gmw.generated.callback.ClickCallbackListener.ClickTarget {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts
            sIncludes;
    /**
     * A null sIncludes means the layout has no included layouts; the id table below maps
     * rx_transfer_barrier to slot 9 of a 10-slot array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means the viewState LiveData changed, 0x2 the view model was replaced, and 0x4 a
     * full invalidation. The starting -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    @SuppressWarnings({"unchecked", "UnusedDeclaration"})
    public long mDirtyFlags = -1L;

    /**
     * Source id 2, attached to secondaryButton.
     */
    public final android.view.View.OnClickListener skipListener;
    /**
     * Source id 1, attached to primaryButton.
     */
    public final android.view.View.OnClickListener rxTransferListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.gmw.R.id.rx_transfer_barrier, 9);
    }

    public RxTransferViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array from the view tree, which the next constructor
        // casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public RxTransferViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 because only the viewState LiveData is observed, in slot 0.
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
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.descriptionText.setTag(null);
        this.numberText.setTag(null);
        this.statusText.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        this.skipListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 2);
        this.rxTransferListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 1);
        // Runs last so the first binding pass sees the listeners already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both 0x7 and 0x4, so the next pass refreshes every view and attaches
            // the listeners.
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

    /**
     * Only BR.gmwTaskViewModel is accepted; other ids return false, and a non-matching object
     * throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gmwTaskViewModel == variableId) {
            setGmwTaskViewModel((org.kp.m.gmw.viewmodel.GmwRxTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is inside 0x7 but not 0x4, so replacing the model refreshes the views without
     * reattaching listeners. A null model leaves every view at the defaults set up in
     * executeBindings.
     */
    @Override
    public void setGmwTaskViewModel(@Nullable org.kp.m.gmw.viewmodel.GmwRxTransferViewModel GMWTasVM) {
        this.mGmwTaskViewModel = GMWTasVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gmwTaskViewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; returning true asks the base class for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStateLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1, which is enough to rerun the 0x7 view updates.
     */
    public final boolean onChangeViewStateLiveData(androidx.lifecycle.LiveData ViewStateLiveData, int fieldId) {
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
        // Snapshots and clears under the lock, so bits set after this point trigger another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskDescription = null;
        int taskPrimaryButtonBackgroundRes = 0;
        boolean viewModelTaskCompletionStatus = false;
        java.lang.String taskPrimaryButtonAccessLabel = null;
        int taskPrimaryButtonTextColorRes = 0;
        java.lang.String taskSecondaryButtonText = null;
        java.lang.String taskSecondaryButtonAccessLabel = null;
        java.lang.String taskNumber = null;
        java.lang.String taskPrimaryButtonText = null;
        java.lang.String taskStatusText = null;
        org.kp.m.gmw.viewmodel.GmwRxTransferViewState viewModelViewStateValueObject = null;
        androidx.lifecycle.LiveData<Object> viewModelViewState = null;
        java.lang.String taskHeader = null;
        // The model is held as BaseViewModel2, so getViewState yields a LiveData of Object and its
        // value has to be cast.
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = mGmwTaskViewModel;
        java.lang.String taskCompletionIconContentDescription = null;
        boolean viewModelTaskCompletionStatusBoolean = false;
        int taskBackgroundInt = 0;
        int taskIcon = 0;


        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Registers or replaces the slot-0 observer each pass; a null LiveData drops the
                // earlier registration.
                updateLiveDataRegistration(0, viewModelViewState);


                // The value must be a GmwRxTransferViewState or null; any other type throws
                // ClassCastException on the cast.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateValueObject = (org.kp.m.gmw.viewmodel.GmwRxTransferViewState) viewModelViewState.getValue();
                }


                // With no state, strings stay null, resource ids stay 0 and completion stays
                // false.
                if (viewModelViewStateValueObject != null) {
                    // read viewModel.viewState.getValue().getTaskStatusText()
                    taskStatusText = viewModelViewStateValueObject.getTaskStatusText();
                    // read viewModel.viewState.getValue().getTaskSecondaryButtonText()
                    taskSecondaryButtonText = viewModelViewStateValueObject.getTaskSecondaryButtonText();
                    // read viewModel.viewState.getValue().getTaskBackground()
                    taskBackgroundInt = viewModelViewStateValueObject.getTaskBackground();
                    // read viewModel.viewState.getValue().getIconAccessLabel()
                    taskCompletionIconContentDescription = viewModelViewStateValueObject.getIconAccessLabel();
                    // read viewModel.viewState.getValue().getTaskDescription()
                    taskDescription = viewModelViewStateValueObject.getTaskDescription();
                    // read viewModel.viewState.getValue().getTaskIcon()
                    taskIcon = viewModelViewStateValueObject.getTaskIcon();
                    // read viewModel.viewState.getValue().getTaskPrimaryButtonTextColorRes()
                    taskPrimaryButtonTextColorRes = viewModelViewStateValueObject.getTaskPrimaryButtonTextColorRes();
                    // read viewModel.viewState.getValue().getTaskSecondaryButtonAccessLabel()
                    taskSecondaryButtonAccessLabel = viewModelViewStateValueObject.getTaskSecondaryButtonAccessLabel();
                    // read viewModel.viewState.getValue().getTaskPrimaryButtonAccessLabel()
                    taskPrimaryButtonAccessLabel = viewModelViewStateValueObject.getTaskPrimaryButtonAccessLabel();
                    // read viewModel.viewState.getValue().getTaskCompletionStatus()
                    viewModelTaskCompletionStatus = viewModelViewStateValueObject.getTaskCompletionStatus();
                    // read viewModel.viewState.getValue().getTaskPrimaryButtonBackgroundRes()
                    taskPrimaryButtonBackgroundRes = viewModelViewStateValueObject.getTaskPrimaryButtonBackgroundRes();
                    // read viewModel.viewState.getValue().getTaskNumber()
                    taskNumber = viewModelViewStateValueObject.getTaskNumber();
                    // read viewModel.viewState.getValue().getTaskPrimaryButtonText()
                    taskPrimaryButtonText = viewModelViewStateValueObject.getTaskPrimaryButtonText();
                    // read viewModel.viewState.getValue().getTaskHeader()
                    taskHeader = viewModelViewStateValueObject.getTaskHeader();
                }


                // read !viewModel.taskCompletionStatus
                viewModelTaskCompletionStatusBoolean = !viewModelTaskCompletionStatus;
        }
        // Worked case: completion true shows statusText and hides secondaryButton, and completion
        // false does the opposite. primaryButton gets no visibility binding, so it stays as the
        // layout defines it.
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.cardView, taskBackgroundInt);
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.iconImage, taskIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, taskPrimaryButtonText);
            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.primaryButton, taskPrimaryButtonBackgroundRes);
            org.kp.mobile.core.ViewBindingsKt.setTextColor(this.primaryButton, taskPrimaryButtonTextColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, taskSecondaryButtonText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.secondaryButton, viewModelTaskCompletionStatusBoolean);
            // descriptionText is filled through setClickEventOnText with null, null, false and
            // false as the extra arguments, instead of the plain setText used for the other texts.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.descriptionText, taskDescription, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, taskNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, taskStatusText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusText, viewModelTaskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, taskHeader);
            // The three content descriptions are written only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(taskCompletionIconContentDescription);
                this.primaryButton.setContentDescription(taskPrimaryButtonAccessLabel);
                this.secondaryButton.setContentDescription(taskSecondaryButtonAccessLabel);
            }
        }
        // The listeners are final objects, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(this.rxTransferListener);
            this.secondaryButton.setOnClickListener(this.skipListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.gmw.viewmodel.GmwRxTransferViewModel viewModel = mGmwTaskViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Source 1 calls onRxTransferClicked and source 2 calls onSkipClicked; a null model or any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSkipClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRxTransferClicked();
                }
                break;
            }
        }
    }
}
