/*
 * Binds an action row to a DynamicCareGapsActionBodyItemState and a DynamicCareGapsListViewModel.
 * Setters mark dirty bits and request a rebind. executeBindings reads the name, bottom
 * description, action name and navigation state from the item state, then sets the button's
 * visibility and content description, the two texts, and the root layout's click behaviour. Two
 * paths reach the same view model call: the action button's ClickCallback, and a Function0 handed
 * to onClickIfNavigationEnabled for the root layout. Both pass the current item state to
 * launchDynamicCareGapsGroupBasedActivity.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ButtonNavigationState;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionBodyItemState;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicCardActionsParcelModel;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.generated.callback.IntCallbackFunction;

public class DynamicCareGapsItemBinding3 extends DynamicCareGapsActionItemBinding implements IntCallbackFunction.InternalCallbackHandler, ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because every mapped view carries a binding tag, so no id-only views need placing.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public final View.OnClickListener clickListener;
    /**
     * Bit layout: 1 item state, 2 view model, 4 full rebind.
     */
    public long dirtyFlags;
    /**
     * Wraps this binding with callback id 1 and is handed to onClickIfNavigationEnabled on each
     * item-state pass.
     */
    public final Function0 navigateCallback;
    public final ConstraintLayout rootLayout;

    public DynamicCareGapsItemBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The four slots are 0 root layout, 1 and 3 the two text views, and 2 the action button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override // org.kp.m.generated.callback.IntCallbackFunction.InternalCallbackHandler
    public final kotlin.Unit _internalCallbackInvoke(int i) {
        DynamicCareGapsActionBodyItemState dynamicCareGapsActionBodyItemState = this.mItemState;
        DynamicCareGapsListViewModel dynamicCareGapsListViewModel = this.mViewModel;
        boolean hasViewModel = dynamicCareGapsListViewModel != null;
        if (hasViewModel) {
            dynamicCareGapsListViewModel.launchDynamicCareGapsGroupBasedActivity(dynamicCareGapsActionBodyItemState);
        }
        return null;
    }

    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        DynamicCareGapsActionBodyItemState dynamicCareGapsActionBodyItemState = this.mItemState;
        DynamicCareGapsListViewModel dynamicCareGapsListViewModel = this.mViewModel;
        boolean hasViewModel = dynamicCareGapsListViewModel != null;
        if (hasViewModel) {
            dynamicCareGapsListViewModel.launchDynamicCareGapsGroupBasedActivity(dynamicCareGapsActionBodyItemState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; both masks that executeBindings tests include it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    /**
     * Property id 136; bit 1 feeds the item-state mask of 5.
     */
    public void setItemState(@Nullable DynamicCareGapsActionBodyItemState dynamicCareGapsActionBodyItemState) {
        this.mItemState = dynamicCareGapsActionBodyItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 136 sets the item state and 282 the view model; other ids return false, and a
        // mismatched type fails its cast.
        if (136 == i) {
            setItemState((DynamicCareGapsActionBodyItemState) obj);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((DynamicCareGapsListViewModel) obj);
        }
        return true;
    }

    public void setViewModel(@Nullable DynamicCareGapsListViewModel dynamicCareGapsListViewModel) {
        this.mViewModel = dynamicCareGapsListViewModel;
        synchronized (this) {
            // Bit 2 is in neither mask tested when binding, because the view model is only read
            // inside the two click handlers.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DynamicCareGapsActionBodyItemState dynamicCareGapsActionBodyItemState = this.mItemState;
        // Mask 5 is bit 1 or 4. For example, setViewModel alone gives flags 2: 2 & 5 = 0 and 2 & 4
        // = 0, so no view is touched.
        long itemStateDirty = dirtyFlags & 5L;
        boolean actionVisible = false;
        boolean navigationEnabled = false;
        String actionName = null;
        ButtonNavigationState navigationState = null;
        String bottomDescription = null;
        String name = null;
        if (itemStateDirty != 0L) {
            // Both navigationVisible and navigationState come from isNavigationVisible, so button
            // visibility and root clickability follow the same isNavigationEnabled value.
            ButtonNavigationState navigationVisible = null;
            DynamicCardActionsParcelModel dynamicCardActions = null;
            // With a null item state, every string stays null and both flags stay false, and these
            // defaults are still passed to the adapters below.
            if (dynamicCareGapsActionBodyItemState != null) {
                navigationVisible = dynamicCareGapsActionBodyItemState.isNavigationVisible();
                dynamicCardActions = dynamicCareGapsActionBodyItemState.getDynamicCardActions();
                bottomDescription = dynamicCareGapsActionBodyItemState.getBottomDescription();
                navigationState = dynamicCareGapsActionBodyItemState.isNavigationVisible();
                name = dynamicCareGapsActionBodyItemState.getName();
            }
            actionVisible = navigationVisible != null ? navigationVisible.isNavigationEnabled() : false;
            if (dynamicCardActions != null) {
                actionName = dynamicCardActions.getName();
            }
            if (navigationState != null) {
                navigationEnabled = navigationState.isNavigationEnabled();
            }
        }
        // The button listener is attached only on a full rebind since it is fixed at construction.
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if (itemStateDirty != 0L) {
            ViewBindingsKt.setVisibleOrInvisible(this.actionButton, actionVisible);
            DashboardBindingAdapters.setDynamicContentDescription(this.actionButton, navigationState, actionName);
            // Each text view gets its text and then its visibility from the same string.
            ViewBindingsKt.setTextOrEmpty(this.titleText, bottomDescription);
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, bottomDescription);
            ViewBindingsKt.setTextOrEmpty(this.bodyText, name);
            ViewBindingsKt.setVisibleWithTextOrGone(this.bodyText, name);
            // The root layout receives navigateCallback only through this adapter, together with
            // the navigationEnabled flag.
            DashboardBindingAdapters.onClickIfNavigationEnabled(this.rootLayout, navigationEnabled, this.navigateCallback);
        }
    }

    public DynamicCareGapsItemBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageButton) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // All bits start set, and invalidateAll at the end narrows them to 4.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.navigateCallback = new IntCallbackFunction(this, 1);
        // Ids 1 and 2 tell the two callbacks apart, though both handlers ignore the id.
        this.clickListener = new ClickCallback(this, 2);
        invalidateAll();
    }
}
