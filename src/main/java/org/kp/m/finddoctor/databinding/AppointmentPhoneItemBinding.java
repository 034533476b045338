/*
 * Binds a PhoneVisitItemState to a phone-visit item layout by showing the phoneLabel of the
 * state's aemConfirmationPage in titleText. The state arrives through setState or setVariable,
 * which store it, set dirty bit 0x1 and request a rebind, and invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and, if either bit was set, walks state to
 * aemConfirmationPage to phoneLabel. A null at any link yields a null label, and the text view is
 * then given null text.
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

public class AppointmentPhoneItemBinding extends ItemConfirmationPhoneVisitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and the divider carry ids but no expressions, so they are mapped to slots 2
        // and 3; with 4 slots, index 0 is the root and index 1 the title text.
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.appointemnt_type_imageview, 2);
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.divider_view, 3);
    }

    public AppointmentPhoneItemBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppointmentPhoneItemBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The superclass takes the views in this order: the image from slot 2, the title from slot
        // 1 and the divider from slot 3.
        super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[2]
          , (android.widget.TextView) bindings[1]
          , (android.view.View) bindings[3]
          );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending state bit, but 0x2 still passes the 0x3 mask, so the
                // whole layout is rebound.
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
        // Any id other than state returns false, so a caller can tell that the variable does not
        // belong to this layout.
        if (BindingVariables.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.PhoneVisitItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.PhoneVisitItemState State) {
        // The state is stored before the dirty bit is set, so the pass that the rebind request
        // triggers reads the new value.
        this.itemState = State;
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
            // Copying and clearing under one lock keeps a concurrent setState from being wiped:
            // its bit lands after the reset and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateAemConfirmationPagePhoneLabel = null;
        org.kp.mobile.core.aem.AemConfirmationPage stateAemConfirmationPage = null;
        org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.PhoneVisitItemState state = itemState;

        // Example: a state whose page is null gives stateAemConfirmationPage = null, skips the
        // label read and leaves the label null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.aemConfirmationPage
                    stateAemConfirmationPage = state.getAemConfirmationPage();
                }


                if (stateAemConfirmationPage != null) {
                    // read state.aemConfirmationPage.phoneLabel
                    stateAemConfirmationPagePhoneLabel = stateAemConfirmationPage.getPhoneLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for the state bit and for the invalidate bit alike.
            TextViewBindingAdapter.setText(this.titleText, stateAemConfirmationPagePhoneLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
