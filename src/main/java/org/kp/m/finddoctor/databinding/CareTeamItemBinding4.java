/*
 * Binds one denied care-team row: the care-team item supplies a provider name, a photo URL, a
 * speciality and a photo description, and executeBindings writes them into three views of a
 * ConstraintLayout row. setCareTeamItem and invalidateAll set bits in dirtyFlags under the object
 * lock and request a rebind. executeBindings then takes and clears those bits in one locked step,
 * and it writes the views only if the item bit or the rebind-all bit is set. The view model can be
 * set but plays no part in the binding.
 */
package org.kp.m.finddoctor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

public class CareTeamItemBinding4 extends CareTeamDeniedMessageBinding {

    /**
     * Both lookup tables are null because the row has no included layouts and no views found by
     * id, so mapBindings locates all four views by their binding tags.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the care-team item changed and 0x4 means everything must be rebound; -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CareTeamItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Maps the root hierarchy into a four-slot array: slot 0 is the root ConstraintLayout, and
        // slots 1 to 3 are the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CareTeamItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means this binding observes no fields, which is why onFieldChange returns false.
        // The slot order is not sequential: slot 2 becomes the message text, slot 1 the icon and
        // slot 3 the title.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to find the views during mapping, so they are cleared once the
        // views are held in fields.
        this.rootLayout.setTag(null);
        this.deniedMessage.setTag(null);
        this.deniedMessageIcon.setTag(null);
        this.deniedMessageTitle.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, since no variable has been set yet and every
        // value read from the item starts as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are replaced by the rebind-all
            // bit, which every mask in executeBindings includes.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x4 left by invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.careTeamItem == variableId) {
            setCareTeamItem((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamDeniedItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCareTeamItem(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamDeniedItemState CareTeamItem) {
        // A null item is accepted: the next pass then binds null name, URL and description, and it
        // passes null to getSpeciality.
        this.mState = CareTeamItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.careTeamItem);
        // notifyPropertyChanged informs observers of the careTeamItem property, and requestRebind
        // schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel ViewModel) {
        // Stored only: there is no dirty bit, notification or rebind, and executeBindings never
        // reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so there is never a change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset together under the lock, so a setter that runs during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamDeniedItemState state = this.mState;
        java.lang.String stateCareTeamMembersImageUrl = null;
        boolean careTeamAppointmentUtilsKtGetSpecialityNotIsEmpty = false;
        java.lang.String careTeamAppointmentUtilsKtGetSpeciality = null;
        org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData stateCareTeamMembers = null;
        java.lang.String stateCareTeamMembersProviderName = null;
        org.kp.mobile.core.aem.EnterpriseBookingCommon stateEnterpriseBookingCommon = null;
        java.lang.String stateEnterpriseBookingCommonGetClinicianPhotoADA = null;

        // 0x5 is the item bit 0x1 or the rebind-all bit 0x4. For example, after only
        // setCareTeamItem the flags are 0x1, and 0x1 & 0x5 is nonzero, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {



            if (state != null) {
                // read state.careTeamMembers
                stateCareTeamMembers = state.getCareTeamMembers();
                // read state.enterpriseBookingCommon
                stateEnterpriseBookingCommon = state.getEnterpriseBookingCommon();
            }


            // Each read is null-guarded, so a missing item or missing members leaves the name and
            // URL null instead of throwing.
            if (stateCareTeamMembers != null) {
                // read state.careTeamMembers.imageUrl
                stateCareTeamMembersImageUrl = stateCareTeamMembers.getImageUrl();
                // read state.careTeamMembers.providerName
                stateCareTeamMembersProviderName = stateCareTeamMembers.getProviderName();
            }
            // read org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.getSpeciality(state.careTeamMembers)
            careTeamAppointmentUtilsKtGetSpeciality = org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.getSpeciality(stateCareTeamMembers);
            // a null speciality counts as not empty
            careTeamAppointmentUtilsKtGetSpecialityNotIsEmpty = !(careTeamAppointmentUtilsKtGetSpeciality != null && careTeamAppointmentUtilsKtGetSpeciality.isEmpty());


            // The photo description comes from the shared enterprise-booking content rather than
            // from the member, and it stays null if either the item or that content is missing.
            if (stateEnterpriseBookingCommon != null) {
                // read state.enterpriseBookingCommon.clinicianPhotoADA
                stateEnterpriseBookingCommonGetClinicianPhotoADA = stateEnterpriseBookingCommon.getClinicianPhotoADA();
            }
        }
        // This uses the same mask as above, so views are written only in passes where the values
        // were just computed; otherwise the still-null locals would blank the views.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deniedMessage, stateCareTeamMembersProviderName);
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.loadEBDoctorImage(this.deniedMessageIcon, stateCareTeamMembersImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deniedMessageTitle, careTeamAppointmentUtilsKtGetSpeciality);
            // For example, a speciality of "" passes false here, while a speciality of
            // "Cardiology" passes true.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.deniedMessageTitle, careTeamAppointmentUtilsKtGetSpecialityNotIsEmpty);
            // Only the content description waits for a build SDK int of at least 4; the text and
            // image calls above run regardless.
            if (getBuildSdkInt() >= 4) {
                this.deniedMessageIcon.setContentDescription(stateEnterpriseBookingCommonGetClinicianPhotoADA);
            }
        }
    }
}
