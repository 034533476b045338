/*
 * Binds a reminder item's image path, drug name and their accessibility texts to an image view and
 * a text view. setItemState marks bit 0x1 and requests a rebind, while setViewModel only stores
 * its value. executeBindings takes and clears the dirty bits, and when the item state or a full
 * refresh is flagged it sets content descriptions, image visibility, a rounded-corner image load
 * and the drug name text.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.R;
import org.kp.m.pharmacy.BR;

public class ReminderDrugBindingImpl extends ImageInfoReminderViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits are set until the constructor replaces them with the full-refresh bit 0x4.
     */
    public long dirtyFlags = -1;

    public ReminderDrugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ReminderDrugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings slots: 0 root layout, 1 image view, 2 info text; the image comes first in
        // the superclass call.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.infoText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x4 discards earlier bits and forces every view to be refreshed on the
                // next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Either BR id is accepted; any other returns false without changing state.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ImageInfoReminderItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ImageInfoReminderItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    /**
     * Stores the view model with no dirty bit and no rebind request; nothing in executeBindings
     * reads it.
     */
    public void setViewModel(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            this.dirtyFlags = 0;
        }
        org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ImageInfoReminderItemState itemState = this.itemState;
        java.lang.String itemStateImagePath = null;
        java.lang.String itemStateDrugNameAda = null;
        java.lang.String itemStateImageAda = null;
        java.lang.String itemStateDrugName = null;

        // Mask 0x5 covers the item-state bit 0x1 and the full-refresh bit 0x4; a null item state
        // leaves all four strings null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.imagePath
                    itemStateImagePath = itemState.getImagePath();
                    // read itemState.drugNameAda
                    itemStateDrugNameAda = itemState.getDrugNameAda();
                    // read itemState.imageAda
                    itemStateImageAda = itemState.getImageAda();
                    // read itemState.drugName
                    itemStateDrugName = itemState.getDrugName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Content descriptions are applied only when getBuildSdkInt() reports at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(itemStateImageAda);
                this.infoText.setContentDescription(itemStateDrugNameAda);
            }
            // Image visibility is derived from the same path string that is then handed to the
            // image loader.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.imageView, itemStateImagePath);
            // The corner radius is the s_surrounding_spacing dimension from the core R class,
            // resolved through the image view's resources on every bind.
            org.kp.m.pharmacy.prescriptiondetails.view.RoundedCornerImageBindings.loadImageWithRoundedCorners(this.imageView, itemStateImagePath, 
                this.imageView.getResources().getDimension(R.dimen.s_surrounding_spacing));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, itemStateDrugName);
        }
    }
}
