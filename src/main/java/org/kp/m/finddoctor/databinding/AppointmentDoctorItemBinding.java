/*
 * Fills one clinician row from a ClinicianDetailItemState: the provider name, a photo loaded from
 * the image URL with its accessibility text, and the speciality line. setState, reached directly
 * or through setVariable, records a dirty bit and requests a rebind, and invalidateAll does the
 * same with its own bit. executeBindings then takes and clears the mask under the object lock and,
 * if either bit is set, rewrites every view at once from the current state. No view is ever
 * updated on its own.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.ClinicianDetailItemState;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

/**
 * Binds one clinician row (name, photo, speciality). Dirty bits: 1 = mState, 2 = full invalidate.
 */
public class AppointmentDoctorItemBinding extends ConfirmationClinicianDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any pass can run.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.name_divider_view, 4);
    }

    public AppointmentDoctorItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a five-slot array. Slot 4 comes from the viewIds entry registered in
        // the static block, and the others come from the layout's binding tags, with the root in
        // slot 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewIds));
    }

    public AppointmentDoctorItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 is the number of observable fields the base class tracks. With none, onFieldChange
        // has nothing to react to.
        super(dataBindingComponent, view, 0, (View) objArr[4], (TextView) objArr[2],
                (ImageView) objArr[1], (TextView) objArr[3]);

        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the tags that mapBindings used to locate these views. setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.detailText.setTag((Object) null);
        setRootTag(view);
        // Leaves the mask at 2 and requests a rebind, so the first pass binds all views even if
        // setState is never called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock means a setState that arrives during a pass sets
            // a fresh bit and causes another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClinicianDetailItemState clinicianDetailItemState = this.mState;
        // 3 = mState bit 1 | invalidate bit 2. Both lead to the same single block.
        long j2 = j & 3;
        String clinicianPhotoADA = null;
        String providerName = null;
        String imageUrl = null;
        String speciality = null;
        boolean z = false;
        if (j2 != 0) {
            EnterpriseBookingCommon enterpriseBookingCommon = null;
            AppointmentData careTeamMemberItem = null;
            // With a null mState, the name, image URL and photo description are all bound as null.
            if (clinicianDetailItemState != null) {
                enterpriseBookingCommon = clinicianDetailItemState.getEnterpriseBookingCommon();
                careTeamMemberItem = clinicianDetailItemState.getCareTeamMemberItem();
            }
            if (enterpriseBookingCommon != null) {
                clinicianPhotoADA = enterpriseBookingCommon.getClinicianPhotoADA();
            }
            // getSpeciality is called even when careTeamMemberItem is null, so its result decides
            // the speciality text for a missing item.
            speciality = CareTeamAppointmentUtilsKt.getSpeciality(careTeamMemberItem);
            if (careTeamMemberItem != null) {
                providerName = careTeamMemberItem.getProviderName();
                imageUrl = careTeamMemberItem.getImageUrl();
            }
            // Only an empty speciality hides the view; a null one keeps it visible
            z = !(speciality != null && speciality.isEmpty());
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.nameText, providerName);
            CareTeamBindingAdapters.loadEBDoctorImage(this.iconImage, imageUrl);
            TextViewBindingAdapter.setText(this.detailText, speciality);
            ViewBindingsKt.setVisibleOrGone(this.detailText, z);
            // View.setContentDescription exists only from API level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(clinicianPhotoADA);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1. Nothing is lost, because
            // executeBindings tests bits 1 and 2 together.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setState(@Nullable ClinicianDetailItemState clinicianDetailItemState) {
        this.mState = clinicianDetailItemState;
        synchronized (this) {
            // The field is assigned before the bit is set, so the pass triggered here reads the
            // new state. Example: a pending invalidate (2) plus this call gives 3, and 3 & 3 still
            // causes one full rebind.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the mState variable is accepted. Any other id returns false without touching the
        // binding.
        if (BindingVariables.state != i) {
            return false;
        }
        setState((ClinicianDetailItemState) obj);
        return true;
    }
}
