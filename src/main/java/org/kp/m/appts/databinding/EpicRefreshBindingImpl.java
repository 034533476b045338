/*
 * Binds the tap-to-refresh item: a root layout and one button whose click calls
 * onTapToRefreshClicked on the appointment list view model. Setting the view model ORs in bit 0x1
 * and requests a rebind, but executeBindings acts only on the initial-binding bit 0x2, where it
 * attaches the click listener. The click goes through a ClickCallback with source id 1 that calls
 * back into _internalCallbackOnClick. That method reads the view model at tap time, so a view
 * model set after the first binding is still used.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.generated.callback.ClickCallback;

public class EpicRefreshBindingImpl extends ItemEpicAppointmentRefreshBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by plain id; both views are found through the binding markers
        // mapBindings reads, giving an array of 2.
        sViewsWithIds = null;
    }
    /**
     * One listener per binding, routed back to this object as source id 1.
     */
    public final View.OnClickListener refreshCallback;

    public EpicRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EpicRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the marker tags after mapping so they are not read again.
        this.rootLayout.setTag(null);
        this.refreshButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener already exists when the first
        // executeBindings attaches it.
        refreshCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2 pending, which is the bit that attaches the click listener
                // on the next pass.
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
        if (AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks only the view model bit; executeBindings updates no view from this bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules a
        // rebind.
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
            // Flags are read and cleared together under the lock, so a bit set while this pass
            // runs stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass after construction sees 0x2 and attaches the listener; a later
        // pass after setViewModel sees only 0x1 and leaves the listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.refreshButton.setOnClickListener(refreshCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel = this.viewModel;

        // With a null view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTapToRefreshClicked();
        }
    }
    // dirty flag: 0x1 view model, 0x2 initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
