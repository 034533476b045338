/*
 * Binds one row of the dynamic care-gap detail list from a row item state. Its name is passed to
 * the row's visibility and text helpers, and its type's navigation flag decides the action
 * button's visibility. The type plus the card-action name feed the button's content description. A
 * tap on the row and a tap on the action button both send the current item state to
 * launchActivityBasedOnNavigationType. Dirty bits are 0x1 item state, 0x2 view model and 0x4 full
 * rebind.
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

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ButtonNavigationState;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailCardActionsUIModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailRowItemState;

public class DynamicCareGapItemBinding extends DynamicCareGapDetailRowBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The separator is the only id lookup, at slot 3. The root (0), the button (1) and the
        // text (2) fill the rest of the 4 slots.
        sViewsWithIds.put(R.id.separator, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mActionButtonCallback;
    @Nullable
    public final android.view.View.OnClickListener mRootCallback;

    public DynamicCareGapItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DynamicCareGapItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (AppCompatImageButton) bindings[1]
                , (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mActionButtonCallback = new org.kp.m.generated.callback.ClickCallback(this, 2);
        mRootCallback = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit alone attaches the listeners. It also lies in mask 0x5, so the
            // item-state views are redone as well.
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
        // Unknown ids return false, and a wrong type for a known id fails the cast.
        if (136 == variableId) {
            setItemState((DynamicCareGapsDetailRowItemState) variable);
        }
        else if (282 == variableId) {
            setViewModel((DynamicCareGapsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable DynamicCareGapsDetailRowItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        // Bit 0x1 falls in mask 0x5, so the next pass rereads every item-state value and reapplies
        // them to the views.
        super.requestRebind();
    }
    public void setViewModel(@Nullable DynamicCareGapsDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        // Bit 0x2 appears in no mask. The view model is read only when a click arrives, so
        // replacing it updates no view.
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
            // Taking and clearing the flags under the lock means a setter racing with this pass
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        DynamicCareGapsDetailRowItemState itemState = this.itemState;
        java.lang.String sitemStateName = null;
        ButtonNavigationState itemStateType = null;
        DynamicCareGapsDetailCardActionsUIModel itemStateCardAction = null;
        java.lang.String itemStateCardActionName = null;
        boolean sitemStateTypeNavigationEnabled = false;
        // Values are read only when bit 0x1 or 0x4 is set. Otherwise the second 0x5 block is
        // skipped too, so the defaults are never applied.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no item state every derived value keeps its default: the name, the type and the
            // card-action name stay null, and the navigation flag stays false.
            if (itemState != null) {
                // read itemState.name
                sitemStateName = itemState.getName();
                // read itemState.type
                itemStateType = itemState.getType();
                // read itemState.cardAction
                itemStateCardAction = itemState.getCardAction();
            }

            // read itemState.cardAction.name
            if (itemStateCardAction != null) {
                // Each nested read is guarded on its own. A state with a type but no card action
                // still yields the navigation flag, with a null action name.
                itemStateCardActionName = itemStateCardAction.getName();
            }
            // read itemState.type.navigationEnabled
            if (itemStateType != null) {
                // A type whose isNavigationEnabled returns true gives true here. A missing type
                // gives false, and that is the value setVisibleOrInvisible receives.
                sitemStateTypeNavigationEnabled = itemStateType.isNavigationEnabled();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both listeners are attached together, on the full pass only. Their callback objects
            // are fixed for the binding's lifetime.
            this.rootLayout.setOnClickListener(mRootCallback);
            this.actionButton.setOnClickListener(mActionButtonCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same name value feeds both the root's visibility helper and the text helper.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, sitemStateName);
            ViewBindingsKt.setTextOrEmpty(this.textView, sitemStateName);
            ViewBindingsKt.setVisibleOrInvisible(this.actionButton, sitemStateTypeNavigationEnabled);
            // Receives the type and the card-action name even when either is null.
            org.kp.m.dashboard.view.DashboardBindingAdapters.setDynamicContentDescription(this.actionButton, itemStateType, itemStateCardActionName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Action-button tap. A null view model ignores it, while a null item state is passed
            // on.
            case 2: {
                // (boolean) null != viewModel
                boolean viewModelJavaLangObjectNull = false;
                // itemState
                DynamicCareGapsDetailRowItemState itemState = this.itemState;
                // viewModel
                DynamicCareGapsDetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.launchActivityBasedOnNavigationType(itemState);
                }
                break;
            }
            // Row tap. It makes the same call as the button case, reading the current fields at
            // click time.
            case 1: {
                // (boolean) null != viewModel
                boolean viewModelJavaLangObjectNull = false;
                // itemState
                DynamicCareGapsDetailRowItemState itemState = this.itemState;
                // viewModel
                DynamicCareGapsDetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.launchActivityBasedOnNavigationType(itemState);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
