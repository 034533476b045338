/*
 * Binds one appointment-slot list row to an OtherClinicianSlotDetailItemState and forwards taps on
 * the row to an AppointmentSlotListViewModel. The constructor maps the row's views into a 12-slot
 * array, hands them to the parent binding, creates one click listener and requests a full first
 * bind. setState, setViewModel and invalidateAll record what changed as bits in mDirtyFlags under
 * a lock. executeBindings takes and clears those bits, reads the state's getters, and pushes text,
 * images, visibility and the content description into the views. A tap reads the view model and
 * state held at that moment, so neither needs a rebind to take effect.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

public class AppointmentSlotBindingImpl extends ItemOtherClinicianSlotBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.view.View.OnClickListener mCallback4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Views found by ID rather than by binding tag go to slots 10 and 11, after the root at 0
        // and the nine tagged views at 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_background_view, 10);
        sViewsWithIds.put(R.id.barrier, 11);
    }

    public AppointmentSlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the length of the bindings array and covers indices 0 to 11, which the other
        // constructor reads; a smaller count would put the later casts out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public AppointmentSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange returns false.
        // Views are matched by position: bindings[2] is the first view and bindings[1] the last,
        // so reordering casts of the same type compiles but wires the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (org.kp.m.finddoctor.DotProgressIndicator) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[1]
        );
        // Each tagged view's binding tag is cleared once the view has been found; the two ID-only
        // views at slots 10 and 11 need no clearing.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.detailText.setTag(null);
        this.progressIndicator.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // One listener with source ID 1 lives as long as the binding; executeBindings only
        // attaches it, and every tap ends in _internalCallbackOnClick.
        mCallback4 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with the
        // single full-refresh bit 0x4, and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown IDs leave the binding unchanged and return false; a value of the wrong type
        // throws ClassCastException in the cast.
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.OtherClinicianSlotDetailItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies inside the 0x5 mask, so the next pass rereads every state getter; a null state
     * is allowed and resets the state-driven views to default values.
     */
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.OtherClinicianSlotDetailItemState State) {
        this.itemState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }


    /**
     * Bit 0x2 lies outside every mask that executeBindings tests, so no view is refreshed; the
     * click handler reads the view model field only when a tap happens.
     */
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateClinicianName = null;
        boolean stateSlotForNextYear = false;
        java.lang.String stateSlotsAda = null;
        java.lang.String stateTimeText = null;
        java.lang.String stateClinicianAddress = null;
        java.lang.String stateCostEstimateShareText1 = null;
        boolean stateCostEstimateShareText1Empty = false;
        java.lang.String stateDayIndicator = null;
        java.util.List<java.lang.String> stateSpeciality = null;
        org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType stateAppointmentType = null;
        boolean stateDotProgressIndicator = false;
        int stateAppointmentTypeTypeIconId = 0;
        int stateAppointmentTypeVisitTypeTextId = 0;
        boolean stateCostEstimateShareTextStateSlotForNextYear = false;

        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.OtherClinicianSlotDetailItemState state = itemState;
        // 0x5 matches a new state (0x1) or a full refresh (0x4). With a null state every local
        // keeps its default: null strings, false booleans and resource ID 0.
        if ((dirtyFlags & 0x5L) != 0) {


            if (state != null) {
                // read state.clinicianName
                stateClinicianName = state.getClinicianName();
                // read state.slotForNextYear
                stateSlotForNextYear = state.isSlotForNextYear();
                // read state.slotsAda
                stateSlotsAda = state.getSlotsAda();
                // read state.timeText
                stateTimeText = state.getTimeText();
                // read state.clinicianAddress
                stateClinicianAddress = state.getClinicianAddress();
                // read state.costEstimateShareText
                stateCostEstimateShareText1 = state.getCostEstimateShareText();
                // read state.dayIndicator
                stateDayIndicator = state.getDayIndicator();
                // read state.speciality
                stateSpeciality = state.getSpeciality();
                // read state.appointmentType
                stateAppointmentType = state.getAppointmentType();
                // read state.dotProgressIndicator
                stateDotProgressIndicator = state.getDotProgressIndicator();
            }
            // This repeats the enclosing test, so it always passes. It marks the pass with 0x10
            // for a next-year slot and 0x8 otherwise; only 0x10 is read later.
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateSlotForNextYear) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


            if (stateAppointmentType != null) {
                // read state.appointmentType.typeIconId
                stateAppointmentTypeTypeIconId = stateAppointmentType.getTypeIconId();
                // read state.appointmentType.visitTypeTextId
                stateAppointmentTypeVisitTypeTextId = stateAppointmentType.getVisitTypeTextId();
            }
        }
        // Skipped for current-year slots, whose result is false whatever the text. Afterwards the
        // variable means "not empty": "abc" gives isEmpty false, then true; "" gives false; a null
        // text skips the read, so the starting false becomes true.
        if (((dirtyFlags & 0x10L) != 0)) {

                if (stateCostEstimateShareText1 != null) {
                    // read state.costEstimateShareText.empty
                    stateCostEstimateShareText1Empty = stateCostEstimateShareText1.isEmpty();
                }


                // read !state.costEstimateShareText.empty
                stateCostEstimateShareText1Empty = !stateCostEstimateShareText1Empty;
        }
        // Worked example: a next-year slot with text "abc" gives true; a current-year slot gives
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
            // the cost estimate only shows for next year's slots with a non-empty text
            stateCostEstimateShareTextStateSlotForNextYear = stateSlotForNextYear ? stateCostEstimateShareText1Empty : false;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // View.setContentDescription exists only from API level 4, hence the SDK check.
                if (getBuildSdkInt() >= 4) {
                    this.mboundView0.setContentDescription(stateSlotsAda);
                }
                org.kp.mobile.core.ViewBindingsKt.setImageResource(this.icon, stateAppointmentTypeTypeIconId);
                org.kp.mobile.core.ViewBindingsKt.setTextResource(this.nameText, stateAppointmentTypeVisitTypeTextId);
                // The view names do not match what they show: timeText shows the clinician name,
                // statusText the address, titleText the day indicator and actionText the slot
                // time.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stateClinicianName);
                org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.timeText, stateClinicianName);
                org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.getSpecialityTxt(this.locationText, stateSpeciality);
                org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.detailText, stateCostEstimateShareText1);
                // This call runs after setVisibleWithTextOrGone, so any visibility that call set
                // is replaced by the combined next-year and non-empty result.
                org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.detailText, stateCostEstimateShareTextStateSlotForNextYear);
                org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.progressIndicator, stateDotProgressIndicator);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stateClinicianAddress);
                org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusText, stateClinicianAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateDayIndicator);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, stateTimeText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh, because the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are copied to locals so that the null check and the call use the same view
        // model; the state is passed on even when it is null.
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel viewModel = this.viewModel;
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.OtherClinicianSlotDetailItemState state = itemState;

        boolean viewModelJavaLangObjectNull = false;



        // True when the view model is present, whatever the name says; a tap with no view model
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.tapOnOtherClinicianSlot(state);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
