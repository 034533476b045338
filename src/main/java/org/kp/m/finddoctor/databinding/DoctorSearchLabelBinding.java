/*
 * Binds the end-of-results label row of a doctor search list, where the item state supplies both
 * the label text and its accessibility description for nameText. Setting the item state or calling
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings takes the bits
 * and applies both values when bit 0x1 (item state) or 0x4 (full refresh) is set. The view model
 * is only stored, and no LiveData or observable field is watched.
 */
package org.kp.m.finddoctor.databinding;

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
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchEndResultItemState;

public class DoctorSearchLabelBinding extends ItemSearchDoctorEndResultBinding {

    /**
     * Null, so this layout maps no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled in the static block with one entry: the bottom separator, found by id at index 2
     * instead of by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 4L.
     */
    public long mDirtyFlags = -1L;

    public DoctorSearchLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: root at 0, name text at 1 and separator at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DoctorSearchLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (View) bindings[2]
        );
        // Only tagged views have their tags cleared; the separator was matched by id.
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seperator_bottom_view, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, which the 0x5 mask in executeBindings includes.
            mDirtyFlags = 4L;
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
        if (BR.itemState == variableId) {
            setItemState((DoctorSearchEndResultItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DoctorSearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable DoctorSearchEndResultItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // Bit 0x1 is enough to make the next pass reapply the label and its description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * Stores the view model without setting a dirty bit, notifying or requesting a rebind, so this
     * call by itself starts no binding pass.
     */
    public void setViewModel(@Nullable DoctorSearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock lets a setter called during binding schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateFilterLabelADA = null;
        java.lang.String itemStateFilterLabel = null;
        DoctorSearchEndResultItemState itemState = mItemState;

        // 0x5 is the item-state bit or the full-refresh bit; with a null item state both strings
        // stay null and are applied as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.labelADA
                    itemStateFilterLabelADA = itemState.getLabelADA();
                    // read itemState.label
                    itemStateFilterLabel = itemState.getLabel();
                }
        }
        // Uses the same mask as the reads above, so the views update exactly when fresh values
        // were read.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemStateFilterLabel);
            if (getBuildSdkInt() >= 4) {
                // For example, setItemState(x) sets 0x1, and 0x1 & 0x5 is nonzero, so the label
                // and its description are applied. A setViewModel call alone leaves dirtyFlags
                // unchanged.
                this.nameText.setContentDescription(itemStateFilterLabelADA);
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
