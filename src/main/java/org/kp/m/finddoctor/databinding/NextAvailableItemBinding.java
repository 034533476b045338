/*
 * Binds one next-available-appointment row for another clinician. The item state supplies the
 * name, the slot time, the type icon, the divider visibility and the card's accessibility
 * description. A tap on the card forwards the state's care-team member, proxy id, patient age and
 * primary facility to HowCanWeHelpYouViewModel. setState and setViewModel store their value, set a
 * dirty bit and request a rebind, and executeBindings later consumes those bits. Views change only
 * when the state bit or the full-rebind bit is set, while the click listener is attached once and
 * reads the current fields at tap time.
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
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentOtherClinicianItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

public class NextAvailableItemBinding extends ItemNextAvailableAppointmentForOtherClinicianBinding implements ViewClickListener.ViewClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that need a slot in the bindings array but have no binding expression; the arrow image
     * takes slot 5, so mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback1;
    // Bit 0: state, bit 1: view model, bit 2: full rebind.
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.right_arrow_imageview, 5);
    }

    public NextAvailableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public NextAvailableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card and slots 1 to 4 are the tagged views; the casts follow the
        // superclass constructor's parameter order, so reordering them would hand the wrong view
        // to each field.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (View) bindings[4], (ImageView) bindings[5]);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.iconImage.setTag(null);
        this.cardLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because the card is
        // the only clickable view here.
        this.mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces the initial -1 with the full-rebind bit alone, and that
            // bit is part of both masks executeBindings tests, so the next pass rewrites every
            // view and attaches the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has consumed every bit, including
            // the full-rebind bit set by invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the state and view-model ids after calling the typed setter, and false
        // for any other id.
        if (BindingVariables.state == variableId) {
            setState((NextAvailableAppointmentOtherClinicianItemState) variable);
        } else if (BindingVariables.viewModel != variableId) {
            return false;
        } else {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        }
        return true;
    }

    public void setState(@Nullable NextAvailableAppointmentOtherClinicianItemState state) {
        this.mItemState = state;
        synchronized (this) {
            // Bit 0 makes the next executeBindings rewrite the texts, icon, divider and content
            // description.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 by itself changes no view, because executeBindings tests only masks 5 and 4
            // and the view model is read only when the card is tapped.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String slotTimeText;
        int typeIconId;
        String adaTextForNextAvailableAppointment;
        boolean nextAvailableView;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a setter that runs during binding
            // sets fresh bits for a later pass instead of having them wiped.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NextAvailableAppointmentOtherClinicianItemState otherClinicianItemState = this.mItemState;
        String clinicianName = null;
        // Mask 5 means the state changed or a full rebind is pending. For example, j = 2 (only the
        // view model changed) keeps the null, 0 and false defaults and skips the view updates. j =
        // 4 with no state yet writes those defaults into the views.
        if ((j & 5) == 0 || otherClinicianItemState == null) {
            slotTimeText = null;
            typeIconId = 0;
            adaTextForNextAvailableAppointment = null;
            nextAvailableView = false;
        } else {
            slotTimeText = otherClinicianItemState.getSlotTimeText();
            typeIconId = otherClinicianItemState.getGetTypeIconId();
            adaTextForNextAvailableAppointment = otherClinicianItemState.getAdaTextForNextAvailableAppointment();
            nextAvailableView = otherClinicianItemState.getNextAvailableView();
            clinicianName = otherClinicianItemState.getClinicianName();
        }
        if ((5 & j) != 0) {
            TextViewBindingAdapter.setText(this.dateText, clinicianName);
            TextViewBindingAdapter.setText(this.timeText, slotTimeText);
            ViewBindingsKt.setImageResource(this.iconImage, typeIconId);
            ViewBindingsKt.setVisibleOrInvisible(this.divider, nextAvailableView);
            // View.setContentDescription exists from API 4, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.cardLayout.setContentDescription(adaTextForNextAvailableAppointment);
            }
        }
        // Only a full rebind attaches the listener; because it looks up mViewModel and mItemState
        // on each tap, later setter calls need no reattaching.
        if ((j & 4) != 0) {
            this.cardLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HowCanWeHelpYouViewModel viewModel = this.mViewModel;
        NextAvailableAppointmentOtherClinicianItemState appointmentOtherClinicianItemState = this.mItemState;
        // The tap does nothing unless the view model, the state and the state's proxy are all
        // present; the care-team member is passed on without a null check.
        if (viewModel != null && appointmentOtherClinicianItemState != null) {
            AppointmentData appointmentData = appointmentOtherClinicianItemState.getCareTeamMember();
            Proxy proxy = appointmentOtherClinicianItemState.getProxy();
            if (proxy != null) {
                viewModel.onTapEnterpriseBookingCareTeamClicked(appointmentData, proxy.getProxyId(), appointmentOtherClinicianItemState.getPatientAge(), appointmentOtherClinicianItemState.getPtPrimaryFacility());
            }
        }
    }
}
