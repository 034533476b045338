/*
 * Sets the title text of a no-appointment help row from two optional states, a
 * HowWeCanHelpYouNoAppointmentItemState and an EnterpriseBookingNoAppointmentsFeatureItemState.
 * Each setter stores its state, raises its own dirty bit and requests a rebind. Whenever any bit
 * is set, executeBindings passes both states, either of which may be null, to
 * CareTeamBindingAdapters.setUnavailabilityText.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNoAppointmentsFeatureItemState;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowWeCanHelpYouNoAppointmentItemState;

public class CareTeamUnavailableBindingImpl extends HowCanWeHelpYouBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no untagged views, mapBindings finds both views by their binding tags: the root in slot
     * 0 and the title in slot 1.
     */
    public static final SparseIntArray viewsWithIds = null;

    public final ConstraintLayout rootLayout;
    // Dirty bits: 1 howCanWeHelpState changed, 2 enterpriseBookingState changed, 4 invalidate all
    public long dirtyFlags = -1L;

    public CareTeamUnavailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the root and the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public CareTeamUnavailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );

        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        titleTextView.setTag(null);
        setRootTag(root);
        // The first pass calls setUnavailabilityText with both states null unless the setters ran
        // before it.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces any older bits, which is enough because 0x4 alone passes the
            // 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the two state ids are accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.howCanWeHelpState == variableId) {
            setHowCanweHelpState((HowWeCanHelpYouNoAppointmentItemState) variable);
        }
        else if (BR.enterpriseBookingState == variableId) {
            setEnterPriseBookingState((EnterpriseBookingNoAppointmentsFeatureItemState) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHowCanweHelpState(@Nullable HowWeCanHelpYouNoAppointmentItemState howCanweHelpState) {
        this.mHowCanweHelpState = howCanweHelpState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.howCanWeHelpState);
        super.requestRebind();
    }
    @Override
    public void setEnterPriseBookingState(@Nullable EnterpriseBookingNoAppointmentsFeatureItemState enterPriseBookingState) {
        this.mEnterPriseBookingState = enterPriseBookingState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enterpriseBookingState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and cleared under the lock, so a setter running during this pass raises a new bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HowWeCanHelpYouNoAppointmentItemState howCanWeHelpState = this.mHowCanweHelpState;
        EnterpriseBookingNoAppointmentsFeatureItemState enterpriseBookingState = this.mEnterPriseBookingState;

        // Both states are always passed together, so changing either one recomputes the title from
        // both. For example, flags 0x2 after setEnterPriseBookingState pass the 0x7 mask, and the
        // current help state is passed as well.
        if ((dirtyFlags & 0x7L) != 0L) {
            CareTeamBindingAdapters.setUnavailabilityText(titleTextView, howCanWeHelpState, enterpriseBookingState);
        }
    }

}
