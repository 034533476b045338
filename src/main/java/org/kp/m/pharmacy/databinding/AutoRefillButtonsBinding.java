/*
 * Binds a confirm button and a cancel button to a set-up-auto-refill view model and a button state
 * object. setItemState and setViewModel record which input changed in mDirtyFlags and ask for a
 * rebind. executeBindings then copies the button texts, the accessibility descriptions and the
 * confirm button's enabled flag from the item state onto the two views. Clicks pass through two
 * ClickCallback listeners with source ids 1 (confirm) and 2 (cancel), which
 * _internalCallbackOnClick turns into view model calls; the view model is read only then, never
 * during binding.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class AutoRefillButtonsBinding extends AutoRefillButtonsBindingBase  implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View.OnClickListener cancelClickListener;
    @NonNull
    public final android.view.View.OnClickListener confirmClickListener;

    /**
     * Bit 0x1 marks a new item state, 0x2 a new view model and 0x4 a full refresh that also
     * attaches the click listeners; every read and write is inside synchronized(this), and the
     * constructor's invalidateAll replaces the starting -1.
     */
    public long mDirtyFlags = -1L;

    public AutoRefillButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root layout, and 1 and 2 are the two
        // buttons passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AutoRefillButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.cancelButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on, so
        // confirm and cancel must keep ids 1 and 2 for each click to reach its own view model
        // method.
        confirmClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping pending 0x1 or 0x2 bits; nothing is lost
                // because 0x4 lies inside the 0x5 mask and so refreshes every item-state value as
                // well as the listeners.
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
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetupAutoRefillConfirmButtonState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetupAutoRefillConfirmButtonState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x5 and 0x4, so this bit alone changes nothing on screen;
            // the new view model is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel viewModel = this.viewModel;



        // viewModel was copied to a local, so the null test and the call use the same object even
        // if setViewModel runs in between; with no view model set, both clicks are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmAutoRefill();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelEnrollment();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState.cancelButtonAda
        java.lang.String itemStateCancelButtonAda = null;
        // itemState.confirmButton
        java.lang.String itemStateConfirmButton = null;
        // itemState.cancelButton
        java.lang.String itemStateCancelButton = null;
        // itemState
        org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetupAutoRefillConfirmButtonState itemState = this.itemState;
        // itemState.confirmButtonAda
        java.lang.String itemStateConfirmButtonAda = null;
        // itemState.confirmButtonEnabled
        boolean itemStateConfirmButtonEnabled = false;

        // Mask 0x5 means a new item state or a full refresh; a null itemState leaves all strings
        // null and the enabled flag false, so the confirm button ends up disabled.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.cancelButtonAda
                    itemStateCancelButtonAda = itemState.getCancelButtonAda();
                    // read itemState.confirmButton
                    itemStateConfirmButton = itemState.getConfirmButton();
                    // read itemState.cancelButton
                    itemStateCancelButton = itemState.getCancelButton();
                    // read itemState.confirmButtonAda
                    itemStateConfirmButtonAda = itemState.getConfirmButtonAda();
                    // read itemState.confirmButtonEnabled
                    itemStateConfirmButtonEnabled = itemState.isConfirmButtonEnabled();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are written only when the build SDK level is at least 4, while
            // the texts and the enabled flag below are written at any level.
            if(getBuildSdkInt() >= 4) {

                this.cancelButton.setContentDescription(itemStateCancelButtonAda);
                    this.confirmButton.setContentDescription(itemStateConfirmButtonAda);
            }
                org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.cancelButton, itemStateCancelButton);
                this.confirmButton.setEnabled(itemStateConfirmButtonEnabled);
                org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.confirmButton, itemStateConfirmButton);
        }
        // The listeners are attached only on a full refresh, which the constructor requests, so
        // ordinary item state updates leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }
}
