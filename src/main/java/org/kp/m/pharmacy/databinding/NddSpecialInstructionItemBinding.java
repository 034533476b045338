/*
 * Binds a special-instruction row whose SpecialInstructionItemState supplies the button label, the
 * title and the instruction text. A click on the button goes through a ClickCallback to the
 * CheckoutFlowViewModel. Setters record dirty bits and schedule a rebind, and executeBindings
 * snapshots and clears those bits under the lock. It then updates only the views whose inputs
 * changed. The click handler reads the view model at click time rather than at bind time.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SpecialInstructionItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class NddSpecialInstructionItemBinding extends NddSpecialInstructionBaseBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the divider is found by id, in slot 4 of the five-slot array; the other four views
        // carry binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.divider_view, 4);
    }

    // 0x1: itemState, 0x2: viewModel, 0x4: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Click listener with source id 1; it forwards each click to _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback1;

    public NddSpecialInstructionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NddSpecialInstructionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (View) bindings[4]
              , (TextView) bindings[3]
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[1]
              , (TextView) bindings[2]
              );
        this.buttonText.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.specialInstructionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.itemState == variableId) {
            setItemState((SpecialInstructionItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable SpecialInstructionItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CheckoutFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies outside both masks used in executeBindings, so a new view model
            // triggers a pass that changes no view. Clicks still reach the new model because the
            // handler reads the field when it is invoked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        SpecialInstructionItemState itemState = this.itemState;
        String itemStateButtonText = null;
        String itemStateTitle = null;
        String itemStateSpecialInstruction = null;

        // Mask 0x5 covers the item-state bit and the full-rebind bit; a null state leaves all
        // three strings null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.buttonText
                    itemStateButtonText = itemState.getButtonText();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.specialInstruction
                    itemStateSpecialInstruction = itemState.getSpecialInstruction();
                }
        }
        // The listener is attached only on a full rebind, since it never depends on the bound
        // values.
        if ((dirtyFlags & 0x4L) != 0) {
                this.buttonText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.buttonText, itemStateButtonText);
                TextViewBindingAdapter.setText(this.titleText, itemStateTitle);
                TextViewBindingAdapter.setText(this.specialInstructionText, itemStateSpecialInstruction);
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    // The title also serves as the content description, guarded by the platform
                    // build level that the binding library reports.
                    this.titleText.setContentDescription(itemStateTitle);
                }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId , View callbackArg_0) {
        CheckoutFlowViewModel viewModel = this.viewModel;
        // A click that arrives before any view model is set is ignored.
        if (viewModel != null) {
            viewModel.showSpecialInstructionForNDD();
        }
    }
}
