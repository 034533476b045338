/*
 * Binds an auto-refill setup title row from an RxCartTitleItemState. The state supplies the title
 * text and a separate titleADA string, which becomes the view's content description. setItemState
 * stores the state, flags it and schedules a rebind, and executeBindings takes and clears the
 * flags under the lock before updating the title view. The row has no click handling and observes
 * nothing, so only setter calls cause rebinds.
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

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.RxCartTitleItemState;

public class SetupAutoRefillItemBinding extends SetupAutoRefillBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider has no binding expression, so it is found by id and placed in slot 2; slot 0
        // is the root layout and slot 1 the title view.
        sViewsWithIds.put(R.id.top_corner_background_divider_view, 2);
    }

    // 0x1: itemState, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public SetupAutoRefillItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SetupAutoRefillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (AppCompatTextView) bindings[1]
              , (View) bindings[2]
              );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one full pass from the constructor, so the title adapter runs even before a state
        // is set.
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
        if (BR.itemState == variableId) {
            setItemState((RxCartTitleItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable RxCartTitleItemState ItemState) {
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
        RxCartTitleItemState itemState = this.itemState;
        String itemStateTitle = null;
        String itemStateTitleAda = null;

        // Mask 0x3 covers the state bit and the full-rebind bit; a null state leaves both strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemState != null) {
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.titleADA
                    itemStateTitleAda = itemState.getTitleADA();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    // The description is applied before the text, and it comes from titleADA
                    // rather than from the displayed title.
                    this.titleText.setContentDescription(itemStateTitleAda);
                }
                // The title goes to PharmacyBindingAdapters.textOrContentUnavailable instead of
                // the stock setText adapter, so a null title from a missing state also passes
                // through that adapter.
                PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateTitle);
        }
    }
}
