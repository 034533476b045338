/*
 * Binds a medical plan details layout with a plan amount view and labels for the plan and
 * out-of-pocket amounts. The static id map gives slots 2 to 4 to the id-mapped text views. Slot 0
 * is the root, and slot 1 is found through its binding tag. Setters and invalidateAll set bits in
 * dirtyFlags and request a rebind, and executeBindings tests those bits to decide whether to
 * update the plan amount view.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel;
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState;

public class MedicalPlanOopBinding extends IncludeBsPlanDetailsLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray idMap;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        idMap = new SparseIntArray();

        // Slot 1 has no id entry. mapBindings fills it from the view's binding tag, which is why
        // the array size below is 5.
        idMap.put(org.kp.m.coverageandcosts.R.id.medical_plan_label_textView, 2);
        idMap.put(org.kp.m.coverageandcosts.R.id.oop_label_textView, 3);
        idMap.put(org.kp.m.coverageandcosts.R.id.oop_textView, 4);
    }

    public MedicalPlanOopBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, idMap));
    }

    public MedicalPlanOopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        // The binding tags used for mapping are cleared on the tagged plan amount view and the
        // root once slots are filled.
        this.planAmountView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind, and bit 1 marks a data model change. executeBindings
            // checks both together.
            dirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two variable ids are accepted. Any other id returns false.
        boolean variableSet = true;
        if (BindingVariables.dataModel == variableId) {
            setDataModel((CoverageItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((BenefitsSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataModel(@Nullable CoverageItemState dataModel) {
        synchronized (this) {
            // Bit 1 is set under the lock because executeBindings reads and clears the flags
            // there.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.dataModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BenefitsSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every field change is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags in one locked step keeps bits set by a concurrent setter
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0x5 covers bits 1 and 4. After construction the flags are 4, so 4 & 5 = 4 and the
        // first pass writes the plan amount text. A pass with no bit set leaves the view
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.planAmountView, ((java.lang.String) null));
        }
    }
}
