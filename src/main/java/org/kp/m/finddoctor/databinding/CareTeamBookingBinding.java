/*
 * Binds a care-team booking card. One item state object supplies the texts, photo and footer of
 * this layout. It is also split into fields for the included health-assessment layout (proxyInfo)
 * and handed whole to the included modalities layout (helpOptions). Setters record which input
 * changed as bits in dirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits and pushes only the values whose bits are set. The view model is forwarded to both includes
 * and read again at click time, when the two listeners route into _internalCallbackOnClick.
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
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class CareTeamBookingBinding extends HowCanWeHelpCareTeamBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Tells mapBindings that slot 0, the root, contains two included layouts, placed in slots 7
     * and 8; 11 is the total slot count and must match the 11 passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expressions that still get a slot in the bindings array: the two
     * dividers, in slots 9 and 10.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener showAllCareTeamClickListener;
    public final View.OnClickListener viewAllAvailabilityClickListener;
    /**
     * Bit set of pending work: 0x1 modalities include changed, 0x2 health-assessment include
     * changed, 0x4 state set, 0x8 view model set, 0x10 full invalidation; it is read and written
     * under this object's lock.
     */
    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"include_need_annual_health_assessment", "include_next_available_appointment_modalities"}, new int[] {7, 8}, new int[] {R.layout.include_need_annual_health_assessment, R.layout.include_next_available_appointment_modalities});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_middle, 9);
        sViewsWithIds.put(R.id.divider_footer, 10);
    }

    public CareTeamBookingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and fills an 11-slot array, which the second
        // constructor unpacks by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    public CareTeamBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange;
        // each cast must match the view type at that slot in the layout.
        super(bindingComponent, root, 2
, (AppCompatButton) bindings[5]
, (View) bindings[10]
, (View) bindings[9]
, (TextView) bindings[1]
, (TextView) bindings[3]
, (ImageView) bindings[2]
, (TextView) bindings[4]
, (TextView) bindings[6]
, (ProxyInfoBinding) bindings[7]
, (HowCanWeHelpYouBinding5) bindings[8]
);
        // -1 marks every bit dirty while the fields are being set up; invalidateAll at the end
        // replaces it with 0x10.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to find the bound views, now that each view is held in
        // a field.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Registers each include as a child of this binding.
        setContainedBinding(this.proxyInfo);
        setContainedBinding(this.helpOptions);
        setRootTag(root);
        // listeners
        this.showAllCareTeamClickListener = new ViewClickListener(this, 2
);
        // The ids 1 (action button) and 2 (footer text, set just above) come back as sourceId in
        // _internalCallbackOnClick and select which case runs.
        this.viewAllAvailabilityClickListener = new ViewClickListener(this, 1
);
        // Leaves only the 0x10 bit set, so the first executeBindings runs every block, including
        // the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the other pending bits can be dropped because 0x10 alone
                // passes all three masks in executeBindings (0x14, 0x10, 0x18).
                this.dirtyFlags = 0x10L;
        }
        // The includes are invalidated too; their pending bindings are then run by
        // executeBindingsOn at the end of executeBindings.
        this.proxyInfo.invalidateAll();
        this.helpOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while either include still has bindings it has not
        // run.
        if (this.proxyInfo.hasPendingBindings()) {
            return true;
        }
        if (this.helpOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the change is a whole-object change (BR._all) on one of the two
     * includes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModalitiesChanged((HowCanWeHelpYouBinding5) object
, fieldId);
            case 1 :
                return onHealthAssessmentChanged((ProxyInfoBinding) object
, fieldId);
        }
        return false;
    }

    /**
     * Handles local field 0, the modalities include (helpOptions); any property id other than
     * BR._all is ignored.
     */
    public final boolean onModalitiesChanged(HowCanWeHelpYouBinding5 Modalities, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks tested by executeBindings; it only keeps
                    // hasPendingBindings true until the next pass, which still calls
                    // executeBindingsOn on both includes.
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, the health-assessment include (proxyInfo), with bit 0x2.
     */
    public final boolean onHealthAssessmentChanged(ProxyInfoBinding healthAssessment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the includes is observed with the same owner as
        // this layout.
        this.proxyInfo.setLifecycleOwner(lifecycleOwner);
        this.helpOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than state and viewModel, so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((HowCanWeHelpYouCareTeamFeatureItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable HowCanWeHelpYouCareTeamFeatureItemState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 only reaches mask 0x14, so a new state rewrites the texts and the includes'
            // data, but the listeners and view model forwarding are not redone.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.state);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row are handled by one pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 only reaches mask 0x18: a new view model is pushed into the includes, but no
            // text in this layout changes, and the click handlers read mViewModel when the tap
            // happens.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during
            // binding sets its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied to locals so the whole pass uses one state and one view model even if a setter
        // replaces them meanwhile.
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState State = this.mState;
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel = this.mViewModel;
        java.lang.String statePatientGender = null;
        java.lang.String stateViewAllAvailabilityButtonADATitle = null;
        boolean stateMedicareStatus = false;
        java.lang.String stateCareTeamMembersImageUrl = null;
        java.lang.String stateCareTeamMembersProviderName = null;
        java.lang.String StateRegion = null;
        org.kp.m.domain.models.proxy.Proxy stateProxy = null;
        org.kp.mobile.core.aem.CareTeamCard stateCareTeamCard = null;
        java.lang.String stateCareTeamCardSectionFooter = null;
        java.lang.String stateViewAllAvailabilityButtonTitle = null;
        java.lang.Integer statePatientAge = null;
        java.lang.String stateCareTeamMembersSpeciality = null;
        boolean stateCareTeamMembersSpecialityEmpty = false;
        boolean stateCareTeamMembersSpecialityNotEmpty = false;
        boolean stateHealthAssessmentEnabled = false;
        org.kp.mobile.core.aem.EnterpriseBookingCommon stateAEMPageContentEnterpriseBookingCommon = null;
        java.lang.String enterpriseBookingCommonClinicianPhotoADA = null;
        org.kp.mobile.core.aem.HowCanWeHelpYouPage AEMPageContent = null;
        java.lang.String AEMPageContentTitleCareTeam = null;
        org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData StateCareTeamMembers = null;

        // Mask 0x14 is state set (0x4) or full invalidation (0x10); with a null State every value
        // keeps its default, null or false, and is still written to the views below.
        if ((dirtyFlags & 0x14L) != 0) {

            if (State != null) {
                // read State.enterpriseBookingCommon
                stateAEMPageContentEnterpriseBookingCommon = (State).getEnterpriseBookingCommon();
                // read State.patientGender
                statePatientGender = (State).getPatientGender();
                // read State.viewAllAvailabilityButtonADATitle
                stateViewAllAvailabilityButtonADATitle = (State).getViewAllAvailabilityButtonADATitle();
                // read State.region
                StateRegion = (State).getRegion();
                // read State.careTeamMembers
                StateCareTeamMembers = (State).getCareTeamMembers();
                // read State.viewAllAvailabilityButtonTitle
                stateViewAllAvailabilityButtonTitle = (State).getViewAllAvailabilityButtonTitle();
                // read State.medicareStatus
                stateMedicareStatus = (State).getMedicareStatus();
                // read State.patientAge
                statePatientAge = (State).getPatientAge();
                // read State.careTeamCard
                stateCareTeamCard = (State).getCareTeamCard();
                // read State.proxy
                stateProxy = (State).getProxy();
                // read State.isHealthAssessmentEnabled()
                stateHealthAssessmentEnabled = (State).isHealthAssessmentEnabled();
                // read State.howCanWeHelpYouPage
                AEMPageContent = (State).getHowCanWeHelpYouPage();
            }


                if (stateAEMPageContentEnterpriseBookingCommon != null) {
                    // read State.enterpriseBookingCommon.clinicianPhotoADA
                    enterpriseBookingCommonClinicianPhotoADA = (stateAEMPageContentEnterpriseBookingCommon).getClinicianPhotoADA();
                }
                // Without care team members the image URL and provider name stay null and are
                // still passed on, which clears the subtitle and hands a null URL to the image
                // adapter.
                if (StateCareTeamMembers != null) {
                    // read State.careTeamMembers.imageUrl
                    stateCareTeamMembersImageUrl = (StateCareTeamMembers).getImageUrl();
                    // read State.careTeamMembers.providerName
                    stateCareTeamMembersProviderName = (StateCareTeamMembers).getProviderName();
                }

                // read StateCareTeamMembersSpeciality
                stateCareTeamMembersSpeciality = org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.getSpeciality(StateCareTeamMembers);
                if (stateCareTeamCard != null) {
                    // read State.careTeamCard.sectionFooter
                    stateCareTeamCardSectionFooter = (stateCareTeamCard).getSectionFooter();
                }


                if (AEMPageContent != null) {
                    // read State.howCanWeHelpYouPage.titleCareTeam
                    AEMPageContentTitleCareTeam = (AEMPageContent).getTitleCareTeam();
                }


                // A null speciality leaves the empty flag false, so firstText stays visible; only
                // an empty string hides it. Example: "" gives empty true and not-empty false, so
                // setVisibleOrGone hides firstText.
                if (stateCareTeamMembersSpeciality != null) {
                    // read StateCareTeamMembersSpeciality.isEmpty()
                    stateCareTeamMembersSpecialityEmpty = (stateCareTeamMembersSpeciality).isEmpty();
                }

                // read !StateCareTeamMembersSpeciality.isEmpty()
                stateCareTeamMembersSpecialityNotEmpty = !stateCareTeamMembersSpecialityEmpty;
        }
        // Same mask as the block above, so the views are written exactly when their values were
        // just computed.
        if ((dirtyFlags & 0x14L) != 0) {
            // Content descriptions are set only on API level 4 or later, where
            // View.setContentDescription exists.
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(stateViewAllAvailabilityButtonADATitle);
                this.iconImage.setContentDescription(enterpriseBookingCommonClinicianPhotoADA);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, stateViewAllAvailabilityButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, AEMPageContentTitleCareTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stateCareTeamMembersProviderName);
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.loadEBDoctorImage(this.iconImage, stateCareTeamMembersImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, stateCareTeamMembersSpeciality);
            ViewBindingsKt.setVisibleOrGone(this.firstText, stateCareTeamMembersSpecialityNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, stateCareTeamCardSectionFooter);

            // The health-assessment include receives separate fields of the state, while
            // helpOptions below receives the whole state object.
            this.proxyInfo.setCareTeamCard(stateCareTeamCard);
            this.proxyInfo.setPatientGender(statePatientGender);
            this.proxyInfo.setPatientAge(statePatientAge);
            this.proxyInfo.setMedicareStatus(stateMedicareStatus);
            this.proxyInfo.setRegion(StateRegion);
            // The include's root is shown only when isHealthAssessmentEnabled() is true, so a null
            // State leaves it gone.
            ViewBindingsKt.setVisibleOrGone(this.proxyInfo.getRoot(), stateHealthAssessmentEnabled);
            this.proxyInfo.setProxy(stateProxy);
            this.helpOptions.setState(State);
        }
        // Only a full invalidation (0x10) attaches the listeners and marks the title as an
        // accessibility header; none of this depends on state or view model, so a plain setState
        // skips it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.viewAllAvailabilityClickListener);
            ViewBindingsKt.enableAccessibilityHeader(this.titleText, true);
            this.secondText.setOnClickListener(this.showAllCareTeamClickListener);
        }
        // Mask 0x18 is view model set or full invalidation. Example: setState alone gives flags
        // 0x4, and 0x4 & 0x18 is 0, so the includes keep their current view model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.proxyInfo.setViewModel(viewModel);
            this.helpOptions.setViewModel(viewModel);
        }
        // Runs the includes' pending bindings now, before this method returns, so they show the
        // values just set on them.
        executeBindingsOn(proxyInfo);
        executeBindingsOn(helpOptions);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId
, View callbackArg_0) {
        // sourceId is the id given to each ViewClickListener in the constructor: 2 for the footer
        // text, 1 for the action button.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // state
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState state = this.mState;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state.getCareTeamMembersList()
                java.util.List<org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData> stateCareTeamMembersList = null;
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // state.getProxy()
                org.kp.m.domain.models.proxy.Proxy stateProxy = null;
                // state.getProxy() != null
                boolean stateProxyJavaLangObjectNull = false;

                // The tap does nothing unless the view model, the state and its proxy are all
                // non-null; nothing is reported when one is missing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {

                        // read state.getCareTeamMembersList()
                        stateCareTeamMembersList = (state).getCareTeamMembersList();
                        // read state.getProxy()
                        stateProxy = (state).getProxy();


                        stateProxyJavaLangObjectNull = (stateProxy) != (null);
                        if (stateProxyJavaLangObjectNull) {



                            // Passes the whole care team list and the Medicare status, unlike case
                            // 1.
                            viewModel.onShowAllCareTeamClick(stateCareTeamMembersList, stateProxy.getProxyId(), state.getPatientGender(), state.getPatientAge(), state.getMedicareStatus(), state.getPtPrimaryFacility());
                        }
                    }
                }
                break;
            }
            // Case 1 is the action button, with the same three null checks as case 2.
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel1 = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // state.getProxy()
                org.kp.m.domain.models.proxy.Proxy stateProxy1 = null;
                // state
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState groupMemberState = this.mState;
                // state.getCareTeamMembers()
                org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData stateCareTeamMembersCareTeamEntries1 = null;
                // state != null
                boolean groupMemberStateJavaLangObjectNull = false;
                // state.getProxy() != null
                boolean stateProxyJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    groupMemberStateJavaLangObjectNull = (groupMemberState) != (null);
                    if (groupMemberStateJavaLangObjectNull) {

                        // read state.getCareTeamMembers()
                        stateCareTeamMembersCareTeamEntries1 = (groupMemberState).getCareTeamMembers();
                        // read state.getProxy()
                        stateProxy1 = (groupMemberState).getProxy();


                        stateProxyJavaLangObjectNull1 = (stateProxy1) != (null);
                        if (stateProxyJavaLangObjectNull1) {



                            // Unlike case 2, this passes the single getCareTeamMembers() entry, no
                            // Medicare status and two fixed false arguments.
                            viewModel1.onViewAllAvailabilityClick(stateCareTeamMembersCareTeamEntries1, stateProxy1.getProxyId(), groupMemberState.getPatientGender(), groupMemberState.getPatientAge(), groupMemberState.getPtPrimaryFacility(), false, false);
                        }
                    }
                }
                break;
            }
        }
    }
}
