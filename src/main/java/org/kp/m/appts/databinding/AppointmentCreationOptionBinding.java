/*
 * Binds one appointment-creation option to its row: title, subtitle, an icon drawable and a tap
 * handler. The setters store the item or the view model, set a dirty bit and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and updates only the
 * views whose inputs changed. Taps on the root layout go through a ClickCallback into
 * _internalCallbackOnClick, which hands the current item to the view model. The view model is read
 * only at tap time, so changing it alone redraws nothing.
 */
package org.kp.m.appts.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.appts.model.appointments.ncal.AppointmentOption;

public class AppointmentCreationOptionBinding extends ItemAppointmentOptionsListBinding implements ClickCallback.ClickHandler {

    /**
     * Both are null, so no layouts are included and no views are mapped by id alone; mapBindings
     * finds the four views by their binding tags only.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // Bit 0: item state, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags;
    /**
     * Built once with source id 1 and attached to the root layout only on a full rebind.
     */
    public final View.OnClickListener clickListener;

    public AppointmentCreationOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped. Indices 0 to 3 become the root layout, divider, title and
        // subtitle, in the order the next constructor passes them on.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AppointmentCreationOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[1])
        ;
        // The -1 is replaced by invalidateAll at the end of the constructor, so the first pass is
        // a full rebind that also attaches the click listener.
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which drops any pending item or view model bits. Bit 2
            // alone still redoes everything, because the masks 5 and 4 used in executeBindings
            // both include it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the view model bit, even though executeBindings does
            // nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AppointmentsBR.dataModel == variableId) {
            setItemState((AppointmentOption) variable);
        }
        else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentOptionsViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable AppointmentOption itemState) {
        this.mAppointmentModel = itemState;
        synchronized(this) {
            // The flags are changed under the same lock that executeBindings uses to read and
            // reset them, so a change made between that read and reset is not lost.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(AppointmentsBR.dataModel);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AppointmentOptionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AppointmentOption itemState = this.mAppointmentModel;
        AppointmentOptionsViewModel viewModel = this.mViewModel;

        // A tap before any view model is set is ignored. A null item is still passed on as it is.
        if (viewModel != null) {
            viewModel.onAppointmentCreationOptionClickListener(itemState);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together, and the rest of the pass works only
            // from the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentOption itemState = this.mAppointmentModel;
        String itemStateSubTitle = null;
        String itemStateTitle = null;
        int itemStateOptionIconResId = 0;
        Drawable optionIconDrawable = null;

        // Mask 5 is bits 0 and 2. After setItemState alone the flags are 1: 1 & 5 = 1, so the
        // texts and icon rebind, while 1 & 4 = 0 leaves the listener alone. After setViewModel
        // alone, 2 & 5 and 2 & 4 are both 0.
        if ((dirtyFlags & 5L) != 0) {

            if (itemState != null) {
                itemStateOptionIconResId = itemState.getOptionIconResId();
                itemStateSubTitle = itemState.getSubTitle();
                itemStateTitle = itemState.getTitle();
            }
            // The id is resolved against the root view's context. When the item is null, the id
            // passed stays at its default of 0.
            optionIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), itemStateOptionIconResId);
        }
        if ((dirtyFlags & 4L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, itemStateSubTitle);
            TextViewBindingAdapter.setText(titleText, itemStateTitle);
            // The icon drawable becomes the background of the view held as divider.
            ViewBindingAdapter.setBackground(divider, optionIconDrawable);
        }
    }
}
