/*
 * Binds a pharmacy out-of-stock item state to a layout that has a root ConstraintLayout and two
 * TextViews. A state set through setVariable or setViewState is stored, marks a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the dirty bits under the object lock. If
 * the state bit or the full-invalidate bit is set, it writes the state's message and list into the
 * two text views. The view model is stored, but executeBindings never reads it.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyOutOfStockInfoItemState;

@SuppressWarnings("unchecked")
public class PharmacyOutOfStockBinding extends PharmacyOutOfStockInfoBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray viewsById = null;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Bit set of pending changes: 0x1 marks a new view state and 0x4 marks everything invalid. It
     * starts with every bit set, and the constructor narrows it to 0x4 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public PharmacyOutOfStockBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings must return at least three views, indexed the way the other constructor
        // casts them. No included layouts or id-only views are passed, because both tables are
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsById));
    }

    public PharmacyOutOfStockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable local fields, which matches onFieldChange never reacting. Hands
        // the TextViews at indexes 1 and 2 to the superclass in that order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once it is mapped. Then the root is tagged and
        // invalidateAll schedules the first full bind.
        this.constraintRoot.setTag(null);
        this.additionalInfo.setTag(null);
        this.tvOutOfStockMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits collapse into the single
            // full-invalidate bit, which executeBindings treats as covering the state.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, so this stays true from construction until the
            // first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and stores nothing. A value of the wrong type for a known id
        // fails with ClassCastException at the cast.
        if (BR.viewState == variableId) {
            setViewState((PharmacyOutOfStockInfoItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PharmacyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable PharmacyDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setViewState(@androidx.annotation.Nullable PharmacyOutOfStockInfoItemState ViewState) {
        this.itemState = ViewState;
        // Sets bit 0x1 under the lock, so an executeBindings running at the same time either takes
        // it now or leaves it for the pass this rebind request schedules.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setViewState that arrives while the
        // views are being written therefore sets a fresh bit for the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stateOutOfStockMsg = null;
        java.util.List<java.lang.String> stateOutOfStockRxs = null;

        // Mask 0x5 covers the state bit 0x1 and the invalidate bit 0x4. After construction 0x4 &
        // 0x5 = 0x4, and after only setViewState 0x1 & 0x5 = 0x1; both are nonzero, so both
        // rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null state leaves both values null, so the content description is cleared and both
            // helpers receive null.
            if (itemState != null) {
                // read itemState.outOfStockMsg
                stateOutOfStockMsg = itemState.getOutOfStockMsg();
                // read itemState.outOfStockRxs
                stateOutOfStockRxs = itemState.getOutOfStockRxs();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The content description is set only when the build SDK level is at least 4; the two
            // helper calls run regardless.
            if (getBuildSdkInt() >= 4) {
                this.additionalInfo.setContentDescription(stateOutOfStockMsg);
            }
            ViewBindingsKt.setVisibleWithTextOrGone(this.additionalInfo, stateOutOfStockMsg);
            ViewBindingsKt.setBulletListText(this.tvOutOfStockMessage, stateOutOfStockRxs);
        }
    }
}
