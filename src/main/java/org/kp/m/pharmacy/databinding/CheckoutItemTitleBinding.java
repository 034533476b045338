/*
 * Binds a checkout title row by pushing the title string of a CartItemTitleItemState into
 * titleText. setItemState stores the state, marks a dirty bit and schedules a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and writes the text.
 * The constructor maps the three views of the row and forces one full pass, so the text view is
 * set even before any state arrives.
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartItemTitleItemState;

public class CheckoutItemTitleBinding extends CheckoutItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider has no binding expression, so it is found by id and placed in slot 2 of the
        // three-slot view array; slot 0 is the root layout and slot 1 the title.
        sViewsWithIds.put(R.id.top_corner_background_divider_view, 2);
    }

    // 0x1: itemState, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public CheckoutItemTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CheckoutItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
              , (View) bindings[2]
              );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with only the full-rebind bit, so the first pass
        // runs and sets a null title if no state has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // An unknown variable id returns false, so the caller can tell that the id belongs to no
        // variable of this layout.
        if (BR.itemState == variableId) {
            setItemState((CartItemTitleItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable CartItemTitleItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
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
        CartItemTitleItemState itemState = this.itemState;
        String itemStateTitle = null;

        // Either the state bit or the full-rebind bit leads here; with a null state the title
        // stays null and the text view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemState != null) {
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, itemStateTitle);
        }
    }
}
