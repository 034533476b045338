/*
 * Binds a heading row whose only view, the root TextView, shows the TextResource held by the
 * heading item state. setItemState stores the state, raises flag 0x1 and requests a rebind;
 * invalidateAll, called from the constructor, sets 0x2 for a full pass. executeBindings clears the
 * flags and, on either flag, reads the heading text and hands it to setTextResource. The text is
 * null when no state is set.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.HeadingItemState;

public class PhoneNumberMismatchHeadingBinding2 extends PhoneNumberMismatchHeadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id. The single slot 0 is the root, found by its tag.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // Dirty flags: 0x1 itemState, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public PhoneNumberMismatchHeadingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public PhoneNumberMismatchHeadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.headingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setItemState during this pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextResource itemStateHeadingText = null;
        HeadingItemState itemState = mItemState;

        // 0x3 is item state (0x1) or full rebind (0x2); either one redoes both the read and the
        // write.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemState != null) {
                    // read itemState.headingText
                    itemStateHeadingText = itemState.getHeadingText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null itemState passes null here instead of skipping the call.
            TextResourceBindingsKt.setTextResource(this.headingText, itemStateHeadingText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemState(@Nullable HeadingItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (SettingsBR.itemState == variableId) {
            setItemState((HeadingItemState) variable);
        }
        else {
            variableSet = false;
        }
        // Only the itemState id is accepted; false for any other.
        return variableSet;
    }
}
