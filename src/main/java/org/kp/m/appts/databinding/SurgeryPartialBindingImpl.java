/*
 * Binds the surgical-partial appointment card: the item state supplies two string resource ids,
 * one for the description text and one for the action button, and a tap on the button asks the
 * list view model to fetch appointments again. Each setter ORs in its own dirty bit, 0x1 for the
 * item state and 0x2 for the view model, and requests a rebind. executeBindings rewrites the texts
 * when 0x1 or the initial bit 0x4 is set, and attaches the click listener only on 0x4. The view
 * model is read only when the button is tapped, so setting it alone changes no view.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class SurgeryPartialBindingImpl extends ItemAppointmentSurgicalPartialBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are reached by id; slots 0–2 come from binding markers, 5 in total.
        sViewsWithIds.put(R.id.root_error_container, 3);
        sViewsWithIds.put(R.id.error_imageview, 4);
    }
    public final View.OnClickListener fetchAppointmentsCallback;

    public SurgeryPartialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SurgeryPartialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the card, is the layout root; slot 3 is the error container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Only the three views located by marker carry tags to clear; slots 3 and 4 were found by
        // id.
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // The handler does not look at the source id, since this is the only callback.
        fetchAppointmentsCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x4 pending, which both writes the texts and attaches the listener
                // on the first pass.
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
        if (AppointmentsBR.surgeryPartialItemState == variableId) {
            // Two variables are accepted; any other id returns false.
            setSurgeryPartialItemState((org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryPartialItemState) variable);
        }
        else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurgeryPartialItemState(@Nullable org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryPartialItemState SurgeryPartialItemState) {
        this.surgeryPartialItemState = SurgeryPartialItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.surgeryPartialItemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so this rebind updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryPartialItemState surgeryPartialItemState = this.surgeryPartialItemState;
        int surgeryPartialItemStateActionableTextResId = 0;
        int surgeryPartialItemStateDescriptionTextResId = 0;

        // 0x5 is the item state bit 0x1 plus the initial bit 0x4. Example: setViewModel alone
        // leaves 0x2, and 0x2 & 0x5 is 0, so the texts keep their values.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item state both ids stay 0, and 0 is still pushed to the views
                // below.
                if (surgeryPartialItemState != null) {
                    // read surgeryPartialItemState.actionableTextResId
                    surgeryPartialItemStateActionableTextResId = surgeryPartialItemState.getActionableTextResId();
                    // read surgeryPartialItemState.descriptionTextResId
                    surgeryPartialItemStateDescriptionTextResId = surgeryPartialItemState.getDescriptionTextResId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setTextResource(this.descriptionText, surgeryPartialItemStateDescriptionTextResId);
            // The action button's text and its visibility both come from the same resource id,
            // boxed to Integer for the helpers.
            ViewBindingsKt.setTextOrEmpty(this.actionButton, Integer.valueOf(surgeryPartialItemStateActionableTextResId));
            ViewBindingsKt.setVisibleOrGone(this.actionButton, Integer.valueOf(surgeryPartialItemStateActionableTextResId));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on the initial pass.
            this.actionButton.setOnClickListener(fetchAppointmentsCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // No fetch happens while the view model is null; the arguments are fixed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.fetchAppointments(true, true, false, "", "");
        }
    }
    // dirty flag: 0x1 item state, 0x2 view model, 0x4 initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
