/*
 * Binds the primary care team accordion card. The item state drives the accordion title and its
 * selected look, the provider's name, photo, specialty and next-available description, the
 * visibility of the accordion and provider-detail groups, and the accessibility descriptions.
 * Setters store a value, set a dirty bit and request a rebind, and executeBindings applies the
 * state-derived values when the state bit or the full-rebind bit is set. Two click listeners, with
 * source ids 1 and 2, route taps on the title and on the action button through
 * _internalCallbackOnClick to HowCanWeHelpYouViewModel, reading the current view model and state
 * at tap time.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouAccordionCareTeamItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData;

public class PrimaryCareTeamBinding extends ItemHowCanWeHelpYouCareTeamAccordianBinding implements ViewClickListener.ViewClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 9 to 13 hold views that have ids but no binding expressions, which is why mapBindings
     * is asked for 14 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    // Bit 0: state, bit 1: view model, bit 2: full rebind.
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRootView;

    static {
        sViewsWithIds.put(R.id.divider_top, 9);
        sViewsWithIds.put(R.id.divider_middle, 10);
        sViewsWithIds.put(R.id.info_imageview, 11);
        sViewsWithIds.put(R.id.next_available_appointment_recyclerView, 12);
        sViewsWithIds.put(R.id.divider_bottom_view, 13);
    }

    public PrimaryCareTeamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    public PrimaryCareTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example, slot 13 (divider_bottom_view) is passed fourth and slot 1 first.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatButton) bindings[6], (TextView) bindings[5], (View) bindings[13], (View) bindings[10], (View) bindings[9], (Group) bindings[7], (Group) bindings[8], (ImageView) bindings[11], (TextView) bindings[3], (RecyclerView) bindings[12], (ImageView) bindings[2], (TextView) bindings[4]);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.accordionGroup.setTag(null);
        this.detailsGroup.setTag(null);
        // The root layout in slot 0 is not among the superclass arguments, so this class keeps it
        // in its own field.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.summaryText.setTag(null);
        this.collapseIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 select the title branch and the action-button branch of the switch in
        // _internalCallbackOnClick.
        this.mCallback1 = new ViewClickListener(this, 1);
        this.mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is left, and both masks in executeBindings include it, so
            // the next pass rebinds every view and attaches both listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Known ids go to the typed setters and return true; any other id returns false.
        if (BindingVariables.state == variableId) {
            setState((HowCanWeHelpYouAccordionCareTeamItemState) variable);
        } else if (BindingVariables.viewModel != variableId) {
            return false;
        } else {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        }
        return true;
    }

    public void setState(@Nullable HowCanWeHelpYouAccordionCareTeamItemState state) {
        this.mItemState = state;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone changes no view, because executeBindings tests only masks 5 and 4; the
            // view model is used only inside click handling.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean visibleOrGoneDetailsGroup = false;
        String nextAvailableRoutineAppointmentTitle = null;
        long j;
        // Reading and clearing the flags under one lock keeps any bit set by a setter during
        // binding for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HowCanWeHelpYouAccordionCareTeamItemState careTeamItemState = this.mItemState;
        String adaTitle = null;
        boolean visibleOrGoneAccordionGroup = false;
        String title = null;
        String clinicianPhotoAda = null;
        boolean visibleProviderDetailsVisibility = false;
        String visibleString = null;
        String actionButtonTitle = null;
        String actionButtonADATitle = null;
        String url = null;
        String providerName = null;
        // Mask 5 means the state changed or a full rebind is pending; otherwise every value keeps
        // its null or false default and no view is touched.
        if ((j & 5) != 0) {
            EnterpriseBookingCommon ebCommon;
            AppointmentData careTeamMember;
            CareTeamCard careTeamCard;
            // With a null state, the title, the texts and both group flags stay null or false, so
            // a full rebind before setState clears those texts and hides the accordion and details
            // groups.
            if (careTeamItemState != null) {
                ebCommon = careTeamItemState.getEnterpriseBookingCommon();
                actionButtonADATitle = careTeamItemState.getViewAllAvailabilityButtonADATitle();
                careTeamMember = careTeamItemState.getCareTeamMembers();
                actionButtonTitle = careTeamItemState.getViewAllAvailabilityButtonTitle();
                careTeamCard = careTeamItemState.getCareTeamCard();
                visibleProviderDetailsVisibility = careTeamItemState.getProviderDetailsVisible();
                visibleOrGoneAccordionGroup = careTeamItemState.isPrimaryCareTeamAccordionOpen();
                adaTitle = careTeamItemState.getAccordionTitleAda();
                title = careTeamItemState.getAccordionTitle();
            } else {
                actionButtonADATitle = null;
                careTeamMember = null;
                ebCommon = null;
                careTeamCard = null;
            }
            if (ebCommon != null) {
                clinicianPhotoAda = ebCommon.getClinicianPhotoADA();
            }
            if (careTeamMember != null) {
                url = careTeamMember.getImageUrl();
                providerName = careTeamMember.getProviderName();
            }
            // getSpeciality is called even when careTeamMember is null, so in that case it
            // receives null.
            visibleString = CareTeamAppointmentUtilsKt.getSpeciality(careTeamMember);
            if (careTeamCard != null) {
                nextAvailableRoutineAppointmentTitle = careTeamCard.getNextAvailableRoutineAppointmentTitle();
            }
            // The specialty view is hidden only for an empty string, and null counts as visible;
            // for example, "" gives false and the count view is gone, while null or any non-empty
            // specialty gives true.
            if (visibleString == null || !visibleString.isEmpty()) {
                visibleOrGoneDetailsGroup = true;
            } else {
                visibleOrGoneDetailsGroup = false;
            }
        }
        if ((j & 5) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(adaTitle);
                this.actionButton.setContentDescription(actionButtonADATitle);
                this.collapseIcon.setContentDescription(clinicianPhotoAda);
            }
            TextViewBindingAdapter.setText(this.titleText, title);
            // The same open flag drives both the title's selected state and the accordion group's
            // visibility.
            CareTeamBindingAdapters.setSelected(this.titleText, visibleOrGoneAccordionGroup);
            DoctorSearchBindingAdaptersKt.addUnderLine(this.actionButton, actionButtonTitle);
            TextViewBindingAdapter.setText(this.descriptionText, nextAvailableRoutineAppointmentTitle);
            ViewBindingsKt.setVisibleOrGone(this.accordionGroup, visibleOrGoneAccordionGroup);
            ViewBindingsKt.setVisibleOrGone(this.detailsGroup, visibleProviderDetailsVisibility);
            TextViewBindingAdapter.setText(this.summaryText, providerName);
            // collapseIcon shows the provider photo from the care-team member's image URL and
            // carries the clinician-photo accessibility text set above.
            CareTeamBindingAdapters.loadEBDoctorImage(this.collapseIcon, url);
            TextViewBindingAdapter.setText(this.countText, visibleString);
            ViewBindingsKt.setVisibleOrGone(this.countText, visibleOrGoneDetailsGroup);
        }
        // Listeners are attached only on a full rebind. They read viewModel and mItemState when
        // tapped, so later state changes need no reattaching.
        if ((j & 4) != 0) {
            // The listeners are attached only once; changing the state or view model later does
            // not require attaching them again.
            this.titleText.setOnClickListener(this.mCallback1);
            this.actionButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                HowCanWeHelpYouViewModel viewModel = this.mViewModel;
                HowCanWeHelpYouAccordionCareTeamItemState careTeamItemState = this.mItemState;
                // Title tap: needs a view model, a state and a care-team member. It sends the
                // state's accordion type, open flag, proxy, gender, age, Medicare status and
                // facility, plus the member's provider id and specialty, to
                // onPrimaryCareAccordionClick. If any of these is missing, the tap does nothing.
                if (viewModel != null && careTeamItemState != null) {
                    int accordionType = careTeamItemState.getAccordionType();
                    boolean isPrimaryCareTeamAccordionOpen = careTeamItemState.isPrimaryCareTeamAccordionOpen();
                    Proxy proxy = careTeamItemState.getProxy();
                    String proxyGender = careTeamItemState.getPatientGender();
                    Integer patientAge2 = careTeamItemState.getPatientAge();
                    boolean doPatientHaveMediCareCard = careTeamItemState.getMedicareStatus();
                    PtPrimaryFacilityData primaryFacilityData = careTeamItemState.getPtPrimaryFacility();
                    AppointmentData careTeamMember = careTeamItemState.getCareTeamMembers();
                    if (careTeamMember != null) {
                        viewModel.onPrimaryCareAccordionClick(accordionType, isPrimaryCareTeamAccordionOpen, proxy, proxyGender, patientAge2, doPatientHaveMediCareCard, primaryFacilityData, careTeamMember.getProviderId(), careTeamMember.getSpeciality());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                HowCanWeHelpYouViewModel viewModel2 = this.mViewModel;
                HowCanWeHelpYouAccordionCareTeamItemState careTeamItemState2 = this.mItemState;
                // Action-button tap: requires a proxy, whose id is passed on. Unlike the title
                // branch, the care-team member is forwarded without a null check, together with
                // the book-soonest and other-clinician-tab flags.
                if (viewModel2 != null && careTeamItemState2 != null) {
                    AppointmentData careTeamMember2 = careTeamItemState2.getCareTeamMembers();
                    Proxy appointmentProxy = careTeamItemState2.getProxy();
                    if (appointmentProxy != null) {
                        viewModel2.onViewAllAvailabilityClick(careTeamMember2, appointmentProxy.getProxyId(), careTeamItemState2.getPatientGender(), careTeamItemState2.getPatientAge(), careTeamItemState2.getPtPrimaryFacility(), careTeamItemState2.isBookSoonestFlow(), careTeamItemState2.isOtherClinicianTab());
                        return;
                    }
                    return;
                }
                return;
            // Any other source id is ignored.
            default:
        }
    }
}
