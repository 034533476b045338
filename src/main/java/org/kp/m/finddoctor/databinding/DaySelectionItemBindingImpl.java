/*
 * Binds one day-of-week check box on the slotting filter screen. The item state supplies the
 * checked status and the label text, and a tap is forwarded to the view model's onDaysClicked with
 * that item state. Each setter stores a value, sets a dirty bit and requests a rebind;
 * executeBindings later reads and clears the bits under a lock and updates only the parts whose
 * bits were set. Bit 0x1 marks the view model, 0x2 the item state and 0x4 a full refresh. The
 * constructor calls invalidateAll, so the first pass covers everything.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BindingVariables;

public class DaySelectionItemBindingImpl extends ItemSlottingPageFilterDaysOfTheWeekBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    /**
     * No included layouts and no extra views with ids, so mapBindings collects only the check box.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback;
    // Fields
    public long mDirtyFlags = -1L;

    public DaySelectionItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings gathers the views into an array of one slot, whose index 0 is the check box
        // passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DaySelectionItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[0]
            );
        // Clears the tag the layout used to locate the view, so the tag does not linger on the
        // check box.
        this.dayCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are replaced. Nothing is lost,
                // because executeBindings treats 0x4 as matching both of its item checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller learns that this binding does not
        // take that variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel) variable);
        }
        else if (BindingVariables.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterDaysViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The view model is read at tap time, not in executeBindings, so this bit alone
            // updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    public void setState(@Nullable final org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterDaysViewState itemState) {
        // This inherited field is read both by executeBindings and by the click handler.
        this.mItemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor passes 0 observable fields, so no field change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running at the same time
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateDaysName = null;
        boolean itemStateIsSelected = false;
        org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterDaysViewState itemState = this.mItemState;

        // 0x6 combines the item-state bit and the full-refresh bit, so either a new state or
        // invalidateAll causes a reread. For example, after setState the flags are 0x2, and 0x2 &
        // 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item state, the check box shows unchecked with null text, from the
                // defaults set above.
                if (itemState != null) {
                    // read itemState.isSelected()
                    itemStateIsSelected = itemState.isSelected();
                    // read itemState.daysName
                    itemStateDaysName = itemState.getDaysName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dayCheckBox, itemStateIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayCheckBox, itemStateDaysName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, so the listener is attached on the first pass after
            // construction and not reattached on each state change.
            this.dayCheckBox.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel viewModel = this.mViewModel;
        // itemState
        org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterDaysViewState itemState = this.mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDaysClicked(itemState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
