/*
 * Shows one care-team member whose appointment slots are unavailable as a collapsible card.
 * executeBindings takes the strings, the photo URL and the open flag from the item state and
 * writes them into the card's views. A click on the header label calls back into the view model.
 * setState and setViewModel only store the new object, set a dirty bit and schedule a rebind, so
 * the views change later, when the framework runs executeBindings. The variables and the dirty
 * flags are shared between the setters and the binding pass, and the flags are guarded by the
 * object's own lock.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.HowCanWeHelpYouPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouSlotUnavailableItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

/**
 * Binds a HowCanWeHelpYouSlotUnavailableItemState into an accordion card. Dirty bits: 1 = state, 2 = viewModel,
 * 4 = full rebind. Only bits 1 and 4 refresh the views. Bit 2 changes nothing on screen because
 * the click handler reads the view model at click time.
 */
public class CareTeamSlotsUnavailableBindingImpl extends CareTeamSlotsUnavailableBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three divider views, which carry no binding expressions, to slots 8 to 10 of the
     * bindings array so that mapBindings still fills those slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit 4 before the first pass.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    /**
     * Created once and reused on every full rebind; the id 1 it carries reaches
     * _internalCallbackOnClick as sourceId, which that method does not read.
     */
    public final View.OnClickListener mCallback6;

    public CareTeamSlotsUnavailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, indexed as in the sViewsWithIds entries and the casts in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CareTeamSlotsUnavailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the superclass is the number of observable fields, so there are no field
        // changes for onFieldChange to handle.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (View) bindings[10], (View) bindings[9], (View) bindings[8], (Group) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.labelConfidentialAppointment.setTag((Object) null);
        this.headerContent.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.headingText.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.actionText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback6 = new ViewClickListener(this, 1);
        // Needed for the first pass and for the click listener: the setters only set bits 1 and 2,
        // and executeBindings attaches the listener only when bit 4 is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if(BindingVariables.state == variableId) {
            this.setState((HowCanWeHelpYouSlotUnavailableItemState) variable);
        } else {
            if(BindingVariables.viewModel != variableId) {
                handled = false;
                return handled;
            }

            this.setViewModel((HowCanWeHelpYouViewModel) variable);
        }

        return handled;
    }

    /**
     * Sets bit 1 so that the next pass re-reads every value from the state; no view is touched
     * here.
     */
    public void setState(@Nullable HowCanWeHelpYouSlotUnavailableItemState state) {
        this.mState = state;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each local starts as null or false, so a null state or a null nested object leaves the
        // strings null and the accordion flag false when the views are written.
        HowCanWeHelpYouSlotUnavailableItemState state = this.mState;
        EnterpriseBookingCommon enterpriseBookingCommon = null;
        AppointmentData careTeamMembers = null;
        CareTeamCard careTeamCard = null;
        HowCanWeHelpYouPage howCanWeHelpYouPage = null;
        String noAvailabilityClinicianText = null;
        String imageUrl = null;
        String providerName = null;
        String primaryCareAdaLabel = null;
        String primaryCare = null;
        String clinicianPhotoAda = null;
        String unavailableTitle = null;
        String speciality = null;
        boolean primaryCareTeamAccordionOpen = false;
        boolean specialityVisible = false;
        // Mask 5 is the state bit 1 plus the full-rebind bit 4. For example, flags of 2 (view
        // model only) give 2 & 5 = 0 and skip every view update, while flags of 4 give 4.
        long dirtyState = dirtyFlags & 5L;
        if(dirtyState != 0L) {
            if(state != null) {
                enterpriseBookingCommon = state.getEnterpriseBookingCommon();
                noAvailabilityClinicianText = state.getNoAvailabilityClinicianText();
                careTeamMembers = state.getCareTeamMembers();
                careTeamCard = state.getCareTeamCard();
                primaryCareTeamAccordionOpen = state.isPrimaryCareTeamAccordionOpen();
                howCanWeHelpYouPage = state.getHowCanWeHelpYouPage();
            }

            if(enterpriseBookingCommon != null) {
                clinicianPhotoAda = enterpriseBookingCommon.getClinicianPhotoADA();
            }

            if(careTeamMembers != null) {
                imageUrl = careTeamMembers.getImageUrl();
                providerName = careTeamMembers.getProviderName();
            }

            // Runs even when careTeamMembers is null; the null goes straight to getSpeciality.
            speciality = CareTeamAppointmentUtilsKt.getSpeciality(careTeamMembers);
            if(careTeamCard != null) {
                primaryCareAdaLabel = careTeamCard.getPrimaryCareAdaLabel();
                primaryCare = careTeamCard.getPrimaryCare();
            }

            if(howCanWeHelpYouPage != null) {
                unavailableTitle = howCanWeHelpYouPage.getUnavailableTitle();
            }

            // a null speciality counts as non-empty here, so the view stays visible
            boolean specialityEmpty = false;
            if(speciality != null) {
                specialityEmpty = speciality.isEmpty();
            }
            specialityVisible = !specialityEmpty;
        }

        if(dirtyState != 0L) {
            TextViewBindingAdapter.setText(this.labelConfidentialAppointment, primaryCare);
            // The accordion flag sets both the label's selected state and the header content's
            // visibility, so the two always change in the same pass.
            CareTeamBindingAdapters.setSelected(this.labelConfidentialAppointment, primaryCareTeamAccordionOpen);
            ViewBindingsKt.setVisibleOrGone(this.headerContent, primaryCareTeamAccordionOpen);
            TextViewBindingAdapter.setText(this.headingText, providerName);
            TextViewBindingAdapter.setText(this.bodyText, noAvailabilityClinicianText);
            CareTeamBindingAdapters.loadEBDoctorImage(this.iconImage, imageUrl);
            TextViewBindingAdapter.setText(this.actionText, speciality);
            ViewBindingsKt.setVisibleOrGone(this.actionText, specialityVisible);
            TextViewBindingAdapter.setText(this.footerText, unavailableTitle);
            // setContentDescription is applied to the label and the photo only when the build SDK
            // is 4 or higher.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.labelConfidentialAppointment.setContentDescription(primaryCareAdaLabel);
                this.iconImage.setContentDescription(clinicianPhotoAda);
            }
        }

        // Only a full rebind attaches the listener, because the listener object never changes; a
        // pass started by setState alone skips this step.
        if((dirtyFlags & 4L) != 0L) {
            this.labelConfidentialAppointment.setOnClickListener(this.mCallback6);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        HowCanWeHelpYouViewModel viewModel = this.mViewModel;
        boolean hasViewModel;
        if(viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        if(hasViewModel) {
            viewModel.onSlotsUnavailableAccordionClick();
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 8);
        sViewsWithIds.put(R.id.divider_middle, 9);
        sViewsWithIds.put(R.id.divider_footer, 10);
    }
}
