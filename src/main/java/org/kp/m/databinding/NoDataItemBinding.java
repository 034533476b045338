/*
 * Binds a home-screen empty-state card, made of a title, an action button and a divider inside a
 * ConstraintLayout, to a NoDataUiModel, and forwards button clicks to a HomeViewModel.
 * setNoDataItem sets bit 2 and setViewModel sets bit 1, each under the lock and followed by a
 * rebind request, and invalidateAll sets bit 4. When bit 2 or 4 is set, executeBindings resolves
 * the item's color, string and resource ids and writes them to the views. It attaches the click
 * listener only on a full invalidation. A view-model-only change rewrites nothing, because the
 * click handler reads the view model when the click happens.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.view.viewholder.NoDataType;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class NoDataItemBinding extends HomeEmptyViewBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map every view is found by its tag; slots 0 to 3 are the root, title, divider and
     * button, as cast in the second constructor.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * A single ClickCallback with source id 1, created once per binding and reused across rebinds,
     * routes button clicks to _internalCallbackOnClick.
     */
    public final View.OnClickListener callback;
    public long mDirtyFlags = -1;

    public NoDataItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NoDataItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton)bindings[3], (TextView)bindings[1], (ConstraintLayout)bindings[0], (View)bindings[2]);
        actionButton.setTag(null);
        titleText.setTag(null);
        rootLayout.setTag(null);
        dividerView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 282 goes to setViewModel and 174 to setNoDataItem; any other id returns false.
        if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else if (174 == variableId) {
            setNoDataItem((DashboardUiModel.NoDataUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setNoDataItem(@Nullable DashboardUiModel.NoDataUiModel noDataItem) {
        // Stored in the inherited itemState field, which both executeBindings and the click
        // handler read.
        this.itemState = noDataItem;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone matches neither the 0x6 nor the 0x4 mask, so no view is rewritten; the
            // new model is used at the next click.
            mDirtyFlags |= 1;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemStateNoDataSubTitleRes = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemStateButtonTextColorRes = 0;
        int itemStateButtonBackgroundRes = 0;
        String itemStateNoDataTitleResGetItemStateNoDataTitleId = null;
        boolean itemStateIsSeparatorVisible = false;
        DashboardUiModel.NoDataUiModel noDataItem = this.itemState;
        java.lang.Integer itemStateNoDataSubTitleRes = null;
        int itemStateNoDataTitleRes = 0;
        NoDataType itemStateNoData = null;
        int buttonTextColor = 0;

        // 0x6 is a new item or a full invalidation. Example: calling setNoDataItem on an already
        // bound card gives flags 2, so 2 & 0x6 rewrites the views while 2 & 0x4 is zero and the
        // listener is left in place.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item the locals keep their defaults of 0, false and null.
            if (noDataItem != null) {
                // read noDataItem.buttonTextColorRes
                androidxDatabindingViewDataBindingSafeUnboxItemStateButtonTextColorRes = noDataItem.getButtonTextColorRes();
                // read noDataItem.buttonBackgroundRes
                itemStateButtonBackgroundRes = noDataItem.getButtonBackgroundRes();
                // read noDataItem.separatorVisible
                itemStateIsSeparatorVisible = noDataItem.isSeparatorVisible();
                // read noDataItem.noData
                itemStateNoData = noDataItem.getNoData();
            }


            // read context.getColor(noDataItem.buttonTextColorRes)
            buttonTextColor = getRoot().getContext().getColor(androidxDatabindingViewDataBindingSafeUnboxItemStateButtonTextColorRes);
            if (itemStateNoData != null) {
                // read noDataItem.noData.titleRes
                itemStateNoDataTitleRes = itemStateNoData.getTitleRes();
                // read noDataItem.noData.subTitleRes
                itemStateNoDataSubTitleRes = itemStateNoData.getSubTitleRes();
            }


            // read context.getString(noDataItem.noData.titleRes)
            itemStateNoDataTitleResGetItemStateNoDataTitleId = getRoot().getContext().getString(itemStateNoDataTitleRes);
            // read androidx.databinding.ViewDataBinding.safeUnbox(noDataItem.noData.subTitleRes)
            androidxDatabindingViewDataBindingSafeUnboxItemStateNoDataSubTitleRes = ViewDataBinding.safeUnbox(itemStateNoDataSubTitleRes);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only under bit 4, which is enough because the same callback
            // object serves every item and reads its state at click time.
            this.actionButton.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setTextColor(buttonTextColor);
            ViewBindingsKt.setBackgroundDrawable(this.actionButton, itemStateButtonBackgroundRes);
            DashboardBindingAdapters.showOrHideFooter(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxItemStateNoDataSubTitleRes);
            ViewBindingsKt.setTextOrEmpty(this.actionButton, itemStateNoDataSubTitleRes);
            TextViewBindingAdapter.setText(this.titleText, itemStateNoDataTitleResGetItemStateNoDataTitleId);
            // The divider follows separatorVisible, which stays false when the item is null.
            ViewBindingsKt.setVisibleOrGone(this.dividerView, itemStateIsSeparatorVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // noDataItem
        DashboardUiModel.NoDataUiModel noDataItem = this.itemState;

        // Both references are read from the fields at click time, so the latest setters apply
        // without a rebind; if either is null the click does nothing. sourceId is not checked
        // because this binding registers only one callback.
        if (viewModel != null && noDataItem != null) {
            // read viewModel.onNoDataClick(noDataItem.noData)
            viewModel.onNoDataClick(noDataItem.getNoData());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): noDataItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/

}
