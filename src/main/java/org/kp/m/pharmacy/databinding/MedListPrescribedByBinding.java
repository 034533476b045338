/*
 * Binds an apply button on a screen that also holds a recycler view and a divider. Two variables
 * feed it: viewModel (bit 0x1) is used only by the click handler, and buttonState (bit 0x2)
 * supplies the button's text, accessibility text and enabled flag. Bit 0x4, set by invalidateAll,
 * reapplies the button state and attaches the click listener. Clicks pass through a ClickCallback
 * with source id 1 to _internalCallbackOnClick, which calls onApplyClicked on whatever view model
 * is set at that moment.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.ApplyButtonItemState;

public class MedListPrescribedByBinding extends ActivityMedListPrescribedByBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.med_list_prescribed_by_recyclerview, 2);
        sViewsWithIds.put(R.id.divider_view, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener onClickListener;

    public MedListPrescribedByBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the button, 2 the recycler view and 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public MedListPrescribedByBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (View) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickCallback(this, 1);
        // Runs after the listener field is assigned, because the 0x4 pass it schedules attaches
        // that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone falls inside both masks in executeBindings, so the first pass applies
            // the button state (defaults when null) and attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MedListPrescribedByViewModel) variable);
        } else if (BR.buttonState == variableId) {
            // The buttonState variable is stored through setButton in mButton.
            setButton((ApplyButtonItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MedListPrescribedByViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in neither mask in executeBindings, so replacing the view model changes
            // no views; the click handler reads mViewModel only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setButton(@Nullable ApplyButtonItemState buttonItemState) {
        this.mButton = buttonItemState;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new button state rewrites the button's text,
            // accessibility text and enabled flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateButtonValue = null;
        // Defaults to false, so a null buttonState leaves the button disabled, with null text and
        // accessibility text passed to the adapters.
        boolean stateButtonEnabled = false;
        java.lang.String stateButtonADAValue = null;
        ApplyButtonItemState buttonState = this.mButton;

        // 0x6 matches a buttonState change (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (buttonState != null) {
                // read state.buttonValue
                stateButtonValue = buttonState.getButtonValue();
                // read state.buttonADAValue
                stateButtonADAValue = buttonState.getButtonADAValue();
                // read state.buttonEnabled
                stateButtonEnabled = buttonState.getButtonEnabled();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.button, stateButtonValue);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.button, stateButtonADAValue);
            this.button.setEnabled(stateButtonEnabled);
        }
        // The listener object never changes, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MedListPrescribedByViewModel viewModel = this.mViewModel;


        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onApplyClicked();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): buttonState
        flag 2 (0x4L): null
    flag mapping end*/
}
