/*
 * Binds a HowWeCanHelpYouNoAppointmentItemState to a care-team card showing the title, provider
 * name, action text, photo, speciality and footer. It also pushes values derived from the item
 * into two included child bindings. The item and view model setters set separate dirty bits.
 * executeBindings picks its work by mask, fills this layout's views, hands values to the children,
 * and finally runs the children's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach both children, and two click listeners made in the constructor are
 * attached on a full bind and routed by source id.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.HowCanWeHelpYouPage;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowWeCanHelpYouNoAppointmentItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

/**
 * Binds a care-team card for the no-appointment itemState, using two included layouts (helpBinding and
 * unavailableBinding), and forwards both clicks to HowCanWeHelpYouViewModel.
 */
public class EnterpriseBookingCareTeamBinding extends NoAppointmentHowCanWeHelpBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the count passed to mapBindings. The two includes sit at 7 and 8
        // under root slot 0, and their names and layouts are paired by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_need_annual_health_assessment", "include_unavailable_textview"},
            new int[] {7, 8},
            new int[] {R.layout.include_need_annual_health_assessment, R.layout.include_unavailable_textview});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no bound expressions, so they are found by id into slots 9 and
        // 10.
        sViewsWithIds.put(R.id.divider_middle, 9);
        sViewsWithIds.put(R.id.divider_footer, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback148;
    /**
     * Both listeners call _internalCallbackOnClick. mCallback147 carries source id 1 and is set on
     * helpBinding's root; mCallback148 carries source id 2 and is set on secondaryText.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback147;

    // State
    public long mDirtyFlags = -1L;

    public EnterpriseBookingCareTeamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 declares two observable local fields, the included bindings, which onFieldChange
     * receives as ids 0 and 1.
     */
    public EnterpriseBookingCareTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (org.kp.m.finddoctor.databinding.ProxyInfoBinding) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (org.kp.m.finddoctor.databinding.HowCanWeHelpYouBinding) bindings[8]
            );
        this.titleText.setTag(null);
        // setContainedBinding makes this binding the child's container, so rebind requests from
        // the child go through this binding.
        setContainedBinding(this.unavailableBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.iconImage.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setContainedBinding(this.helpBinding);
        setRootTag(root);
        // listeners
        mCallback148 = new ViewClickListener(this, 2);
        mCallback147 = new ViewClickListener(this, 1);
        // The full pass scheduled here (bit 0x10) is the one that attaches both listeners created
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is shared by all three masks in executeBindings (0x14, 0x10 and 0x18), so a
                // full invalidate redoes every block.
                mDirtyFlags = 16L;
        }
        // The children are invalidated as well, so the executeBindingsOn calls at the end of the
        // next pass redraw them fully.
        helpBinding.invalidateAll();
        unavailableBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are consulted only when this binding has no dirty bits of its own; pending
        // work in either child counts as pending here.
        if (helpBinding.hasPendingBindings()) {
            return true;
        }
        if (unavailableBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for undeclared ids; a known id with a value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((HowWeCanHelpYouNoAppointmentItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable HowWeCanHelpYouNoAppointmentItemState State) {
        this.itemState = State;
        synchronized(this) {
            // 0x4 matches the 0x14 mask, so every value derived from the item is recomputed on the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 alone matches only the 0x18 mask. Example: 0x8 & 0x14 = 0 and 0x8 & 0x18 = 0x8,
            // so the view model is re-sent to helpBinding without rebinding any text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings, since each child keeps its own.
        super.setLifecycleOwner(lifecycleOwner);
        helpBinding.setLifecycleOwner(lifecycleOwner);
        unavailableBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is unavailableBinding and 1 is helpBinding, matching the casts and the
        // bits set by the two handlers.
        switch (localFieldId) {
            case 0 :
                return onChangeUnavailableTextBinding((org.kp.m.finddoctor.databinding.HowCanWeHelpYouBinding) object, fieldId);
            case 1 :
                return onChangeAnnualHealthAssessmentBinding((org.kp.m.finddoctor.databinding.ProxyInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUnavailableTextBinding(org.kp.m.finddoctor.databinding.HowCanWeHelpYouBinding UnavailableTextBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id returns false. No
        // mask in executeBindings tests 0x1, so the bit only keeps hasPendingBindings true until
        // the next pass, which ends by running both children.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnnualHealthAssessmentBinding(org.kp.m.finddoctor.databinding.ProxyInfoBinding AnnualHealthAssessmentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Same rule as the other handler, with bit 0x2 for helpBinding, which also matches
                // no mask in executeBindings.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Proxy itemStateProxy = null;
        java.lang.String stringUtilsGetSpeciality = null;
        // All locals start null or false, so a null itemState clears every text, hides
        // helpBinding's root and passes nulls to both children.
        HowWeCanHelpYouNoAppointmentItemState itemState = this.itemState;
        boolean stringUtilsGetSpecialityEmpty = false;
        CareTeamCard itemStateGetCareTeamCard = null;
        HowCanWeHelpYouPage itemStateHowCanWeHelpYouPage = null;
        boolean itemStateMedicareStatus = false;
        java.lang.String itemStateEnterpriseBookingCommonGetClinicianPhotoADA = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        HowCanWeHelpYouViewModel viewModel = this.viewModel;
        java.lang.String itemStatePatientGender = null;
        java.lang.String itemStateRegion = null;
        java.lang.Integer itemStatePatientAge = null;
        java.lang.String itemStateTitleCareTeam = null;
        java.lang.String itemStateNoAvailabilityClinicianText = null;
        EnterpriseBookingCommon itemStateEnterpriseBookingCommon = null;
        boolean itemStateIsHealthAssessmentEnabled = false;
        AppointmentData itemStateCareTeamMember = null;
        java.lang.String itemStateCareTeamMemberProviderName = null;
        java.lang.String itemStateCareTeamMemberImageUrl = null;
        java.lang.String itemStateCareTeamCardSectionFooter = null;

        // Mask 0x14 matches either the itemState bit (0x4) or a full bind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
                if (itemState != null) {
                    // read itemState.getNoAvailabilityClinicianText()
                    itemStateNoAvailabilityClinicianText = itemState.getNoAvailabilityClinicianText();
                    // read itemState.getCareTeamCard()
                    itemStateGetCareTeamCard = itemState.getCareTeamCard();
                    // read itemState.getProxy()
                    itemStateProxy = itemState.getProxy();
                    // read itemState.getMedicareStatus()
                    itemStateMedicareStatus = itemState.getMedicareStatus();
                    // read itemState.getPatientGender()
                    itemStatePatientGender = itemState.getPatientGender();
                    // read itemState.getRegion()
                    itemStateRegion = itemState.getRegion();
                    // read itemState.isHealthAssessmentEnabled()
                    itemStateIsHealthAssessmentEnabled = itemState.isHealthAssessmentEnabled();
                    // read itemState.getPatientAge()
                    itemStatePatientAge = itemState.getPatientAge();
                    // read itemState.getHowCanWeHelpYouPage()
                    itemStateHowCanWeHelpYouPage = itemState.getHowCanWeHelpYouPage();
                    // read itemState.getEnterpriseBookingCommon()
                    itemStateEnterpriseBookingCommon = itemState.getEnterpriseBookingCommon();
                    // read itemState.getCareTeamMembers()
                    itemStateCareTeamMember = itemState.getCareTeamMembers();
                }


                // Each nested object is null-checked on its own, because it may be null even when
                // itemState is not.
                if (itemStateEnterpriseBookingCommon != null) {
                    // read itemState.getEnterpriseBookingCommon().getClinicianPhotoADA()
                    itemStateEnterpriseBookingCommonGetClinicianPhotoADA = itemStateEnterpriseBookingCommon.getClinicianPhotoADA();
                }


                // getSpeciality below is called even when the care-team member is null, with null
                // as its argument.
                if (itemStateCareTeamMember != null) {
                    // read itemState.getCareTeamMembers().getImageUrl()
                    itemStateCareTeamMemberImageUrl = itemStateCareTeamMember.getImageUrl();
                    // read itemState.getCareTeamMembers().getProviderName()
                    itemStateCareTeamMemberProviderName = itemStateCareTeamMember.getProviderName();
                }
                // read CareTeamAppointmentUtilsKt.getSpeciality(itemState.getCareTeamMembers())
                stringUtilsGetSpeciality = CareTeamAppointmentUtilsKt.getSpeciality(itemStateCareTeamMember);


                if (itemStateGetCareTeamCard != null) {
                    // read itemState.getCareTeamCard().getSectionFooter()
                    itemStateCareTeamCardSectionFooter = itemStateGetCareTeamCard.getSectionFooter();
                }


                if (itemStateHowCanWeHelpYouPage != null) {
                    // read itemState.getHowCanWeHelpYouPage().getTitleCareTeam()
                    itemStateTitleCareTeam = itemStateHowCanWeHelpYouPage.getTitleCareTeam();
                }
                // If the speciality is null this stays false, so primaryText gets true for
                // visibility; only a non-null empty string flips it. Example: "" gives isEmpty
                // true, so setVisibleOrGone receives false.
                if (stringUtilsGetSpeciality != null) {
                    // read CareTeamAppointmentUtilsKt.getSpeciality(itemState.getCareTeamMembers()).isEmpty()
                    stringUtilsGetSpecialityEmpty = stringUtilsGetSpeciality.isEmpty();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, itemStateTitleCareTeam);
                // unavailableBinding receives the whole item, while helpBinding gets individual
                // fields below.
                this.unavailableBinding.setHowCanweHelpState(itemState);
                TextViewBindingAdapter.setText(this.subtitleText, itemStateCareTeamMemberProviderName);
                TextViewBindingAdapter.setText(this.actionText, itemStateNoAvailabilityClinicianText);
                CareTeamBindingAdapters.loadEBDoctorImage(this.iconImage, itemStateCareTeamMemberImageUrl);
                TextViewBindingAdapter.setText(this.primaryText, stringUtilsGetSpeciality);
                ViewBindingsKt.setVisibleOrGone(this.primaryText, !stringUtilsGetSpecialityEmpty);
                TextViewBindingAdapter.setText(this.secondaryText, itemStateCareTeamCardSectionFooter);
                this.helpBinding.setCareTeamCard(itemStateGetCareTeamCard);
                this.helpBinding.setPatientGender(itemStatePatientGender);
                this.helpBinding.setPatientAge(itemStatePatientAge);
                this.helpBinding.setRegion(itemStateRegion);
                this.helpBinding.setMedicareStatus(itemStateMedicareStatus);
                // helpBinding's root is shown or gone by isHealthAssessmentEnabled, independently
                // of the values pushed into it.
                ViewBindingsKt.setVisibleOrGone(this.helpBinding.getRoot(), itemStateIsHealthAssessmentEnabled);
                this.helpBinding.setProxy(itemStateProxy);
            if(getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(itemStateEnterpriseBookingCommonGetClinicianPhotoADA);
            }
        }
        // Runs only on a full bind. The listeners are attached once because the click handler
        // reads viewModel and itemState at click time rather than keeping values from this pass.
        if ((dirtyFlags & 0x10L) != 0) {
                ViewBindingsKt.enableAccessibilityHeader(this.titleText, true);
                this.secondaryText.setOnClickListener(mCallback148);
                this.helpBinding.getRoot().setOnClickListener(mCallback147);
        }
        // Matches a view model change (0x8) or a full bind (0x10), so a new view model reaches
        // helpBinding without touching the texts.
        if ((dirtyFlags & 0x18L) != 0) {
                this.helpBinding.setViewModel(viewModel);
        }
        // Children run after this pass has pushed fresh values into them, so they bind the new
        // itemState in the same frame.
        executeBindingsOn(helpBinding);
        executeBindingsOn(unavailableBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the ViewClickListener constructor calls; an unknown id falls
        // through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                HowCanWeHelpYouViewModel viewModel = this.viewModel;
                // itemState
                HowWeCanHelpYouNoAppointmentItemState itemState = this.itemState;

                // Both must be set for the click to act; the proxy from getProxy() is passed as
                // is, even if null.
                if (viewModel != null && itemState != null) {
                    viewModel.onHealthAssessmentClick(itemState.getProxy());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemState
                HowWeCanHelpYouNoAppointmentItemState itemState = this.itemState;
                // viewModel
                HowCanWeHelpYouViewModel viewModel = this.viewModel;

                if (viewModel != null && itemState != null) {
                    List<AppointmentData> itemStateCareTeamMembersList = itemState.getCareTeamMembersList();
                    Proxy itemStateProxy = itemState.getProxy();
                    // The click does nothing without a proxy, because its id is one of the
                    // arguments.
                    if (itemStateProxy != null) {
                        viewModel.onShowAllCareTeamClick(itemStateCareTeamMembersList, itemStateProxy.getProxyId(), itemState.getPatientGender(), itemState.getPatientAge(), itemState.getMedicareStatus(), itemState.getPtPrimaryFacility());
                    }
                }
                break;
            }
        }
    }
    /*flag mapping
        flag 0 (0x1L): unavailableBinding
        flag 1 (0x2L): helpBinding
        flag 2 (0x4L): itemState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
