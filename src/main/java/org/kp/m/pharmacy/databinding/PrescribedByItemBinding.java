/*
 * Binds one prescribing-clinician row. Two labels are filled from a PrescribingClinicianItemState,
 * and the action label also gets an accessibility text and a click listener. The setters record
 * the changed input in mDirtyFlags and request a rebind, and executeBindings copies the values
 * onto the views. The single ClickCallback sends taps on the action label to the view model's
 * onTapUnselectAll, and the view model is read at tap time.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class PrescribedByItemBinding extends ClinicianItemBinding  implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View.OnClickListener unselectAllClickListener;

    /**
     * The bits are the same as in the other bindings: 0x1 for a new item state, 0x2 for a new view
     * model and 0x4 for a full refresh that also attaches the listener.
     */
    public long mDirtyFlags = -1L;

    public PrescribedByItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three views: index 0 is the root layout, and 1 and 2 are the two labels passed
        // to ClinicianItemBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PrescribedByItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.actionLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prescribingClinicianLabel.setTag(null);
        setRootTag(root);
        // listeners
        unselectAllClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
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
            setItemState((org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No view reads the view model during binding, so this bit causes a rebind with no
            // visible change; only later taps use the new value.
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
        // viewModel
        org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is never checked because this binding has only one listener; the local copy
        // keeps the test and the call on one reference, and taps made while no view model is set
        // do nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onTapUnselectAll();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so an update that arrives during the
            // bind causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState.actionLabelADA
        java.lang.String itemStateActionLabelADA = null;
        // itemState.actionLabel
        java.lang.String itemStateActionLabel = null;
        // itemState.prescribingClinicianLabel
        java.lang.String itemStatePrescribingClinicianLabel = null;
        // itemState
        org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianItemState itemState = this.itemState;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item state leaves all three strings null, and those nulls are still
                // passed to the adapters instead of the views being skipped.
                if (itemState != null) {
                    // read itemState.actionLabelADA
                    itemStateActionLabelADA = itemState.getActionLabelADA();
                    // read itemState.actionLabel
                    itemStateActionLabel = itemState.getActionLabel();
                    // read itemState.prescribingClinicianLabel
                    itemStatePrescribingClinicianLabel = itemState.getPrescribingClinicianLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The text adapter and the accessibility adapter both act on actionLabel, in that
                // order, using separate fields of the item state.
                org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.actionLabel, itemStateActionLabel);
                org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.actionLabel, itemStateActionLabelADA);
                org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.prescribingClinicianLabel, itemStatePrescribingClinicianLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh (0x4), which the constructor
            // requests once.
            this.actionLabel.setOnClickListener(unselectAllClickListener);
        }
    }
}
