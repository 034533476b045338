/*
 * Binds a proxy list item. A PVIProxyItemUiModel supplies the icon description, background,
 * divider visibility and two texts, and a PastVisitViewModel receives row clicks. The setters
 * store into mItemState and mPastVisitInfoViewModel of the base binding and mark separate dirty
 * bits. executeBindings refreshes views only for an item change or full invalidation, and attaches
 * the click listener only on full invalidation. A click reads both fields at that moment and
 * forwards the item's RelID.
 */
package org.kp.mmr.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.MmrBindingAdapters;
import org.kp.m.mmr.generated.callback.CallbackClickListener;
import org.kp.m.mmr.pastvisitinfo.viewmodel.PastVisitViewModel;
import org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate.PVIProxyItemUiModel;

public class ProxyItemBindingImpl extends ItemPviProxyBinding implements CallbackClickListener.CallbackClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View divider;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a new item model, 0x2 a new view model and 0x4 a full invalidation; all access
     * holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    public ProxyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root, 1 title text, 2 subtitle text, 3 icon, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ProxyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.proxyIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.proxyTitleText.setTag(null);
        this.proxySubtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false.
        if (BR.proxyItemModel == variableId) {
            setProxyItemModel((PVIProxyItemUiModel) variable);
        } else if (BR.pviViewModel == variableId) {
            setPviViewModel((PastVisitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProxyItemModel(@Nullable PVIProxyItemUiModel ProxyItemModel) {
        // Stored in the base field mItemState, which both executeBindings and the click handler
        // read.
        this.mItemState = ProxyItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxyItemModel);
        super.requestRebind();
    }

    public void setPviViewModel(@Nullable PastVisitViewModel PviViewModel) {
        // Only the click handler reads this field; no view depends on it.
        this.mPastVisitInfoViewModel = PviViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pviViewModel);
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
        PVIProxyItemUiModel proxyItemModel = mItemState;
        int proxyItemModelDividerVisibility = 0;
        int proxyItemModelBackgroundDrawable = 0;
        java.lang.String proxyItemModelProxyName = null;
        java.lang.String proxyItemModelInitialText = null;
        java.lang.String proxyItemModelContentDescription = null;
        Drawable rootLayoutBackground = null;

        // The 0x5 mask leaves out 0x2, so setting only the view model redraws nothing. Example:
        // flags 0x2 give 0x2 & 0x5 = 0, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (proxyItemModel != null) {
                proxyItemModelInitialText = proxyItemModel.getInitialText();
                proxyItemModelDividerVisibility = proxyItemModel.getDividerVisibility();
                proxyItemModelBackgroundDrawable = proxyItemModel.getBackgroundDrawable();
                proxyItemModelProxyName = proxyItemModel.getProxyName();
                proxyItemModelContentDescription = proxyItemModel.getContentDescription();
            }
            // The model's background resource id is resolved against the root view's context on
            // each pass that enters this block.
            rootLayoutBackground = ContextCompat.getDrawable(getRoot().getContext(), proxyItemModelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            MmrBindingAdapters.setContentDescriptionForChevronIcon(proxyIcon, proxyItemModelContentDescription);
            ViewBindingAdapter.setBackground(rootLayout, rootLayoutBackground);
            divider.setVisibility(proxyItemModelDividerVisibility);
            ViewBindingsKt.setVisibleWithTextOrGone(proxyTitleText, proxyItemModelInitialText);
            ViewBindingsKt.setTextOrEmpty(proxySubtitleText, proxyItemModelProxyName);
        }
        // 0x4 is set only by invalidateAll, so the listener is attached on the first pass and
        // after any later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        PVIProxyItemUiModel proxyItemModel = mItemState;
        PastVisitViewModel pviViewModel = mPastVisitInfoViewModel;
        if (pviViewModel != null && proxyItemModel != null) {
            pviViewModel.onProxyItemClicked(proxyItemModel.getRelID());
        }
    }
}
