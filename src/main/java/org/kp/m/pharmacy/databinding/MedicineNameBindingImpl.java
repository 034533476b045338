/*
 * Binds the days-of-supply header's item state to a title and a subtitle view. setVariable routes
 * the itemState variable to setViewState, which marks bit 0x1 dirty and requests a rebind.
 * executeBindings takes and clears the dirty bits, reads the description and medicine name when
 * either that bit or the full-refresh bit is set, and passes each to textOrContentUnavailable for
 * its view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

public class MedicineNameBindingImpl extends SelectDaysOfSupplyHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set at construction; the constructor then replaces this with 0x2 through
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public MedicineNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: index 0 the root layout, 1 the subtitle and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MedicineNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title is built from index 2 and the subtitle from index 1, following the superclass
        // parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Here 0x2 is the full-refresh bit, because this binding has only one variable,
                // which takes bit 0x1.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only itemState is accepted. Any other id returns false, so the caller can tell that the
        // variable was not set here.
        if (BR.itemState == variableId) {
            setViewState((org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyHeaderItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setter is named setViewState but writes the inherited itemState field and notifies
     * BR.itemState, so both setVariable and direct callers update the same state.
     */
    public void setViewState(@Nullable org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyHeaderItemState ViewState) {
        this.itemState = ViewState;
        synchronized (this) {
            // OR-ing the item-state bit keeps a pending full refresh from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock lets later setter calls schedule another
            // pass instead of being cleared.
            this.dirtyFlags = 0;
        }
        org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyHeaderItemState viewState = this.itemState;
        java.lang.String viewStateMedicineName = null;
        java.lang.String viewStateDescription = null;

        // Mask 0x3 covers both bits; for example, right after construction the flags are 0x2, and
        // 0x2 & 0x3 is nonzero, so the views are bound even if no state was set and the strings
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewState != null) {
                    // read viewState.medicineName
                    viewStateMedicineName = viewState.getMedicineName();
                    // read viewState.description
                    viewStateDescription = viewState.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes to the title view and the medicine name to the subtitle view;
            // textOrContentUnavailable decides what is shown for each string.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleView, viewStateDescription);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleView, viewStateMedicineName);
        }
    }
}
