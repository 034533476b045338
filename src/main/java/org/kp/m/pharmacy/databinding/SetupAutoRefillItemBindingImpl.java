/*
 * Binds an auto-refill estimated-charge row: an EstimatedChargesSubItemState supplies a
 * days-of-supply label and two text values. executeBindings writes these into three text views and
 * hides the label when its text is empty. setItemState stores the state in mEstimatedChargeState,
 * raises dirty bit 0x1 under the instance lock and requests a rebind. setViewModel only keeps the
 * view model in mViewModel, which executeBindings never reads. The constructor's invalidateAll
 * leaves mask 0x4, so the first pass always writes every view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.EstimatedChargesSubItemState;

public class SetupAutoRefillItemBindingImpl extends ItemAutorefillEstimatedChargesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because every bound view is found by its tag, so no view needs an id lookup.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 0x1 marks a new item state and 0x4 a full rebind. -1 keeps every bit set until invalidateAll
     * replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public SetupAutoRefillItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout and 1 to 3 are the bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public SetupAutoRefillItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Order matters here: labelText is bindings[3], valueText is bindings[2] and amountText is
        // bindings[1].
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((EstimatedChargesSubItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SetUpAutoRefillViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable EstimatedChargesSubItemState ItemState) {
        // The state is stored in mEstimatedChargeState, not in an itemState field, and
        // executeBindings reads that same field.
        this.mEstimatedChargeState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel) {
        // Raises no dirty bit and requests no rebind; nothing in executeBindings depends on the
        // view model.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means that a setItemState call made during this pass raises
            // a fresh 0x1 for the next pass.
            this.dirtyFlags = 0;
        }
        EstimatedChargesSubItemState itemState = this.mEstimatedChargeState;
        String itemStateSubItemsTextViewValue = null;
        boolean boolValue = false;
        String itemStateSubItemsTextView = null;
        String daysOfSupplyText = null;

        // Runs for a new item state (0x1) or a full invalidation (0x4); 0x4 | 0x1 = 0x5 also
        // passes.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                itemStateSubItemsTextView = itemState.getSubItemsTextView();
                itemStateSubItemsTextViewValue = itemState.getSubItemsTextViewValue();
                daysOfSupplyText = itemState.getDaysOfSupplyText();
            }
            // hidden only when the text is an empty string; a missing text leaves it visible
            if (daysOfSupplyText != null) {
                boolValue = daysOfSupplyText.isEmpty();
            }
            // After this line the flag means visible. For example, a text of "30 days" gives
            // isEmpty false, which is negated to true, so the label shows; an empty text gives
            // true, negated to false, so the label is gone.
            boolValue = !boolValue;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Text and visibility are both written in the same pass, so a label whose text changes
            // from empty to non-empty reappears together with its new text.
            TextViewBindingAdapter.setText(this.labelText, daysOfSupplyText);
            ViewBindingsKt.setVisibleOrGone(this.labelText, boolValue);
            TextViewBindingAdapter.setText(this.valueText, itemStateSubItemsTextViewValue);
            TextViewBindingAdapter.setText(this.amountText, itemStateSubItemsTextView);
        }
    }

}
