/*
 * Binds a single TextView, which is also the layout root, to a preventive-care title state. When
 * the state changes or a full rebind is flagged, the title is read from the state and passed to
 * setVisibleWithTextOrGone, with null used when the state is null. The one setter stores the
 * state, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2, and executeBindings clears
 * both bits under the lock before binding.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemsTitleState;

public class TitleItemStateBinding extends PreventiveActionHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    public TitleItemStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, with no includes and no id-based views, so bindings[0] is the root
        // TextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TitleItemStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    public long mDirtyFlags = -1;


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
        // Only variable id 271 is accepted; any other id returns false and changes nothing.
        if (271 == variableId) {
            setTitleItemState((PreventiveCareActionItemsTitleState) variable);
        } else variableSet = false;
        return variableSet;
    }

    public void setTitleItemState(@Nullable PreventiveCareActionItemsTitleState TitleItemState) {
        this.itemState = TitleItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ItemStateTitle = null;
        final PreventiveCareActionItemsTitleState ItemState = this.itemState;

        // Mask 0x3 covers a state change or a full rebind. For example, setTitleItemState(null)
        // sets 0x1, and the next pass binds a null title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ItemState != null) {
                ItemStateTitle = ItemState.getTitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleView, ItemStateTitle);
        }
    }

    public final TextView titleView;
}
