/*
 * Binds a LicenseItemState to four text views inside a ConstraintLayout on a provider detail
 * screen. Setting the item through setVariable or setLicenseItem ORs bit 0x1 into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock, reads four
 * strings from the item, and hands each string to one view through ViewBindingsKt helpers. A
 * ProviderDetailViewModel can also be set, but it is only stored and nothing here reads it.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.LicenseItemState;

public class DoctorDetailLicenseBinding extends DoctorActiveLicenseInfoBinding  {

    /**
     * Both lookups are null because the layout has no included layouts and no views that are found
     * by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout licenseContainer;

    // State
    public long mDirtyFlags = -1L;

    public DoctorDetailLicenseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from root. Slot 0 is the container and slots 1 to 4 are the
        // text views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DoctorDetailLicenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which is why onFieldChange handles no case.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.licenseExpiryText.setTag(null);
        this.licenseNameText.setTag(null);
        this.licenseNumberText.setTag(null);
        this.licenseStateText.setTag(null);
        this.licenseContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.licenseContainer.setTag(null);
        setRootTag(root);
        // The full bind scheduled here runs even if no item is ever set; a null item then pushes
        // null to all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. It leaves only the
                // full-bind bit 0x4, which the 0x5 mask in executeBindings accepts, so every view
                // is rebound on the next pass.
                mDirtyFlags = 4L;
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
        // Returns false for ids this layout does not declare, so the caller knows the value was
        // ignored. A known id given a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.licenseItem == variableId) {
            setLicenseItem((LicenseItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProviderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLicenseItem(@Nullable LicenseItemState LicenseItem) {
        this.itemState = LicenseItem;
        synchronized(this) {
            // Bits are ORed, so several setter calls before the next frame merge into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.licenseItem);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ProviderDetailViewModel ViewModel) {
        // Unlike setLicenseItem, this sets no dirty bit and schedules no rebind, since
        // executeBindings never reads viewModel.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for a later pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateGetLicenseType = null;
        java.lang.String itemStateGetLicenseStatus = null;
        java.lang.String licenseItemState = null;
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.LicenseItemState itemState = this.itemState;
        java.lang.String itemStateGetLicenseNumber = null;

        // Mask 0x5 takes a new item (0x1) or a full bind (0x4). Example: after setLicenseItem the
        // flags are 0x1, and 0x1 & 0x5 = 0x1, so the strings are read again.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.getLicenseType()
                    itemStateGetLicenseType = itemState.getLicenseType();
                    // read itemState.getLicenseStatus()
                    itemStateGetLicenseStatus = itemState.getLicenseStatus();
                    // read itemState.getLicenseState()
                    licenseItemState = itemState.getLicenseState();
                    // read itemState.getLicenseNumber()
                    itemStateGetLicenseNumber = itemState.getLicenseNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                // Each view gets setVisibleOrGone and setClickEventOnText with the same string,
                // plus fixed null and false trailing arguments.
                ViewBindingsKt.setVisibleOrGone(this.licenseExpiryText, licenseItemState);
                ViewBindingsKt.setClickEventOnText(this.licenseExpiryText, licenseItemState, null, null, false, false);
                ViewBindingsKt.setVisibleOrGone(this.licenseNameText, itemStateGetLicenseNumber);
                ViewBindingsKt.setClickEventOnText(this.licenseNameText, itemStateGetLicenseNumber, null, null, false, false);
                ViewBindingsKt.setVisibleOrGone(this.licenseNumberText, itemStateGetLicenseStatus);
                ViewBindingsKt.setClickEventOnText(this.licenseNumberText, itemStateGetLicenseStatus, null, null, false, false);
                ViewBindingsKt.setVisibleOrGone(this.licenseStateText, itemStateGetLicenseType);
                ViewBindingsKt.setClickEventOnText(this.licenseStateText, itemStateGetLicenseType, null, null, false, false);
        }
    }
    /*flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
