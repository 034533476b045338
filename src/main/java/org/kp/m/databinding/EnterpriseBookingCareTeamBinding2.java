/*
 * Binds a care team member card: provider photo, name, speciality title, footer subtitle, an
 * availability button and four included sub-bindings, driven by a member UI model and a
 * HomeViewModel. setState sets dirty bit 16, setHomeViewModel sets bit 32 and invalidateAll sets
 * bit 64. executeBindings snapshots and clears the bits under the lock, recomputes model-derived
 * values when bit 16 or 64 is set, and forwards the view model when bit 32 or 64 is set. It wires
 * the two click listeners only on a full refresh and then runs the included bindings
 * synchronously. Clicks come back through _internalCallbackOnClick with ids 1 and 2.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.gmw.view.DoctorImageBindings;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

public class EnterpriseBookingCareTeamBinding2 extends EnterpriseBookingCareTeamBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener subtitleClickListener;
    public final ConstraintLayout rootLayout;
    public final Group pcpGroup;
    public final View.OnClickListener nameButtonClickListener;
    // Bits of the bindings that still have to be refreshed
    public long dirtyFlags;

    static {
        // There are thirteen binding slots: slot 0 is the root, 1 to 6 are tagged views, 7 to 10
        // are the four included layouts attached under the root, and 11 and 12 are the two
        // dividers found by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_enterprise_booking_health_assesment", "include_schedule_soonest_appointment", "include_next_available_appointment", "include_location_office_appointment"}, new int[]{7, 8, 9, 10}, new int[]{R.layout.include_enterprise_booking_health_assesment, R.layout.include_schedule_soonest_appointment, R.layout.include_next_available_appointment, R.layout.include_location_office_appointment});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider_middle, 11);
        sparseIntArray.put(R.id.divider_footer, 12);
    }

    public EnterpriseBookingCareTeamBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public EnterpriseBookingCareTeamBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 4 passed to super is the number of observed fields, one per included binding; their
        // changes arrive through onFieldChange as field ids 0 to 3.
        super(dataBindingComponent, view, 4, (AppCompatButton) objArr[4], (View) objArr[12], (View) objArr[11], (HomeStateBinding) objArr[10], (TextView) objArr[2], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[6], (CareTeamCardBinding2) objArr[7], (HomeStateBinding2) objArr[9], (HomeSectionBinding) objArr[8]);
        this.dirtyFlags = -1L;
        this.nameButton.setTag(null);
        // setContainedBinding registers each included binding as contained in this one, so rebind
        // requests from it are routed through this binding.
        setContainedBinding(this.roleView);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        Group group = (Group) objArr[5];
        this.pcpGroup = group;
        group.setTag(null);
        this.nameView.setTag(null);
        this.photoImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(this.itemState);
        setContainedBinding(this.actionView);
        setContainedBinding(this.footerView);
        setRootTag(view);
        // The ids 1 and 2 given here are the values _internalCallbackOnClick receives for subtitle
        // and name button clicks; the subtitle listener is id 2 and the name button listener is id
        // 1.
        this.subtitleClickListener = new ClickCallback(this, 2);
        this.nameButtonClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        HomeViewModel homeViewModel;
        DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel enterpriseBookingCareTeamMemberUiModel;
        // Both branches do nothing until a view model and a model have been set, so a click before
        // binding is ignored. The fields are read at click time, so the latest values are used.
        if (i == 1) {
            homeViewModel = this.mViewModel;
            enterpriseBookingCareTeamMemberUiModel = this.mGapsModel;
            if (homeViewModel == null ? false : true) {
                if (enterpriseBookingCareTeamMemberUiModel != null ? true : false) {
                    // The name button path passes only this member's own appointment data plus the
                    // patient's gender, age and primary facility.
                    homeViewModel.onViewAllAvailabilityClick(enterpriseBookingCareTeamMemberUiModel.getCareTeamMemberAppointmentData(), enterpriseBookingCareTeamMemberUiModel.getPatientGender(), enterpriseBookingCareTeamMemberUiModel.getPatientAge(), enterpriseBookingCareTeamMemberUiModel.getPtPrimaryFacility());
                }
            }
        } else if (i == 2) {
            DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel enterpriseBookingCareTeamMemberUiModel2 = this.mGapsModel;
            HomeViewModel homeViewModel2 = this.mViewModel;
            if ((homeViewModel2 == null ? false : true) && (enterpriseBookingCareTeamMemberUiModel2 == null ? false : true)) {
                // The subtitle path calls the seven-argument overload with the whole care team
                // data, card, proxy picker and Medicare status, so it carries more context than
                // the name button path.
                homeViewModel2.onViewAllAvailabilityClick(enterpriseBookingCareTeamMemberUiModel2.getCareTeamMembersData(), enterpriseBookingCareTeamMemberUiModel2.getCareTeamCard(), enterpriseBookingCareTeamMemberUiModel2.getProxyPicker(), enterpriseBookingCareTeamMemberUiModel2.getPatientGender(), enterpriseBookingCareTeamMemberUiModel2.getPatientAge(), enterpriseBookingCareTeamMemberUiModel2.getMedicareStatus(), enterpriseBookingCareTeamMemberUiModel2.getPtPrimaryFacility());
            }
        }
    }

    /**
     * Each onChange handler accepts only field id 0 (a change to the whole included binding) and
     * records it in its own bit from 1 to 8. Returning true makes the caller request a rebind.
     * These bits lie outside the masks executeBindings tests, so they schedule a pass without
     * re-deriving this card's own views.
     */
    public final boolean onChangeHealthAssessment(CareTeamCardBinding2 careTeamCardBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeNextAvailableAppointment(HomeStateBinding2 homeStateBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeLocationOfficeAppointment(HomeStateBinding homeStateBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeScheduleSoonestAppointment(HomeSectionBinding homeSectionBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z;
        String str;
        boolean showLocationCard;
        String str3;
        String str4;
        String str5;
        Boolean bool;
        String str6;
        String str7;
        String providerName;
        AppointmentData appointmentData;
        Boolean bool2;
        EnterpriseBookingCommon enterpriseBookingCommon;
        CareTeamCard careTeamCard;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel enterpriseBookingCareTeamMemberUiModel = this.mGapsModel;
        HomeViewModel homeViewModel2 = this.mViewModel;
        // Mask 80 is bit 16 (model set) or bit 64 (full refresh). For example, after setState
        // alone j is 16 and j & 80 is 16, so the model values are recomputed.
        long j2 = j & 80;
        boolean z2 = false;
        if (j2 != 0) {
            if (enterpriseBookingCareTeamMemberUiModel != null) {
                EnterpriseBookingCommon enterpriseBookingCommon2 = enterpriseBookingCareTeamMemberUiModel.getEnterpriseBookingCommon();
                CareTeamCard careTeamCard2 = enterpriseBookingCareTeamMemberUiModel.getCareTeamCard();
                Boolean isHealthAssessmentEnabled = enterpriseBookingCareTeamMemberUiModel.isHealthAssessmentEnabled();
                appointmentData = enterpriseBookingCareTeamMemberUiModel.getCareTeamMemberAppointmentData();
                bool2 = isHealthAssessmentEnabled;
                enterpriseBookingCommon = enterpriseBookingCommon2;
                careTeamCard = careTeamCard2;
            } else {
                appointmentData = null;
                bool2 = null;
                enterpriseBookingCommon = null;
                careTeamCard = null;
            }
            // Each nested getter is guarded, so a null model, null common data or null card leaves
            // the derived strings null and the booleans false.
            if (enterpriseBookingCommon != null) {
                str7 = enterpriseBookingCommon.getClinicianPhotoADA();
            } else {
                str7 = null;
            }
            if (careTeamCard != null) {
                str5 = careTeamCard.getSectionFooter();
            } else {
                str5 = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing health assessment flag hides
            // the itemState root below.
            z = ViewDataBinding.safeUnbox(bool2);
            str4 = CareTeamAppointmentUtilsKt.getSpeciality(appointmentData);
            // The speciality, the location-card flag and both button titles come from helper
            // functions that receive appointmentData even when it is null.
            showLocationCard = CareTeamAppointmentUtilsKt.showLocationCard(appointmentData);
            str3 = CareTeamAppointmentUtilsKt.getViewAllAvailabilityButtonTitle(appointmentData, careTeamCard);
            str = CareTeamAppointmentUtilsKt.getViewAllAvailabilityButtonADATitle(appointmentData, careTeamCard);
            if (appointmentData != null) {
                bool = appointmentData.isPCPMember();
                providerName = appointmentData.getProviderName();
                str6 = appointmentData.getImageUrl();
            } else {
                bool = null;
                providerName = null;
                str6 = null;
            }
            // z2 drives both the PCP group visibility and the speciality visibility. It stays
            // false when bits 16 and 64 are clear, but in that case the views that use it are not
            // touched.
            z2 = ViewDataBinding.safeUnbox(bool);
        } else {
            str = null;
            showLocationCard = false;
            str3 = null;
            str4 = null;
            str5 = null;
            str6 = null;
            str7 = null;
            providerName = null;
            z = false;
        }
        // Mask 96 is bit 32 (view model set) or bit 64. The view model is forwarded separately, so
        // swapping it does not recompute the model-derived texts.
        long j3 = j & 96;
        if (j2 != 0) {
            // Content descriptions are set only when the build SDK reported by the binding is 4 or
            // higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.nameButton.setContentDescription(str);
                this.photoImage.setContentDescription(str7);
            }
            TextViewBindingAdapter.setText(this.nameButton, str3);
            // The same model object goes to each included binding. roleView's root visibility
            // follows showLocationCard, and itemState's root visibility follows the health
            // assessment flag.
            this.roleView.setState(enterpriseBookingCareTeamMemberUiModel);
            ViewBindingsKt.setVisibleOrGone(this.roleView.getRoot(), showLocationCard);
            ViewBindingsKt.setVisibleOrGone(this.pcpGroup, z2);
            TextViewBindingAdapter.setText(this.nameView, providerName);
            DoctorImageBindings.loadEBDoctorImage(this.photoImage, str6);
            TextViewBindingAdapter.setText(this.titleView, str4);
            DashboardBindingAdapters.setSpecialityVisibility(this.titleView, z2, str4);
            TextViewBindingAdapter.setText(this.subtitleView, str5);
            this.itemState.setState(enterpriseBookingCareTeamMemberUiModel);
            ViewBindingsKt.setVisibleOrGone(this.itemState.getRoot(), z);
            this.actionView.setState(enterpriseBookingCareTeamMemberUiModel);
            this.footerView.setState(enterpriseBookingCareTeamMemberUiModel);
        }
        // Listeners are attached only on a full refresh (bit 64), since they are final fields set
        // once in the constructor.
        if ((j & 64) != 0) {
            this.nameButton.setOnClickListener(this.nameButtonClickListener);
            this.subtitleView.setOnClickListener(this.subtitleClickListener);
        }
        if (j3 != 0) {
            this.roleView.setHomeViewModel(homeViewModel2);
            this.itemState.setHomeViewModel(homeViewModel2);
            this.actionView.setHomeViewModel(homeViewModel2);
            this.footerView.setHomeViewModel(homeViewModel2);
        }
        // Running the included bindings here applies the states just set on them within this same
        // pass, instead of waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.itemState);
        ViewDataBinding.executeBindingsOn(this.footerView);
        ViewDataBinding.executeBindingsOn(this.actionView);
        ViewDataBinding.executeBindingsOn(this.roleView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four included bindings counts as pending work for this one.
        if (this.itemState.hasPendingBindings() || this.footerView.hasPendingBindings() || this.actionView.hasPendingBindings() || this.roleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone passes all three masks in executeBindings, so it forces every branch.
            // The included bindings are invalidated too, so they also refresh fully.
            this.dirtyFlags = 64L;
        }
        this.itemState.invalidateAll();
        this.footerView.invalidateAll();
        this.actionView.invalidateAll();
        this.roleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids 0 to 3 map to the four included bindings. Each object is cast to the matching
        // binding type before it is passed to its handler.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeLocationOfficeAppointment((HomeStateBinding) obj, i2);
                }
                return onChangeHealthAssessment((CareTeamCardBinding2) obj, i2);
            }
            return onChangeScheduleSoonestAppointment((HomeSectionBinding) obj, i2);
        }
        return onChangeNextAvailableAppointment((HomeStateBinding2) obj, i2);
    }

    public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
        this.mViewModel = homeViewModel;
        synchronized (this) {
            // Only bit 32 is set, so the next pass re-sends the view model to the included
            // bindings and leaves the model-derived views untouched.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down, so each included binding uses the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemState.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.actionView.setLifecycleOwner(lifecycleOwner);
        this.roleView.setLifecycleOwner(lifecycleOwner);
    }

    public void setState(@Nullable DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel enterpriseBookingCareTeamMemberUiModel) {
        this.mGapsModel = enterpriseBookingCareTeamMemberUiModel;
        synchronized (this) {
            // Bit 16 recomputes the model-derived texts and re-sends the model to the included
            // bindings, but it does not re-send the view model.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 249 sets the model and id 115 sets the view model; any other id returns
        // false.
        if (249 == i) {
            setState((DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel) obj);
        } else if (115 != i) {
            return false;
        } else {
            setHomeViewModel((HomeViewModel) obj);
        }
        return true;
    }
}
