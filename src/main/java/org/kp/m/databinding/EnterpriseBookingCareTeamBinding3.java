/*
 * Binds a home-screen card for care-team booking when there are no appointments. It takes a card
 * state and a HomeViewModel, and its layout includes two child layouts. Setters record which input
 * changed as a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and writes only the views whose inputs changed. It then runs both included bindings, which
 * receive the same card state, while only the HomeCareTeamBinding2 child also gets the view model.
 * A click on the footer sends data from the current card state to
 * HomeViewModel.onViewAllAvailabilityClick.
 */
package org.kp.m.databinding;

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
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.ProxyPicker;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.gmw.view.DoctorImageBindings;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData;

public class EnterpriseBookingCareTeamBinding3 extends NoAppointmentsHomeCareTeamBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Ten slots are used. The root at slot 0 includes two layouts: the health-assessment
        // include sits at slot 6 and the unavailable-text include at slot 7, in the order of the
        // names and layout ids.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0,
                new String[]{"include_enterprise_booking_no_appointments_health_assessment",
                        "include_unavailable_home_careteam_textview"},
                new int[]{6, 7},
                new int[]{R.layout.include_enterprise_booking_no_appointments_health_assessment,
                        R.layout.include_unavailable_home_careteam_textview});
        VIEW_IDS = new SparseIntArray();
        // The two dividers only need their ids to be found. They are passed to the superclass but
        // are never written during a pass.
        VIEW_IDS.put(R.id.divider_middle, 8);
        VIEW_IDS.put(R.id.divider_footer, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback;
    // state invalidations
    public long mDirtyFlags = -1L;

    public EnterpriseBookingCareTeamBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots match the highest index read below, which is 9 for the footer divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }


    public EnterpriseBookingCareTeamBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 2 stands for the two included bindings, which onFieldChange
        // tells apart as local field 0 and local field 1. Slot 6 is passed as a
        // HomeCareTeamBinding2 and slot 7 as a DashboardStateBinding.
        super(bindingComponent, root, 2
                , (View) bindings[9]
                , (View) bindings[8]
                , (DashboardStateBinding) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (HomeCareTeamBinding2) bindings[6]
        );
        // Registers the included binding as part of this one, so that its changes and rebinds go
        // through this binding.
        setContainedBinding(this.subHeaderBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.actionView.setTag(null);
        this.footerView.setTag(null);
        setContainedBinding(this.emptyStateBinding);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // The first pass binds every view because invalidateAll sets bit 0x10, which each branch
        // of executeBindings accepts.
        invalidateAll();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // cardState: {@link DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel}
        DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel cardState = this.mCardState;
        // viewModel: {@link HomeViewModel}
        HomeViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // cardState != null
        boolean cardStateJavaLangObjectNull = false;

        // The handler does nothing unless both the view model and the card state are set when the
        // click happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            cardStateJavaLangObjectNull = (cardState) != (null);
            if (cardStateJavaLangObjectNull) {
                // Collects the appointments, card content, proxy picker and patient data from the
                // current card state, so the view model receives them exactly as they are at click
                // time.
                List<AppointmentData> list = cardState.getAppointmentData();
                CareTeamCard careTeamCard = cardState.getCareTeamCard();
                ProxyPicker proxyPicker = cardState.getProxyPicker();
                String genderProvider = cardState.getPatientGender();
                Integer ageProvider = cardState.getPatientAge();
                Boolean medicareStatus = cardState.getMedicareStatus();
                PtPrimaryFacilityData ptPrimaryFacilityData = cardState.getPtPrimaryFacility();
                viewModel.onViewAllAvailabilityClick(list, careTeamCard, proxyPicker, genderProvider, ageProvider, medicareStatus.booleanValue(), ptPrimaryFacilityData);
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies the pending bits and clears them inside the lock, so a setter that runs during
        // this pass sets bits for the next pass instead of having them lost. Bit 0x4 comes from
        // setState, 0x8 from setHomeViewModel, 0x10 from invalidateAll, and 0x1 and 0x2 from
        // changes in the included bindings. For example, after a call to setState alone the flags
        // equal 0x4: the 0x14 branches run, and the 0x10 and 0x18 branches are skipped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // cardState: {@link DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel}
        DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel cardState = this.mCardState;
        // viewModel: {@link HomeViewModel}
        HomeViewModel viewModel = this.mViewModel;
        // !speciality.isEmpty()
        boolean specialityVisible = false;
        // providerData.getProviderName(): {@link String}
        String providerDataGetProviderName = null;
        // cardState.getNoAvailabiltyText(): {@link String}
        String noAvailabilityText = null;
        // providerData.getImageUrl(): {@link String}
        String providerDataGetImageUrl = null;
        // speciality: {@link String}
        String speciality = null;
        // healthAssessmentEnabled.booleanValue()
        boolean healthAssessmentEnabledState = false;
        // ebCommonData.getClinicianPhotoADA(): {@link java.lang.String}
        String ebCommonDataGetClinicianPhotoADA = null;
        // careTeamCard.getSectionFooter(): {@link java.lang.String}
        String careTeamCardGetSectionFooter = null;

        // Every value read from the card state is computed only when the state changed or a full
        // invalidation is pending. Otherwise the locals keep their null or false defaults and are
        // not used.
        if ((dirtyFlags & 0x14L) != 0) {
            EnterpriseBookingCommon ebCommonData = null;
            AppointmentData providerData = null;
            CareTeamCard careTeamCard = null;
            Boolean isHealthAssessmentEnabled = null;

            // When the card state is null, every derived value stays null or false. The views are
            // then cleared and the health-assessment include is hidden.
            if (cardState != null) {
                // Read DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel.getEnterpriseBookingCommon()
                ebCommonData = cardState.getEnterpriseBookingCommon();
                // Read DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel.getNoAvailabiltyText()
                noAvailabilityText = cardState.getNoAvailabiltyText();
                // Read DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel.getCareTeamHomeItem()
                providerData = cardState.getCareTeamHomeItem();
                // Read DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel.getCareTeamCard()
                careTeamCard = cardState.getCareTeamCard();
                // Read DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel.isHealthAssessmentEnabled()
                isHealthAssessmentEnabled = cardState.isHealthAssessmentEnabled();
            }

            if (ebCommonData != null) {
                // Read EnterpriseBookingCommon.getClinicianPhotoADA()
                ebCommonDataGetClinicianPhotoADA = ebCommonData.getClinicianPhotoADA();
            }

            if (providerData != null) {
                // Read AppointmentData.getImageUrl()
                providerDataGetImageUrl = providerData.getImageUrl();
                // Read AppointmentData.getProviderName()
                providerDataGetProviderName = providerData.getProviderName();
            }

            // Called even when providerData is null, so getSpeciality must handle a null argument.
            speciality = CareTeamAppointmentUtilsKt.getSpeciality(providerData);
            // Read isHealthAssessmentEnabled.booleanValue()
            healthAssessmentEnabledState = ViewDataBinding.safeUnbox(isHealthAssessmentEnabled);
            if (careTeamCard != null) {
                // Read CareTeamCard.getSectionFooter()
                careTeamCardGetSectionFooter = careTeamCard.getSectionFooter();
            }

            // Read speciality.isEmpty()
            boolean specialityIsEmpty = speciality != null ? speciality.isEmpty() : false;
            // Read !speciality.isEmpty()
            specialityVisible = !specialityIsEmpty;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Passes the card state to the DashboardStateBinding child; the other child gets it at
            // the setState call below.
            this.subHeaderBinding.setState(cardState);
            TextViewBindingAdapter.setText(this.titleView, providerDataGetProviderName);
            TextViewBindingAdapter.setText(this.subtitleView, noAvailabilityText);
            DoctorImageBindings.loadEBDoctorImage(this.iconView, providerDataGetImageUrl);
            TextViewBindingAdapter.setText(this.actionView, speciality);
            ViewBindingsKt.setVisibleOrGone(this.actionView, specialityVisible);
            TextViewBindingAdapter.setText(this.footerView, careTeamCardGetSectionFooter);
            this.emptyStateBinding.setState(cardState);
            ViewBindingsKt.setVisibleOrGone(this.emptyStateBinding.getRoot(), healthAssessmentEnabledState);
            // Content descriptions are set only when the build SDK is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(ebCommonDataGetClinicianPhotoADA);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation
            // (bit 0x10) and not again when the state or view model changes.
            this.footerView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Bit 0x18 covers a new view model or a full invalidation, and only the
            // HomeCareTeamBinding2 child receives the view model.
            this.emptyStateBinding.setHomeViewModel(viewModel);
        }
        // Runs on every pass, even when no bits of this binding are set, so the included bindings
        // apply the work they still have pending.
        ViewDataBinding.executeBindingsOn(emptyStateBinding);
        ViewDataBinding.executeBindingsOn(subHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has any, so a caller
        // that waits on it also waits for the children.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (subHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x10 instead of combining bits, because that bit alone makes every branch of
            // executeBindings run. It also invalidates both included bindings, so they rebind
            // completely as well.
            mDirtyFlags = 0x10L;
        }
        emptyStateBinding.invalidateAll();
        subHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedCareTeam((DashboardStateBinding) object, fieldId);
            case 1:
                return onChangeIncludedNoAppointments((HomeCareTeamBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        subHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.mViewModel = HomeViewModel;
        synchronized (this) {
            // The bit is set inside the lock so it is not lost to a pass that is clearing the
            // flags at the same time. Id 115 is the same id that setVariable routes to this
            // method.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public void setState(@Nullable DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel State) {
        this.mCardState = State;
        synchronized (this) {
            // Bit 0x4 makes the next pass rebuild every view that depends on the card state. Id
            // 249 matches the setVariable branch for the state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    /**
     * Only field id 0 of the included binding is treated as a change: it sets bit 0x1 and returns
     * true. Every other id returns false, and no flag changes.
     */
    public final boolean onChangeIncludedCareTeam(DashboardStateBinding subHeaderBinding, int idx) {
        switch (idx) {
            case 0: {

                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the HomeCareTeamBinding2 child the same way, using bit 0x2 in place of 0x1.
     */
    public final boolean onChangeIncludedNoAppointments(HomeCareTeamBinding2 emptyStateBinding, int idx) {
        switch (idx) {
            case 0: {

                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for ids 249 (the card state) and 115 (the view model). Any other id is
        // reported as not set, and nothing is stored.
        boolean variableSet = true;
        if (249 == variableId) {
            setState((DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel) variable);
        } else if (115 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
