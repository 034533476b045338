/*
 * Binds the reset-filters text view of the medication filter list to its item state and view
 * model. The setters store a value, set a dirty bit and request a rebind. executeBindings then
 * takes the bits under a lock and updates the label and accessibility text when the item state
 * changed or a full rebind is pending. The click listener is attached only on a full rebind. A
 * click calls back into _internalCallbackOnClick, which reads the view model at that moment and
 * asks it to reset the filters.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel;
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ResetFiltersItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class FilterResetButtonBinding extends ResetFiltersViewBinding implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its single slot
     * from tagged views alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and reused; the same instance is attached on every full
     * rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback22;
    // Dirty bits: 1 = itemState, 2 = viewModel, 4 = full rebind
    public long mDirtyFlags = -1;

    public FilterResetButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 1 means bindings[0] is the only entry, which the next constructor casts
        // to the reset text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FilterResetButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        this.resetFiltersText.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackOnClick; with a single callback,
        // that method does not need to branch on it.
        mCallback22 = new ClickCallback(this, 1);
        // The field initializer has already run when this line executes, so the -1 start value is
        // replaced by the full-rebind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending item-state or view-model bit is folded into
            // the full rebind, which reapplies everything.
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
        if (BR.itemState == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under the
            // itemState id.
            setItemState((ResetFiltersItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FilterMedListViewModel) variable);
        } else {
            // Unknown ids return false so the caller can tell that this layout does not declare
            // that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable ResetFiltersItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FilterMedListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in neither mask used by executeBindings, because the view model is read
            // only when the view is clicked.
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
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and clearing them in one locked step means that a setter running
            // during binding sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetFiltersItemState itemState = this.mItemState;
        String resetFiltersLabel = null;
        String resetFiltersLabelAda = null;

        // 0x5 combines the item-state bit 1 with the full-rebind bit 4. Example: if only
        // setViewModel ran, the flags are 2, and 2 & 5 = 0, so the texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item state leaves both strings null, and those nulls are still passed to
                // the adapters.
                if (itemState != null) {
                    resetFiltersLabel = itemState.getResetFiltersLabel();
                    resetFiltersLabelAda = itemState.getResetFiltersLabelADA();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.resetFiltersText, resetFiltersLabel);
            PharmacyBindingAdapters.adaOrContentUnavailable(resetFiltersText, resetFiltersLabelAda);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind, not on
            // every item-state change.
            this.resetFiltersText.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read into a local so that a concurrent setViewModel cannot swap the reference between
        // the null check and the call; when it is null the click does nothing.
        FilterMedListViewModel vm = this.mViewModel;

        if (vm != null) {
            vm.resetFilters();
        }
    }

}
