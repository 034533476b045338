/*
 * Binds one action button in a dynamic care-gap feature row to a
 * DynamicCareGapsFeatureBodyItemState and sends button clicks to a DynamicCareGapsListViewModel.
 * The item state supplies both the button label, taken from its card action, and its visibility,
 * taken from its navigation state. The view model is read only on click. Setters set dirty bits
 * and request a rebind, and executeBindings consumes the bits under the lock and updates the
 * button only when the state or a full invalidation calls for it.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ButtonNavigationState;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureBodyItemState;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicCardActionsParcelModel;

public class DynamicCareGapItemBinding3 extends ItemDynamicCareGapsFeatureBodyBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback226;

    public DynamicCareGapItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the tagged action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DynamicCareGapItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            );
        // Clearing the button's tag after mapping removes its binding marker.
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback226 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces all bits with 0x4, which both reattaches the
                // listener and, through the 0x5 mask, reapplies the label and visibility.
                mDirtyFlags = 0x4L;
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
        // Two variables are routed here; any other id returns false.
        if (136 == variableId) {
            setItemState((DynamicCareGapsFeatureBodyItemState) variable);
        }
        else if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable DynamicCareGapsFeatureBodyItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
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
        // Only the item state is read while binding. The view model bit (0x2) alone changes no
        // view.
        DynamicCareGapsFeatureBodyItemState itemState = this.mItemState;
        String actionName = null;
        boolean navigationVisibleValue = false;
        // 0x5 is the item-state bit or the invalidate-all bit. With a null state, the label stays
        // null and visibility stays false.
        if ((dirtyFlags & 0x5L) != 0) {
            ButtonNavigationState navigationVisible = null;
            DynamicCardActionsParcelModel cardAction = null;
            if (itemState != null) {
                navigationVisible = itemState.isNavigationVisible();
                cardAction = itemState.getCardAction();
            }
            // A missing navigation state counts as not visible, so the button is hidden by the
            // visible-or-gone call below.
            if (navigationVisible != null) {
                navigationVisibleValue = navigationVisible.isVisible();
            }
            if (cardAction != null) {
                actionName = cardAction.getName();
            }
        }
        // The listener is attached before the label and visibility are set, and only on a full
        // invalidation, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback226);
        }
        // The same 0x5 mask as above, so views are updated exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setTextOrEmpty(this.actionButton, actionName);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, navigationVisibleValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DynamicCareGapsFeatureBodyItemState itemState = this.mItemState;
        org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel viewModel = this.mViewModel;
        // Only the view model is null-checked. The item state is passed as read at click time,
        // which may be null.
        if (viewModel != null) {
            viewModel.launchDynamicCareGapsFeatureBasedActivity(itemState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
