/*
 * Binds a filter screen's apply button to an ApplyButtonItemState and routes its clicks to a
 * FilterMedListViewModel, while the RecyclerView is only located by ID. The setters store a
 * variable, mark a bit in mDirtyFlags and request a rebind, and executeBindings later reads and
 * clears those bits to decide which views to update. Bit 0x1 is the view model, 0x2 the button
 * state, and 0x4 a full refresh set by invalidateAll. The view model is never read during binding;
 * the click callback reads it only when the button is tapped.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class FilterMedListBindingImpl extends FilterMedListBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an ID but no bound expression, so it lands at index 2 of the
        // bindings array; index 0 is the root layout and index 1 the button.
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.filter_med_list_recyclerview, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public FilterMedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root, the button and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FilterMedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing the tags here stops these views from being found again as binding targets.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        // Ensures the first executeBindings wires the click listener and applies the button text
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops the other bits, because bit 0x4 alone
                // already selects every update in executeBindings.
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
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel) variable);
        }
        else if (BR.button == variableId) {
            setButton((org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ApplyButtonItemState) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that ID.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting only bit 0x1 updates no view, because no binding expression reads the view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setButton(@Nullable org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ApplyButtonItemState Button) {
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.button);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks a fresh rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // button_buttonValue
        java.lang.String buttonButtonValue = null;
        // button
        org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ApplyButtonItemState button = mButton;
        // button_buttonADAValue
        java.lang.String buttonButtonADAValue = null;

        // The mask 0x6 is true for a new button state (0x2) or a full refresh (0x4); for example,
        // flags 0x1 alone skip this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state, both strings stay null and are still passed to the adapters
                // below.
                if (button != null) {
                    // read button.buttonValue
                    buttonButtonValue = button.getButtonValue();
                    // read button.buttonADAValue
                    buttonButtonADAValue = button.getButtonADAValue();
                }
        }
        // The listener is attached only on a full refresh, since mCallback6 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.button, buttonButtonValue);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.button, buttonButtonADAValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel viewModel = mViewModel;



        // The view model is read at tap time, so setting it after binding still takes effect, and
        // a tap with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onApplyClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): button
        flag 2 (0x4L): null
    flag mapping end*/
}
