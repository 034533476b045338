/*
 * Drives one care-team member card: the name, a photo with accessibility text, the speciality
 * line, an unavailable title, a view-all-availability button and a clinician-info icon, plus two
 * included layouts that receive the same item state. setCareTeamMemberItem and setViewModel store
 * their values, mark separate dirty bits and request a rebind. Changes reported through
 * onFieldChange, and invalidateAll, mark further bits. executeBindings consumes the mask under the
 * lock, updates only the groups whose bits are set, and finishes by running both included
 * bindings. Clicks return through _internalCallbackOnClick, which forwards to the view model only
 * when both the view model and the item state are set.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

public class CareTeamMemberItemBinding extends CareTeamItemBinding3 implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View.OnClickListener tapCareTeamListener;
    @NonNull
    public final View.OnClickListener viewAllAvailabilityListener;
    @NonNull
    public final View.OnClickListener clinicianInfoListener;
    /**
     * Bits: 1 from onChangeAvailability, 2 from onChangeCareTeamCard, 4 from the item state, 8
     * from the view model, 16 from invalidateAll. The initial -1 is replaced with 16 by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Inside the root (index 0), the two included layouts take slots 7 and 8 of the
        // eleven-slot array. The viewIds entries below take slots 9 and 10.
        includes.setIncludes(0, new String[]{"include_next_available_appointments", "include_location_office_appointment_type"}, new int[]{7, 8}, new int[]{R.layout.include_next_available_appointments, R.layout.include_location_office_appointment_type});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.divider_middle, 9);
        viewIds.put(R.id.no_appointments_available_textview, 10);
    }

    public CareTeamMemberItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includes, viewIds));
    }

    public CareTeamMemberItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observable fields. onFieldChange routes field 0 to
        // onChangeAvailability and field 1 to onChangeCareTeamCard.
        super(dataBindingComponent, view, 2, (AppCompatButton) objArr[6],
                (View) objArr[9],
                (ImageView) objArr[5],
                (CareTeamItemBinding6) objArr[8],
                (TextView) objArr[2],
                (TextView) objArr[10],
                (ImageView) objArr[1],
                (TextView) objArr[3],
                (TextView) objArr[4],
                (CareTeamItemBinding) objArr[7]);

        this.dirtyFlags = -1L;
        this.actionButton.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        setContainedBinding(this.photoItemBinding);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.addressText.setTag((Object) null);
        this.distanceText.setTag((Object) null);
        setContainedBinding(this.memberItemBinding);
        setRootTag(view);
        // Each listener's number is the id _internalCallbackOnClick branches on. 1 calls
        // onClinicianInfoClick, 2 calls onTapEnterpriseBookingCareTeamClicked, and 3 calls
        // onViewAllAvailabilityClick.
        this.tapCareTeamListener = new ViewClickListener(this, 2);
        this.viewAllAvailabilityListener = new ViewClickListener(this, 3);
        this.clinicianInfoListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // State and view model are read into locals once, so one click uses one consistent pair.
        // If either is null, the click does nothing.
        EnterpriseBookingCareTeamFeatureItemState careTeamFeatureItemStateCareTeamFeatureItemState = this.mState;
        CareTeamViewModel careTeamViewModel = this.mViewModel;
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && null != careTeamViewModel && null != careTeamFeatureItemStateCareTeamFeatureItemState) {
                    // Unlike the care-team tap in branch 2, this call also passes the patient
                    // gender.
                    careTeamViewModel.onViewAllAvailabilityClick(careTeamFeatureItemStateCareTeamFeatureItemState.getCareTeamMembers(), careTeamFeatureItemStateCareTeamFeatureItemState.getProxyId(), careTeamFeatureItemStateCareTeamFeatureItemState.getPatientGender(), careTeamFeatureItemStateCareTeamFeatureItemState.getPatientAge(), careTeamFeatureItemStateCareTeamFeatureItemState.getPtPrimaryFacilityData());
                }
            } else if (null != careTeamViewModel && null != careTeamFeatureItemStateCareTeamFeatureItemState) {
                careTeamViewModel.onTapEnterpriseBookingCareTeamClicked(careTeamFeatureItemStateCareTeamFeatureItemState.getCareTeamMembers(), careTeamFeatureItemStateCareTeamFeatureItemState.getProxyId(), careTeamFeatureItemStateCareTeamFeatureItemState.getPatientAge(), careTeamFeatureItemStateCareTeamFeatureItemState.getPtPrimaryFacilityData());
            }
        } else if (null != careTeamViewModel && null != careTeamFeatureItemStateCareTeamFeatureItemState) {
            careTeamViewModel.onClinicianInfoClick(careTeamFeatureItemStateCareTeamFeatureItemState.getCareTeamMembers());
        }
    }

    public final boolean onChangeCareTeamCard(CareTeamItemBinding6 includeLocationOfficeAppointmentTypeBinding, int i) {
        // Only a BindingVariables._all notification counts. Any other property id returns false
        // and sets no bit.
        if (i == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAvailability(CareTeamItemBinding careTeamItemBinding, int i) {
        // Same rule as onChangeCareTeamCard, but it sets bit 1.
        if (i != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EnterpriseBookingCareTeamFeatureItemState careTeamFeatureItemState = this.mState;
        CareTeamViewModel careTeamViewModel = this.mViewModel;
        // 20 = item state bit 4 | invalidate bit 16. Example: setCareTeamMemberItem alone leaves
        // the mask at 4, so j2 = 4 and this block runs. j3 = 4 & 24 = 0 and 4 & 16 = 0, so the
        // listener and view-model steps below are skipped.
        long j2 = j & 20;
        String speciality = null;
        String imageUrl = null;
        String clinicianPhotoADA = null;
        String viewAllAvailabilityADA = null;
        String providerName = null;
        String unavailableTitle = null;
        String viewAllAvailabilityText = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        if (j2 != 0) {
            AppointmentData careTeamMembers = null;
            EnterpriseBookingCommon enterpriseBookingCommon = null;
            CareTeamCard careTeamCard = null;
            // With a null state, the two visibility flags read here stay false and all strings
            // null, yet every view in the block is still rebound.
            if (careTeamFeatureItemState != null) {
                z = careTeamFeatureItemState.getClinicianInfoEnabled();
                careTeamMembers = careTeamFeatureItemState.getCareTeamMembers();
                enterpriseBookingCommon = careTeamFeatureItemState.getEnterpriseBookingCommon();
                viewAllAvailabilityADA = careTeamFeatureItemState.getViewAllAvailabilityAdaText();
                viewAllAvailabilityText = careTeamFeatureItemState.getViewAllAvailabilityText();
                careTeamCard = careTeamFeatureItemState.getCareTeamCard();
                z2 = careTeamFeatureItemState.getShowLocationCard();
            }
            speciality = CareTeamAppointmentUtilsKt.getSpeciality(careTeamMembers);
            if (careTeamMembers != null) {
                imageUrl = careTeamMembers.getImageUrl();
                providerName = careTeamMembers.getProviderName();
            }
            if (enterpriseBookingCommon != null) {
                clinicianPhotoADA = enterpriseBookingCommon.getClinicianPhotoADA();
            }
            if (careTeamCard != null) {
                unavailableTitle = careTeamCard.getUnavailableTitle();
            }
            // Only an empty speciality hides the view; a null one keeps it visible
            z3 = !(speciality != null && speciality.isEmpty());
        }
        // 24 = view model bit 8 | invalidate bit 16. The included photo binding is the only
        // consumer of the view model here.
        long j3 = j & 24;
        if (j2 != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(viewAllAvailabilityADA);
                this.iconImage.setContentDescription(clinicianPhotoADA);
            }
            TextViewBindingAdapter.setText(this.actionButton, viewAllAvailabilityText);
            ViewBindingsKt.setVisibleOrGone(this.avatarImage, z);
            // The included binding gets the same item state object as this row. Its root's
            // visibility follows getShowLocationCard.
            this.photoItemBinding.setState(careTeamFeatureItemState);
            ViewBindingsKt.setVisibleOrGone(this.photoItemBinding.getRoot(), z2);
            TextViewBindingAdapter.setText(this.nameText, providerName);
            CareTeamBindingAdapters.loadEBDoctorImage(this.iconImage, imageUrl);
            TextViewBindingAdapter.setText(this.addressText, speciality);
            ViewBindingsKt.setVisibleOrGone(this.addressText, z3);
            TextViewBindingAdapter.setText(this.distanceText, unavailableTitle);
            this.memberItemBinding.setState(careTeamFeatureItemState);
        }
        if ((j & 16) != 0) {
            // Listeners are attached only when bit 16 is set, which the constructor guarantees
            // once. They are final and read state at click time, so they need no rebinding.
            this.actionButton.setOnClickListener(this.viewAllAvailabilityListener);
            this.avatarImage.setOnClickListener(this.clinicianInfoListener);
            this.memberItemBinding.getRoot().setOnClickListener(this.tapCareTeamListener);
        }
        if (j3 != 0) {
            this.photoItemBinding.setViewModel(careTeamViewModel);
        }
        // These run on every pass, whatever bits were set, so pending work in either included
        // layout is flushed even when this row has nothing to update.
        executeBindingsOn(this.memberItemBinding);
        executeBindingsOn(this.photoItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The own mask is checked under the lock. The children are asked afterwards, and any
        // pending child makes this binding pending too.
        if (this.memberItemBinding.hasPendingBindings()) {
            return true;
        }

        if (this.photoItemBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 replaces any pending bits, since 16 alone selects every group in
            // executeBindings. Both children are invalidated before requestRebind so their views
            // are refreshed in the same pass.
            this.dirtyFlags = 16;
        }
        this.memberItemBinding.invalidateAll();
        this.photoItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The ids match the field count of 2 given to the base constructor. Any other id returns
        // false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }

            return onChangeCareTeamCard((CareTeamItemBinding6) obj, i2);
        }

        return onChangeAvailability((CareTeamItemBinding) obj, i2);
    }

    public void setCareTeamMemberItem(@Nullable EnterpriseBookingCareTeamFeatureItemState careTeamFeatureItemState) {
        this.mState = careTeamFeatureItemState;
        synchronized (this) {
            // Example: with an invalidate pending (16), this makes 20, and j & 20 = 20 still
            // triggers one full view update.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.careTeamMemberItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so both included bindings observe with the same owner as this one.
        this.memberItemBinding.setLifecycleOwner(lifecycleOwner);
        this.photoItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // careTeamMemberItem goes to the item state and viewModel to setViewModel. Any other id
        // returns false and changes nothing.
        if (BindingVariables.careTeamMemberItem == i) {
            setCareTeamMemberItem((EnterpriseBookingCareTeamFeatureItemState) obj);
            return true;
        } else if (BindingVariables.viewModel != i) {
            return false;
        } else {
            setViewModel((CareTeamViewModel) obj);
            return true;
        }
    }

    @Override
    public void setViewModel(@Nullable CareTeamViewModel careTeamViewModel) {
        this.mViewModel = careTeamViewModel;
        synchronized (this) {
            // Bit 8 reaches only photoItemBinding.setViewModel, through j & 24. The click handler
            // reads mViewModel directly, so clicks use the new model at once.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
