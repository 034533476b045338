/*
 * Binds a MedicalRecordDeniedEntitlementItemState to the denied-entitlement item views. Setting
 * the state records a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, reaches the error model through the state, and pushes its icon,
 * description, phone number and button title into the views through shared binding adapters.
 * Nothing is observed, so only the setter and invalidateAll cause updates.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.MmrBindingAdapters;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordDeniedEntitlementItemState;
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel;

public class MedicalRecordDeniedEntitlementBindingImpl extends DeniedEntitlementItemBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds just the four tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new item state and bit 0x2 a full invalidation; every read and write of it
     * holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    public MedicalRecordDeniedEntitlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: index 0 root layout, 1 icon, 2 primary text, 3 secondary text,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MedicalRecordDeniedEntitlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags mapBindings used to find these views, since they are no longer needed
        // after lookup.
        this.icon.setTag(null);
        this.primaryText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings fills every view even if no state is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; 2 falls inside the 0x3 mask, so the next pass
            // rebinds every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout has no such variable.
        if (BR.medicalRecordDeniedEntitlementItemState == variableId) {
            setMedicalRecordDeniedEntitlementItemState((MedicalRecordDeniedEntitlementItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMedicalRecordDeniedEntitlementItemState(@Nullable MedicalRecordDeniedEntitlementItemState MedicalRecordDeniedEntitlementItemState) {
        // Stored before the dirty bit is set and the rebind is requested, so the scheduled pass
        // reads the new object.
        this.mMedicalRecordDeniedEntitlementItemState = MedicalRecordDeniedEntitlementItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalRecordDeniedEntitlementItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int medicalRecordDeniedEntitlementItemStateIcon = 0;
        int medicalRecordDeniedEntitlementItemStateDescription = 0;
        int medicalRecordDeniedEntitlementItemStateCallForAssistanceNumber = 0;
        int medicalRecordDeniedEntitlementItemStateButtonTitle = 0;
        MedicalRecordDeniedEntitlementItemState medicalRecordDeniedEntitlementItemState = mMedicalRecordDeniedEntitlementItemState;

        // Example: after invalidateAll the flags are 0x2 and 0x2 & 0x3 = 0x2; after a state set
        // they are 0x1 and 0x1 & 0x3 = 0x1; either way the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            MedicalRecordErrorModel medicalRecordDeniedEntitlementItemStateMedicalRecordErrorModel = null;
            // A null state or a null error model leaves all four ints at 0, and those zeros are
            // still passed to the adapters below.
            if (medicalRecordDeniedEntitlementItemState != null) {
                medicalRecordDeniedEntitlementItemStateMedicalRecordErrorModel = medicalRecordDeniedEntitlementItemState.getMedicalRecordErrorModel();
            }

            if (medicalRecordDeniedEntitlementItemStateMedicalRecordErrorModel != null) {
                medicalRecordDeniedEntitlementItemStateDescription = medicalRecordDeniedEntitlementItemStateMedicalRecordErrorModel.getDescription();
                medicalRecordDeniedEntitlementItemStateCallForAssistanceNumber = medicalRecordDeniedEntitlementItemStateMedicalRecordErrorModel.getCallForAssistanceNumber();
                medicalRecordDeniedEntitlementItemStateButtonTitle = medicalRecordDeniedEntitlementItemStateMedicalRecordErrorModel.getButtonTitle();
                medicalRecordDeniedEntitlementItemStateIcon = medicalRecordDeniedEntitlementItemStateMedicalRecordErrorModel.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setImageSrc(icon, medicalRecordDeniedEntitlementItemStateIcon);
            ViewBindingsKt.setTextOrEmpty(primaryText, Integer.valueOf(medicalRecordDeniedEntitlementItemStateDescription));
            // secondaryText goes through two adapters in turn: the phone-dialog adapter with the
            // assistance number, then setTextOrEmpty with the button title.
            MmrBindingAdapters.buildPhoneDialog(secondaryText, medicalRecordDeniedEntitlementItemStateCallForAssistanceNumber);
            ViewBindingsKt.setTextOrEmpty(secondaryText, Integer.valueOf(medicalRecordDeniedEntitlementItemStateButtonTitle));
        }
    }
}
