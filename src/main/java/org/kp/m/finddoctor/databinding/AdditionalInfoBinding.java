/*
 * Binds a DoctorSearchAdditionalInfoItemState to one title text view inside a constraint layout,
 * using the data binding dirty-flag cycle. setItemState marks bit 1 and requests a rebind, and
 * invalidateAll marks bit 4. executeBindings takes a snapshot of the flags under the object lock,
 * clears them, and pushes the item's additional-info Spanned text into titleText only when bit 1
 * or bit 4 is set. setViewModel only stores the reference and marks no flag.
 */
package org.kp.m.finddoctor.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchAdditionalInfoItemState;

public class AdditionalInfoBinding extends SearchDoctorAdditionalInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the separator view's id to slot 2 of the bindings array, so mapBindings can place that
     * view even though no expression binds it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;
    /**
     * Bit 1 means the item state changed and bit 4 means a full rebind. The field starts with all
     * bits set, and the constructor's invalidateAll then replaces that with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.seperator_view, 2);
    }

    public AdditionalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, slot 1 the title text
        // and slot 2 the separator, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AdditionalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (View) bindings[2]);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending item-state bit is absorbed into 4, which
        // already forces every binding.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for any other id, so a caller can tell that
        // this layout has no such variable.
        if (BR.itemState == variableId) {
            setItemState((DoctorSearchAdditionalInfoItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DoctorSearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable DoctorSearchAdditionalInfoItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DoctorSearchResultViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Spanned itemStateAdditionalInfo = null;
        DoctorSearchAdditionalInfoItemState itemState = this.mItemState;
        // Mask 5 is bit 1 (item state) plus bit 4 (invalidateAll). Example: calling setItemState
        // right after construction leaves the flags at 4|1 = 5; this reads 5, resets the flags to
        // 0 and sets the text once. A null item state passes null to the view, which clears the
        // text.
        if (((5L & dirtyFlags) != 0L) && (itemState != null)) {
            itemStateAdditionalInfo = itemState.getAdditionalInfo();
        }
        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, itemStateAdditionalInfo);
        }
    }
}
