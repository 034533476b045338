/*
 * Binds one care team member card that has no open appointments: the member's name, photo,
 * speciality and a no-availability message come from the item state, and an icon click hands the
 * member to the view model. Each setter records the input it changed as a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and re-sets
 * only the views that depend on them. An included footer layout gets the same state, lifecycle
 * owner and invalidation, and its own bindings run at the end of each pass.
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
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNoAppointmentsFeatureItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

/**
* Data binding implementation for a care team member item without available appointments
*/
public class ClinicianInfoBindingImpl extends ItemNoAppointmentsCareTeamBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Eight binding slots in all; the include spec puts the included layout into slot 6 under the
     * root in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"include_unavailable_textview"}, new int[]{6}, new int[]{R.layout.include_unavailable_textview});
        // The middle divider has an id but no expressions, so it is only looked up, into slot 7.
        sViewsWithIds.put(R.id.divider_middle, 7);
    }

    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback4;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-invalidation bit 0x8.
     */
    public long mDirtyFlags = -1L;

    public ClinicianInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ClinicianInfoBindingImpl(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // One local field is observed: the included footer binding from slot 6, as field 0. Slots
        // map to views as the super call lists them: 7 divider, 4 icon, 2 title, 5 subtitle, 1
        // avatar, 3 name.
        super(bindingComponent, root, 1
                        , (View) bindings[7]
                        , (ImageView) bindings[4]
                        , (TextView) bindings[2]
                        , (TextView) bindings[5]
                        , (ImageView) bindings[1]
                        , (TextView) bindings[3]
                        , (HowCanWeHelpYouBinding) bindings[6]
        );

        // The tags that the layout mapping left on bound views are cleared once their slots have
        // been read.
        this.iconImage.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        // Registering the include lets its changes and rebinds go through this binding.
        setContainedBinding(this.includedFooter);

        setRootTag(root);
        // Source id 1 is the only click source, so the callback does not check the id.
        mCallback4 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: older pending bits are folded into the
            // full-invalidation bit, which executeBindings treats as covering everything.
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full rebind also redraws the footer.
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the footer has unbound changes, even though this
        // binding's own flags are zero.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((EnterpriseBookingNoAppointmentsFeatureItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CareTeamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is part of the 0xa mask in executeBindings, so a new state re-sets every text, image
     * and visibility on the next pass. For example, flags 0x2 give 0x2 & 0xa = 0x2, so the views
     * refresh, while 0x2 & 0x8 = 0 leaves the click listener as it is.
     */
    public void setState(@Nullable EnterpriseBookingNoAppointmentsFeatureItemState State) {
        this.itemState = State;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in neither executeBindings mask, so a new view model alone changes no view; it is
     * read only when the icon is clicked.
     */
    @Override
    public void setViewModel(@Nullable CareTeamViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the footer observes with the same owner as this binding.
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUnavailableTextChanged((HowCanWeHelpYouBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onUnavailableTextChanged(HowCanWeHelpYouBinding ClinicianInfo, int fieldId) {
        // Only a change to all fields of the footer marks bit 0x1 and reports it handled; any
        // other field id returns false and leaves the flags alone. Bit 0x1 is not in the 0xa mask,
        // so this binding's own views are not re-set; the footer is refreshed by
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CareTeamViewModel viewModel = this.viewModel;
        // state
        EnterpriseBookingNoAppointmentsFeatureItemState state = itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        // state != null
        boolean stateJavaLangObjectNull = (state != null);
        // A click while either the view model or the state is null does nothing.
        if (viewModelJavaLangObjectNull && stateJavaLangObjectNull) {
            viewModel.onClinicianInfoClick(state.getCareTeamMembers());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared atomically, so a setter that runs during the pass marks its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // state.careTeamMembers.imageUrl
        String stateCareTeamMembersImageUrl = null;
        // state.enterpriseBookingCommon.clinicianPhotoADA
        String stateEnterpriseBookingCommonClinicianPhotoADA = null;
        // state.noAvailabilityText
        String stateNoAvailabilityText = null;
        // state.clinicianInfoEnabled
        boolean stateClinicianInfoEnabled = false;
        // !getSpeciality(state.careTeamMembers).isEmpty()
        boolean stateCareTeamMembersSpecialityNotEmpty = false;
        // state.careTeamMembers
        AppointmentData stateCareTeamMembers = null;
        // state.enterpriseBookingCommon
        EnterpriseBookingCommon stateEnterpriseBookingCommon = null;
        // state.enterpriseBookingCommon != null
        boolean stateEnterpriseBookingCommonJavaLangObjectNull = false;
        // state.careTeamMembers.providerName
        String stateCareTeamMembersProviderName = null;
        // getSpeciality(state.careTeamMembers) != null
        boolean viewModelGetSpecialityStateCareTeamMembersJavaLangObjectNull = false;
        // state
        EnterpriseBookingNoAppointmentsFeatureItemState state = itemState;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // getSpeciality(state.careTeamMembers).isEmpty()
        boolean viewModelGetSpecialityStateCareTeamMembersIsEmpty = false;
        // getSpeciality(state.careTeamMembers)
        String viewModelGetSpecialityStateCareTeamMembers = null;

        // Mask 0xa is state (0x2) plus full invalidation (0x8). With no state, the texts, image
        // URL and content description stay null, and the icon's visibility flag stays false.
        if ((dirtyFlags & 0xaL) != 0) {
            // state != null
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                stateClinicianInfoEnabled = state.getClinicianInfoEnabled();
                stateEnterpriseBookingCommon = state.getEnterpriseBookingCommon();
                stateNoAvailabilityText = state.getNoAvailabilityText();
                stateCareTeamMembers = state.getCareTeamMembers();

                // state.enterpriseBookingCommon != null
                stateEnterpriseBookingCommonJavaLangObjectNull = (stateEnterpriseBookingCommon) != (null);
                if (stateEnterpriseBookingCommonJavaLangObjectNull) {
                    stateEnterpriseBookingCommonClinicianPhotoADA = stateEnterpriseBookingCommon.getClinicianPhotoADA();
                }
            }
            // This sits outside the state check, but careTeamMembers stays null whenever the state
            // is null, so the name and image URL stay null too.
            if (stateCareTeamMembers != null) {
                stateCareTeamMembersImageUrl = stateCareTeamMembers.getImageUrl();
                stateCareTeamMembersProviderName = stateCareTeamMembers.getProviderName();
            }
            // Speciality is looked up even when the member is null; the helper's own handling
            // decides the result.
            viewModelGetSpecialityStateCareTeamMembers = CareTeamAppointmentUtilsKt.getSpeciality(stateCareTeamMembers);
            // getSpeciality(state.careTeamMembers) != null
            viewModelGetSpecialityStateCareTeamMembersJavaLangObjectNull = (viewModelGetSpecialityStateCareTeamMembers) != (null);
            if (viewModelGetSpecialityStateCareTeamMembersJavaLangObjectNull) {
                viewModelGetSpecialityStateCareTeamMembersIsEmpty = viewModelGetSpecialityStateCareTeamMembers.isEmpty();
            }
            // The name view is hidden only for an empty speciality. An empty string gives isEmpty
            // true, so NotEmpty is false and false goes to setVisibleOrGone. A null speciality
            // skips the isEmpty call, which leaves NotEmpty true.
            stateCareTeamMembersSpecialityNotEmpty = !viewModelGetSpecialityStateCareTeamMembersIsEmpty;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listener depends on no variable, so it is set only on full invalidation; the
            // constructor's invalidateAll makes the first pass set it.
            this.iconImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.iconImage, stateClinicianInfoEnabled);
            TextViewBindingAdapter.setText(this.titleText, stateCareTeamMembersProviderName);
            TextViewBindingAdapter.setText(this.subtitleText, stateNoAvailabilityText);
            CareTeamBindingAdapters.loadEBDoctorImage(this.avatarImage, stateCareTeamMembersImageUrl);
            TextViewBindingAdapter.setText(this.nameText, viewModelGetSpecialityStateCareTeamMembers);
            ViewBindingsKt.setVisibleOrGone(this.nameText, stateCareTeamMembersSpecialityNotEmpty);
            // The footer gets the same item state on each pass that re-reads the state.
            this.includedFooter.setEnterPriseBookingState(state);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.avatarImage.setContentDescription(stateEnterpriseBookingCommonClinicianPhotoADA);
            }
        }
        // Runs on every pass, so the footer flushes its own pending bindings even when none of
        // this binding's bits are set.
        executeBindingsOn(includedFooter);

    }
    /* flag mapping
        flag 0 (0x1L): includedFooter
        flag 1 (0x2L): state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

}
