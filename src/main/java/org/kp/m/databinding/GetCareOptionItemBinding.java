/*
 * Binds a get-care option row (two alternative title texts in a clickable constraint layout) to a
 * DashboardCardUiModel and a GetCareViewModel. The item decides which text shows its title:
 * primary when isOtherTitle is true, secondary otherwise. The view model decides whether the row
 * suppresses accessibility click feedback, based on its check of that item. Setters set dirty bits
 * and request a rebind, and executeBindings recomputes only what the changed inputs affect. Clicks
 * pass the current item to the view model.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;

public class GetCareOptionItemBinding extends ItemGetCareOtherActionBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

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

    public GetCareOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root and 1 and 2 are the tagged primary and secondary texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GetCareOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback226 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The item and the view model arrive under separate ids. Any other id returns false.
        if (25 == variableId) {
            setBottomsheetItem((org.kp.m.dashboard.getcareoption.view.DashboardUiModel.DashboardCardUiModel) variable);
        }
        else if (96 == variableId) {
            setGetCareViewModel((org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomsheetItem(@Nullable org.kp.m.dashboard.getcareoption.view.DashboardUiModel.DashboardCardUiModel BottomsheetItem) {
        this.mItemView = BottomsheetItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setGetCareViewModel(@Nullable org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel GetCareViewModel) {
        this.mViewModel = GetCareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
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
        org.kp.m.dashboard.getcareoption.view.DashboardUiModel.DashboardCardUiModel itemView = this.mItemView;
        org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel viewModel = this.mViewModel;
        String title = null;
        boolean otherTitle = false;
        boolean notOtherTitle = false;
        boolean noForwardNavigation = false;
        // 0x7 covers item, view model and invalidate-all, because the navigation check depends on
        // both inputs.
        if ((dirtyFlags & 0x7L) != 0) {
            // The title values depend only on the item, so they are recomputed for the item bit or
            // a full invalidation.
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemView != null) {
                    title = itemView.getTitle();
                    otherTitle = itemView.isOtherTitle();
                }
                notOtherTitle = !otherTitle;
            }
            // A null view model counts as no forward navigation, so noForwardNavigation becomes
            // true.
            boolean forwardNavigation = false;
            if (viewModel != null) {
                forwardNavigation = viewModel.shouldHaveForwardNavigation(itemView);
            }
            // For example, setGetCareViewModel alone leaves 0x2: this block reruns the navigation
            // check with the current item, but the 0x5 text block below is skipped.
            noForwardNavigation = !forwardNavigation;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both texts receive the same title, and the visibility call after each one picks
            // which text stays shown. With a null item, otherTitle is false, so the primary text
            // is hidden and the secondary text is shown.
            ViewBindingsKt.setVisibleWithTextOrGone(this.primaryText, title);
            ViewBindingsKt.setVisibleOrGone(this.primaryText, otherTitle);
            ViewBindingsKt.setVisibleWithTextOrGone(this.secondaryText, title);
            // notOtherTitle is the inverse of otherTitle, so exactly one text has its visibility
            // turned on.
            ViewBindingsKt.setVisibleOrGone(this.secondaryText, notOtherTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback226);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any change to either input, matching the 0x7 block that computed
            // noForwardNavigation.
            org.kp.m.dashboard.BindingAdapters.disableAccessibilityClickTalkback(this.mboundView0, noForwardNavigation);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.dashboard.getcareoption.view.DashboardUiModel.DashboardCardUiModel itemView = this.mItemView;
        org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel viewModel = this.mViewModel;
        // Only the view model is checked. The item is passed as read at click time, even if null.
        if (viewModel != null) {
            viewModel.onClick(itemView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
