/*
 * Binds an AppointmentConfirmationViewState to a header layout by copying the state's header title
 * into messageText. setState, or setVariable with the state id, stores the state, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll replaces the flags with bit 0x2. executeBindings
 * takes and clears the flags under the lock, then reads the title and sets the text when either
 * bit is set. A null state leaves the title null, so the text view is given null text.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;

public class AppointmentConfirmationHeaderBinding extends AppointmentConfirmationStateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor immediately overwrites it through
     * invalidateAll, so the first pass sees only 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AppointmentConfirmationHeaderBinding(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 the message text view; no
        // included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppointmentConfirmationHeaderBinding(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[1]
          );
        this.messageText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending state bit is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings and the title is rebound anyway.
                mDirtyFlags = 0x2L;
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
        // Only the state id is accepted; any other id returns false and changes nothing.
        if (BindingVariables.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewState State) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.viewState = State;
        synchronized(this) {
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
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setState that lands during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateHeaderTitle = null;
        org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewState state = viewState;

        // Example: after setState the flags are 0x1, and 0x1 & 0x3 = 1, so the title is read; with
        // flags 0 the text view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.headerTitle
                    stateHeaderTitle = state.getHeaderTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, stateHeaderTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
