/*
 * Concrete binding that fills a FlowLayout from an on-prem care gap item. Each setter stores its
 * value, sets a dirty bit (0x1 for the view model, 0x2 for the item), announces the property and
 * asks for a rebind. invalidateAll sets bit 0x4. executeBindings takes the flags under the object
 * lock, clears them, and then calls DashboardBindingAdapters.addViews. Because its mask 0x7 covers
 * all three bits, any setter call or invalidation leads to a fresh addViews pass with whatever
 * values are current.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.widget.FlowLayout;

public class OnPremCareGapFlowLayoutBindingImpl extends OnPremCareGapFlowLayoutBinding {

    /**
     * Both tables are null: this layout has no included layouts and no id-mapped views, so
     * mapBindings fills only the tagged slot.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final FlowLayout flowLayout;

    public OnPremCareGapFlowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, and that slot becomes the FlowLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public OnPremCareGapFlowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.flowLayout = (FlowLayout) bindings[0];
        // Clears the tag on the FlowLayout, and setRootTag then ties the root view to this
        // binding.
        this.flowLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings still calls addViews even if neither setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending setter bits, but the 0x7 mask in
                // executeBindings still treats 0x4 alone as a reason to rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidation has happened since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Known ids route to the typed setters, and any other id returns false so the caller
        // learns that this binding has no such variable. A value of the wrong type for a known id
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        }
        else if (184 == variableId) {
            setOnPremCareGapItem((org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit reads
        // the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 282, the same id that setVariable maps to this setter.
        notifyPropertyChanged(282);
        super.requestRebind();
    }
    @Override
    public void setOnPremCareGapItem(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel OnPremCareGapItem) {
        // Example: after construction the flags hold 0x4. Calling this setter makes them 0x4 | 0x2
        // = 0x6, and the next executeBindings sees 0x6 & 0x7 != 0 and passes this item to
        // addViews.
        this.mOnPremCareGapItem = OnPremCareGapItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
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
            // The flags are copied and zeroed inside the lock so that a setter running
            // concurrently sets its bit for the next pass and does not lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once into locals, so addViews receives one consistent pair even if
        // a setter changes a field afterwards.
        org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = mViewModel;
        org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel onPremCareGapItem = mOnPremCareGapItem;

        if ((dirtyFlags & 0x7L) != 0) {
            // addViews gets the FlowLayout, the item and the view model, either of which may be
            // null.
            org.kp.m.dashboard.view.DashboardBindingAdapters.addViews(this.flowLayout, onPremCareGapItem, viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
