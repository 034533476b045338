/*
 * Binds one nullable string to the title text of a confirmation layout. mapBindings finds the
 * views and hands them to AppointmentScheduledBinding. setAppointmentScheduled stores the string,
 * sets bit 1 and requests a rebind. executeBindings then takes and clears the dirty bits under the
 * lock and writes the string to titleText. The constructor ends with invalidateAll, so the first
 * pass writes the title even before any string is set.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;

public class ConfirmationCheckBinding extends AppointmentScheduledBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks a new appointmentScheduled string and bit 2 a full invalidation. The -1 start
     * value is replaced when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long flags;
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // pass sets its bit again for the next pass, so the change is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String appointmentScheduled = this.appointmentScheduled;
        // 3 is 1 | 2. After setAppointmentScheduled, flags is 1 and 1 & 3 = 1. After
        // invalidateAll, flags is 2 and 2 & 3 = 2. Either case rewrites the title, null included.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, appointmentScheduled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced, but bit 2 still passes the
            // mask of 3 and the title is rewritten from the current field.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the super constructor is 0, so no observable is
        // registered and there is no change to react to.
        return false;
    }

    @Override
    public void setAppointmentScheduled(@Nullable String appointmentScheduled) {
        this.appointmentScheduled = appointmentScheduled;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.appointmentScheduled);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only the appointmentScheduled id is accepted. A non-String value for that id fails the
        // cast with ClassCastException.
        if (BindingVariables.appointmentScheduled == variableId) {
            setAppointmentScheduled((String) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The animation view has no bound value, so it is found by id and put in slot 2 of the
        // three-slot array.
        VIEW_IDS.put(R.id.confirmation_check_anim_view, 2);
    }

    public ConfirmationCheckBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a three-element array from the view tree: root at 0, title at 1 and
        // animation view at 2, which matches the casts in the other constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    public ConfirmationCheckBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[1], (LottieAnimationView) bindings[2], (ConstraintLayout) bindings[0]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
