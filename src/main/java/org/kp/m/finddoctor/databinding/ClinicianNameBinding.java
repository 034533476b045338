/*
 * Shows a clinician's name and center in a dropdown-style text view bound to a
 * ClinicianNameItemState, and reports taps on that view to SlottingPageFilterViewModel together
 * with the current item state. Each setter records a bit in dirtyFlags (0x1 view model, 0x2 state,
 * 0x4 full refresh) and requests a rebind. executeBindings then takes and clears the bits under
 * the lock. State changes rebuild the text, while only a full refresh attaches the click listener.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.ClinicianNameItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class ClinicianNameBinding extends ClinicianNameDropdownBinding implements ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdToIndex = null;

    public final View.OnClickListener clinicianClickListener;

    public long dirtyFlags = -1;

    public ClinicianNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because the root view is itself the name text view, as the
        // constructor's cast of bindings[0] shows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdToIndex));
    }

    public ClinicianNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((AppCompatTextView) bindings[0]));
        this.nameText.setTag(null);
        this.setRootTag(root);
        // listeners
        clinicianClickListener = new ViewClickListener(this, 1);
        // The initial full refresh attaches clinicianClickListener and fills the text on the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigned instead of ORed, since 0x4 lies inside the 0x6 mask that triggers
                    // the text update.
                    dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SlottingPageFilterViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((ClinicianNameItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SlottingPageFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings does not test bit 0x1; the click handler picks up the view model
            // when a tap arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setState(@Nullable ClinicianNameItemState state) {
        this.itemState = state;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings refresh the text. For instance, 0x2 & 0x6 is
            // nonzero but 0x2 & 0x4 is zero, so the listener is left as it is.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // state
        ClinicianNameItemState state = this.itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SlottingPageFilterViewModel viewModel = this.viewModel;


        // Both state and view model are read at tap time, so the selection reports the last bound
        // state, which may be null; without a view model the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClinicianNameSelection(state);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // state.center
        String stateCenter = null;
        // state
        ClinicianNameItemState state = this.itemState;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.clinicianName
        String stateClinicianName = null;

        // A null state sends null name and center to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateClinicianName = state.getClinicianName();
                stateCenter = state.getCenter();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.nameText.setOnClickListener(this.clinicianClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter receives both name and center and sets nameText from them.
            CareTeamBindingAdapters.setTextInSpinnerDropDown(this.nameText, stateClinicianName, stateCenter);
        }
    }
}
