/*
 * Binds one appointment slot row. A slot detail state fills an icon, two labels, a progress
 * indicator, three status texts and the row's content description, and a tap on the row passes
 * that state to the list view model. Each setter stores its variable, sets a bit in mDirtyFlags
 * and asks for a rebind; executeBindings later reads those bits, pulls every value from the state
 * in one pass and writes the views. Bit 0x1 marks state, 0x2 the view model and 0x4 a full
 * invalidation, while 0x8 or 0x10 record which slotForNextYear branch a pass took.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

public class AppointmentSlotBinding2 extends AppointmentSlotItemBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views are found by resource id rather than by binding tag and go to indices
        // 8, 9 and 10 of the bindings array, which is why the array needs 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.view, 8);
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.time_background_view, 9);
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.barrier, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback22;

    public AppointmentSlotBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 11 slots, indexed the way the
        // second constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AppointmentSlotBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields, which matches onFieldChange never reacting to
        // any field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (org.kp.m.finddoctor.DotProgressIndicator) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the view tags that mapBindings read to locate each bound view; the root is then
        // marked by setRootTag.
        this.slotImage.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.progressIndicator.setTag(null);
        this.firstStatusText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        // Sets only bit 0x4, which selects both the state block and the listener block in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any earlier bits, since 0x4 alone
                // already selects every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which drives no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than state and viewModel; each branch casts the object to
        // the expected type, so an object of another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDetailItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDetailItemState State) {
        // Stored in the field declared by the parent binding, where executeBindings and the click
        // handler both read it.
        this.itemState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        // The views change on the next executeBindings pass, not inside this setter.
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No view reads viewModel, so bit 0x2 only keeps hasPendingBindings true. The click
            // handler reads viewModel when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind through
        // this method.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDetailItemState state = itemState;
        java.lang.String stateDayIndicator = null;
        boolean stateSlotForNextYear = false;
        java.lang.String stateSlotsAda = null;
        org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType stateAppointmentType = null;
        int stateAppointmentTypeVisitTypeTextId = 0;
        boolean stateCostEstimateShareTextIsEmpty = false;
        boolean stateCostEstimateShareTextIsEmptyNot = false;
        boolean stateDotProgressIndicator = false;
        java.lang.String stateOfficeAddress = null;
        java.lang.String stateCostEstimateShareText = null;
        int stateAppointmentTypeTypeIconId = 0;
        java.lang.String stateTimeText = null;



        // Mask 0x5 runs the reads when state changed (0x1) or after invalidateAll (0x4); a view
        // model change alone (0x2) skips them.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state every local keeps its default: null strings, false flags and 0
                // resource ids, and those defaults are written to the views below.
                if (state != null) {
                    // read state.dayIndicator
                    stateDayIndicator = state.getDayIndicator();
                    // read state.dotProgressIndicator
                    stateDotProgressIndicator = state.getDotProgressIndicator();
                    // read state.slotsAda
                    stateSlotsAda = state.getSlotsAda();
                    // read state.appointmentType
                    stateAppointmentType = state.getAppointmentType();
                    // read state.officeAddress
                    stateOfficeAddress = state.getOfficeAddress();
                    // read state.slotForNextYear
                    stateSlotForNextYear = state.isSlotForNextYear();
                    // read state.costEstimateShareText
                    stateCostEstimateShareText = state.getCostEstimateShareText();
                    // read state.timeText
                    stateTimeText = state.getTimeText();
                }
            // Records the slotForNextYear branch in the local flags; for example, a state with
            // slotForNextYear true adds 0x10, so the negated emptiness check below runs.
            if((dirtyFlags & 0x5L) != 0) {
                if(stateSlotForNextYear) {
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


                // A null share text skips this check and leaves isEmpty false.
                if (stateCostEstimateShareText != null) {
                    // read state.costEstimateShareText.isEmpty()
                    stateCostEstimateShareTextIsEmpty = stateCostEstimateShareText.isEmpty();
                }
        }

        // Computed only on the true branch; on the false branch the negation stays false, and the
        // ternary below ignores it in that case anyway.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read !state.costEstimateShareText.isEmpty()
                    stateCostEstimateShareTextIsEmptyNot = !stateCostEstimateShareTextIsEmpty;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon and the visit-type label come from resource ids on the appointment type; a
            // null type passes 0 for both.
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.slotImage, stateAppointmentTypeTypeIconId);
            org.kp.mobile.core.ViewBindingsKt.setTextResource(this.startLabel, stateAppointmentTypeVisitTypeTextId);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.endLabel, stateCostEstimateShareText);
            // This second visibility call on endLabel runs last, and its argument is true only
            // when slotForNextYear is true and the share text is not empty: true with "abc" passes
            // true, false with "abc" passes false.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.endLabel, stateSlotForNextYear ? stateCostEstimateShareTextIsEmptyNot : false);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.progressIndicator, stateDotProgressIndicator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstStatusText, stateOfficeAddress);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.firstStatusText, stateOfficeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stateDayIndicator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, stateTimeText);
            // setContentDescription is called only when the build SDK level is at least 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(stateSlotsAda);
            }
        }
        // Only a full invalidation attaches the listener; setState and setViewModel never touch
        // it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback22);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel viewModel = this.viewModel;
        // state
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDetailItemState state = itemState;


        // Reads viewModel and state when the tap happens, so a tap before setViewModel does
        // nothing and a tap with a null state passes null to tapOnYourClinicianSlot; sourceId is
        // not checked because this binding registers one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.tapOnYourClinicianSlot(state);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
