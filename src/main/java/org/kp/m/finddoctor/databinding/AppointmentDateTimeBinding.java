/*
 * Binds an appointment slot's date and time into a single detail row: setState stores the item,
 * marks bit 0x1 and schedules a rebind, and executeBindings later reads the date, time and
 * accessibility text from the item and pushes them into detailText. invalidateAll sets bit 0x2 for
 * a full pass, and executeBindings updates the views when either bit is set. The constructor ends
 * with invalidateAll, so the first pass runs even before any state is set.
 */
package org.kp.m.finddoctor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BindingVariables;

public class AppointmentDateTimeBinding extends AppointmentConfirmationDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdsWithIndexes = new android.util.SparseIntArray();
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so any check made before construction finishes sees pending work;
     * the constructor's call to invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 2 and 3 are found by view id rather than by tag, while slot 0 is the root layout
        // and slot 1 the tagged detail text, which is why mapBindings is asked for four slots.
        viewIdsWithIndexes.put(org.kp.m.finddoctor.R.id.appointemnt_time_imageview, 2);
        viewIdsWithIndexes.put(org.kp.m.finddoctor.R.id.time_divider_view, 3);
    }

    public AppointmentDateTimeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsWithIndexes));
    }

    public AppointmentDateTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        // The tags were only needed so mapBindings could locate these views; once the views are
        // held in fields, the tags are cleared.
        this.detailText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentSlotDetailsItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentSlotDetailsItemState State) {
        this.itemState = State;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // Reading and clearing the flags together under the lock means a setState that arrives
        // while the views are updating sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentSlotDetailsItemState State = this.itemState;
        java.lang.String appointmentDateAndTimeADATextState = null;
        java.lang.String appointmentDateState = null;
        java.lang.String appointmentTimeState = null;


        // Mask 0x3 joins the state bit and the full-rebind bit; after only setState the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the values are read again. A null state leaves all three
        // strings null, and they are still pushed to the row.
        if ((dirtyFlags & 0x3L) != 0) {



                if (State != null) {
                    // read state.AppointmentDate
                    appointmentDateState = State.getAppointmentDate();
                    // read state.AppointmentDateAndTimeADAText
                    appointmentDateAndTimeADATextState = State.getAppointmentDateAndTimeADAText();
                    // read state.AppointmentTime
                    appointmentTimeState = State.getAppointmentTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The guard limits setContentDescription to API level 4 and above, the level where
            // content descriptions exist.
            if (getBuildSdkInt() >= 4) {
                this.detailText.setContentDescription(appointmentDateAndTimeADATextState);
            }
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.addAppointmentDateAndTime(this.detailText, appointmentDateState, appointmentTimeState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
