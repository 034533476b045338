/*
 * Binds the header of a vaccination record list to a VaccinationRecordHeaderItemState, filling in
 * the user name and the date of birth. The setter stores the state, sets a dirty bit and requests
 * a rebind. executeBindings takes and clears the bits under a lock, reads the three state strings
 * once, then writes texts, visibility and a content description. Nothing here watches the state
 * itself, so a changed state only shows after the setter is called again.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.BR;

public class VaccinationRecordHeaderBinding extends VaccinationRecordHeaderBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The logo is found by its view id and lands at index 4. It has no bound values, and it is
        // the one view whose tag the constructor does not clear.
        sViewsWithIds.put(org.kp.m.medicalrecords.R.id.kp_logo_imageview, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView dateOfBirthText;
    // dirty flags: 0x1 header item state, 0x2 initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills five slots. Slot 0 is the root, 3 is the date-of-birth text and 4 is the
     * logo image, while slots 1 and 2 are the text views handed to the base class.
     */
    public VaccinationRecordHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VaccinationRecordHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.dateOfBirthLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateOfBirthText = (android.widget.TextView) bindings[3];
        this.dateOfBirthText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        // Starts with only the initial bit, which executeBindings treats as a full bind.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing, because 0x2 alone already makes the next bind refresh every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only the header item state id. Any other id returns false and leaves the binding
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vaccinationRecordHeaderItemState == variableId) {
            setVaccinationRecordHeaderItemState((org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordHeaderItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed, and the next bind then passes null for all three strings.
     */
    public void setVaccinationRecordHeaderItemState(@Nullable org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordHeaderItemState VaccinationRecordHeaderItemState) {
        this.mVaccinationRecordHeaderItemState = VaccinationRecordHeaderItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vaccinationRecordHeaderItemState);
        super.requestRebind();
    }

    /**
     * Returns false because nothing inside the state is observed, so only the setter triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are taken and zeroed under the lock, so a setter that runs during this bind
        // schedules its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vaccinationRecordHeaderItemStateUserName = null;
        java.lang.String vaccinationRecordHeaderItemStateUserNameContentDesc = null;
        org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordHeaderItemState vaccinationRecordHeaderItemState = mVaccinationRecordHeaderItemState;
        java.lang.String vaccinationRecordHeaderItemStateDateofBirth = null;

        // The mask 0x3 joins the state bit and the initial bit, so either one causes the state to
        // be reread.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vaccinationRecordHeaderItemState != null) {
                // read vaccinationRecordHeaderItemState.dateofBirth
                vaccinationRecordHeaderItemStateDateofBirth = vaccinationRecordHeaderItemState.getDateofBirth();
                // read vaccinationRecordHeaderItemState.userNameContentDesc
                vaccinationRecordHeaderItemStateUserNameContentDesc = vaccinationRecordHeaderItemState.getUserNameContentDesc();
                // read vaccinationRecordHeaderItemState.userName
                vaccinationRecordHeaderItemStateUserName = vaccinationRecordHeaderItemState.getUserName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The label and the text both depend on the same date value, so they show or hide
            // together. The user name only gets its text.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.dateOfBirthLabel, vaccinationRecordHeaderItemStateDateofBirth);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.dateOfBirthText, vaccinationRecordHeaderItemStateDateofBirth);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.dateOfBirthText, vaccinationRecordHeaderItemStateDateofBirth);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.userNameText, vaccinationRecordHeaderItemStateUserName);
            // The content description is set only when getBuildSdkInt reports at least 4. Below
            // that, the call is skipped.
            if (getBuildSdkInt() >= 4) {
                this.userNameText.setContentDescription(vaccinationRecordHeaderItemStateUserNameContentDesc);
            }
        }
    }
}
