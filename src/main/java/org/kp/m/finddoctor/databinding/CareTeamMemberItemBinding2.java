/*
 * Binds one non-PCP care-team member card. The two setters store the item state or view model, set
 * a dirty bit and request a rebind; executeBindings later copies the provider name, specialty,
 * photo URL, photo description and scheduling link text into the views. Two ViewClickListener
 * instances send taps on avatarImage and phoneText back through _internalCallbackOnClick, which
 * reads the current item state and view model at tap time and calls into the view model.
 * mDirtyFlags is the shared state: every write happens under the instance lock, and
 * executeBindings reads and clears it in one locked step.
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

import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNonPcpCareTeamFeatureItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

public class CareTeamMemberItemBinding2 extends ItemNonPcpCareTeamCardBinding implements ViewClickListener.ViewClickHandler {

    /**
     * No included layouts, so mapBindings only has this card's own views to place.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices of the bindings array. divider_middle lands at index 6, which the
     * second constructor passes to the superclass as its first View argument.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clinicianInfoClickListener;
    public final View.OnClickListener scheduleAppointmentClickListener;
    // 1: item state changed, 2: view model changed, 4: invalidate all
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_middle, 6);
    }

    public CareTeamMemberItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering indices 0 to 6, the highest index the
        // other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CareTeamMemberItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[6], (ImageView) bindings[4]
                , (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);

        // Setting all bits marks the binding as pending. invalidateAll then narrows the flags to
        // exactly 4.
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.roleText.setTag(null);
        this.phoneText.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // The ids 1 and 2 are the values _internalCallbackOnClick switches on. Renumbering one
        // here means changing the matching case as well.
        this.clinicianInfoClickListener = new ViewClickListener(this, 1);
        this.scheduleAppointmentClickListener = new ViewClickListener(this, 2);
        // Bit 4 is set only here and in later invalidateAll calls, so this first pass is what
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

        // Both objects are read at tap time, not at bind time. A tap that arrives before both the
        // item state and the view model are set is silently dropped.
        switch (sourceId) {
            case 1: {
                EnterpriseBookingNonPcpCareTeamFeatureItemState viewState = this.itemState;
                CareTeamViewModel viewModel = CareTeamMemberItemBinding2.this.viewModel;
                if ((viewModel != null) && (viewState != null)) {
                    // Passes the whole AppointmentData of the member, not just an id.
                    viewModel.onClinicianInfoClick(viewState.getCareTeamMembers());
                }
                break;
            }
            case 2: {
                EnterpriseBookingNonPcpCareTeamFeatureItemState viewState = this.itemState;
                CareTeamViewModel viewModel = CareTeamMemberItemBinding2.this.viewModel;
                if ((viewModel != null) && (viewState != null)) {
                    // The scheduling link hands the item state's proxy to the view model.
                    viewModel.onTapScheduleAppointmentLink(viewState.getProxy());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The locals start at null or false. If the item state is null, the name, phone text and
        // photo URL are bound as null, and value stays false.
        long dirtyFlags;
        boolean visiblePhotoRole = false;
        boolean value = false;
        String scheduleAppointmentText = null;
        String imageUrl = null;
        String providerName = null;

        String clinicianPhotoADA = null;

        // Reading and clearing the flags together means a setter that runs during this pass sets
        // fresh bits, and those bits start another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        EnterpriseBookingNonPcpCareTeamFeatureItemState viewState = this.itemState;
        AppointmentData careTeamMembers = null;

        String roleName = null;

        EnterpriseBookingCommon enterpriseBookingCommon = null;

        // Mask 5 is bit 1 (item state) plus bit 4 (invalidate-all). A view-model change alone, bit
        // 2, skips this block, because the view model is only used when a click is handled.
        if ((dirtyFlags & 5) != 0) {
            if (viewState != null) {
                careTeamMembers = viewState.getCareTeamMembers();
                enterpriseBookingCommon = viewState.getEnterpriseBookingCommon();
                scheduleAppointmentText = viewState.getScheduleAppointmentText();
                value = viewState.getClinicianInfoEnabled();
            }
            if (careTeamMembers != null) {
                imageUrl = careTeamMembers.getImageUrl();
                providerName = careTeamMembers.getProviderName();
            }
            // Called even when careTeamMembers is null, so getSpeciality receives null in that
            // case.
            roleName = CareTeamAppointmentUtilsKt.getSpeciality(careTeamMembers);
            if (enterpriseBookingCommon != null) {

                clinicianPhotoADA = enterpriseBookingCommon.getClinicianPhotoADA();
            }
            // Trace: a roleName of "Cardiology" gives isEmpty false, negated to true, so the role
            // is shown. An empty string gives true, negated to false, so it is hidden. A null
            // roleName skips the check and ends true, so roleText stays visible with null text.
            if (roleName != null) {
                visiblePhotoRole = roleName.isEmpty();
            }
            visiblePhotoRole = !visiblePhotoRole;
        }
        // Only the invalidate-all bit attaches the listeners. They don't need re-attaching when
        // the item changes, because the handlers read the item state on each tap.
        if ((dirtyFlags & 4) != 0) {
            this.avatarImage.setOnClickListener(clinicianInfoClickListener);
            this.phoneText.setOnClickListener(scheduleAppointmentClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.avatarImage, value);
            TextViewBindingAdapter.setText(this.nameText, providerName);
            CareTeamBindingAdapters.loadEBDoctorImage(this.iconImage, imageUrl);
            TextViewBindingAdapter.setText(this.roleText, roleName);
            ViewBindingsKt.setVisibleOrGone(this.roleText, visiblePhotoRole);
            TextViewBindingAdapter.setText(this.phoneText, scheduleAppointmentText);
            // The underline is derived from the same text just set, so the two calls must stay in
            // step.
            CareTeamBindingAdapters.addUnderLine(this.phoneText, scheduleAppointmentText);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(clinicianPhotoADA);
            }

        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 2, which executeBindings never acts on.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bits 1 and 2 are dropped. Bit 4 on its own still
            // matches both the 5 and 4 masks, so every view and listener is rebound.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so there is no observable to report a change
        // for.
        return false;
    }

    public void setNonPcpCareTeamMemberItem(@Nullable EnterpriseBookingNonPcpCareTeamFeatureItemState nonPcpCareTeamMemberItem) {
        this.itemState = nonPcpCareTeamMemberItem;
        synchronized (this) {
            // Bit 1 makes the next executeBindings re-read every text, image and visibility from
            // the new item state.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.nonPcpCareTeamMemberItem);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout doesn't declare, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BindingVariables.nonPcpCareTeamMemberItem == variableId) {
            setNonPcpCareTeamMemberItem((EnterpriseBookingNonPcpCareTeamFeatureItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((CareTeamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CareTeamViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 2 and requests a rebind, yet executeBindings tests no mask containing 2.
            // The new view model only takes effect through the click handlers.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
