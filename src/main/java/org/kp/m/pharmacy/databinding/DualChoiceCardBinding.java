/*
 * Holds the views of a dual-choice card but writes nothing into them. setItemState only stores the
 * item state, without setting a dirty bit or requesting a rebind, and executeBindings just clears
 * the flags. The only binding work is finding the inner layout by its id, handing it to the base
 * class, and clearing the root's tag.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

@SuppressWarnings("all")
public class DualChoiceCardBinding extends ItemMedlistDualChoiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_dualchoice is found by its id and placed at index 1 of the two-slot array that
        // mapBindings builds. The constructor then passes that slot to the base class.
        sViewsWithIds.put(R.id.layout_dualchoice, 1);
    }

    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // stateful
    public long mDirtyFlags = -1L;

    public DualChoiceCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    public DualChoiceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
        );
        // Index 0 is always the root view, here a CardView; the cast throws if the layout's root
        // is a different type.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2, so hasPendingBindings reports true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setItemState((org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.DualChoiceItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.DualChoiceItemState ItemState) {
        // No dirty bit, property notification or rebind follows, so replacing the item state
        // changes no view.
        this.itemState = ItemState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every bit without reading the item state; after each pass hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
