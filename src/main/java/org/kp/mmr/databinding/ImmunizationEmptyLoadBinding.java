/*
 * Binds the empty immunization item: the constructor finds the root layout, a text view and the
 * icon, then invalidateAll schedules a first pass. Each setter records a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock, and it writes the empty
 * message's text resource into the text view only when the model bit or the refresh bit is set.
 * Bit 0x2 marks emptyUiModel and 0x4 marks a full refresh; itemState is stored but sets no bit.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.BindingVariables;
import org.kp.m.medicalrecords.R;

public class ImmunizationEmptyLoadBinding extends EmptyImmunizationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is found by its id rather than by a binding tag, and it lands in slot 2 of the
        // bindings array.
        sViewsWithIds.put(R.id.mmr_item_load_empty, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ImmunizationEmptyLoadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 is the text view and 2 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ImmunizationEmptyLoadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared here because mapBindings has already used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the initial all-ones value with the
                // single refresh bit.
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
        if (BindingVariables.emptyUiModel == variableId) {
            setEmptyUiModel((org.kp.m.mmr.immunization.viewmodel.itemstate.EmptyUiModel) variable);
        }
        else if (BindingVariables.itemState == variableId) {
            setItemState((org.kp.m.mmr.immunization.viewmodel.ImmunizationViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyUiModel(@Nullable org.kp.m.mmr.immunization.viewmodel.itemstate.EmptyUiModel EmptyUiModel) {
        this.mEmptyUiModel = EmptyUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.emptyUiModel);
        super.requestRebind();
    }
    public void setItemState(@Nullable org.kp.m.mmr.immunization.viewmodel.ImmunizationViewState ItemState) {
        this.mItemState = ItemState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.mmr.immunization.viewmodel.itemstate.EmptyUiModel emptyUiModel = mEmptyUiModel;
        // This stays 0 when no model is set, so the text view is given resource id 0 rather than
        // being skipped.
        int javaLangObjectNullEmptyUiModelEmptyMsg = 0;

        // Mask 0x6 is the model bit plus the refresh bit. For example, a setEmptyUiModel call
        // leaves 0x2, which passes this test.
        if ((dirtyFlags & 0x6L) != 0) {



                if (emptyUiModel != null) {
                    // read emptyUiModel.emptyMsg
                    javaLangObjectNullEmptyUiModelEmptyMsg = emptyUiModel.getEmptyMsg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            org.kp.mobile.core.ViewBindingsKt.setTextResource(this.mboundView1, javaLangObjectNullEmptyUiModelEmptyMsg);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
