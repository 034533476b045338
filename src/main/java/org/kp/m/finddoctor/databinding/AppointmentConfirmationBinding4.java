/*
 * Binds one SlotsVisitItemState to a layout, writing its appointment type label into typeText and
 * its patient instructions into descriptionText. setState, called directly or through setVariable,
 * stores the state, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 to force
 * a full pass. executeBindings copies and clears mDirtyFlags under the lock, reads the state once
 * and pushes both strings to the views, so a null state clears both texts.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.SlotsVisitItemState;

public class AppointmentConfirmationBinding4 extends VisitTypeDescriptionBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 3 must match the bindings[3] cast handed to the superclass below as the header
        // description view.
        sViewsWithIds.put(R.id.header_discription_view, 3);
    }

    /**
     * Starts at -1, with every bit set, so the first executeBindings refreshes all bindings; bit
     * 0x1 marks a state change and 0x2 a full refresh.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AppointmentConfirmationBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers indices 0 to 3 read by the other constructor; a smaller size would put
        // bindings[3] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AppointmentConfirmationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 0x2; executeBindings' mask
            // 0x3 still treats this as a change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows it was not consumed; a value of
        // the wrong type fails the cast.
        if (BindingVariables.state == variableId) {
            setState((SlotsVisitItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable SlotsVisitItemState State) {
        this.mItemState = State;
        synchronized (this) {
            // OR keeps other pending bits; the lock keeps this write from racing the
            // copy-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a setter that runs during binding leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        SlotsVisitItemState state = mItemState;
        // state.getPatientInstructions()
        String statePatientInstructions = null;
        // state.getAppointmentTypeLabel()
        String stateAppointmentTypeLabel = null;

        // Mask 0x3 covers a state change (0x1) and a full refresh (0x2); after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the state is reread.
        if ((dirtyFlags & 0x3L) != 0) {

            if (state != null) {
                // read state.getPatientInstructions()
                statePatientInstructions = state.getPatientInstructions();
                // read state.getAppointmentTypeLabel()
                stateAppointmentTypeLabel = state.getAppointmentTypeLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // typeText receives the appointment type label, and descriptionText receives the
            // patient instructions.
            TextViewBindingAdapter.setText(this.typeText, stateAppointmentTypeLabel);
            TextViewBindingAdapter.setText(this.descriptionText, statePatientInstructions);
        }
    }
}
