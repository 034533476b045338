/*
 * Binds an info-banner item to a card layout. The item supplies the title, description, action
 * text, icon, margins and background, and a click on the title view is passed to the view model.
 * The setters store the item or view model, set a dirty bit (0x1 for the item, 0x2 for the view
 * model, 0x4 for a full rebind from invalidateAll) and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and pushes the values into the views. The
 * click path reads the current view model and item when the click happens, so the listener is
 * attached once and never needs rebinding.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.InfoBannerItemState;

/**
 * Implements the click callback so that the listener created in the constructor calls back into
 * this binding.
 */
public class CoverageBannerBinding extends ItemPageSplitInfoBannerBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = null;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 4.
     * The setters and executeBindings share this field and only touch it under synchronized(this).
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final CardView bannerCard;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @Nullable
    public final android.view.View.OnClickListener onClickListener;

    public CoverageBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected: index 0 is the card, 1 the constraint layout, 2 to 4 the text
        // views and 5 the icon, as the other constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    public CoverageBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
        );
        // Clears the tags the views carried in the layout once each view is held in a field.
        this.titleTextView.setTag(null);
        this.messageTextView.setTag(null);
        this.actionTextView.setTag(null);
        this.iconImageView.setTag(null);
        this.bannerCard = (CardView) bindings[0];
        this.bannerCard.setTag(null);
        this.bannerLayout = (ConstraintLayout) bindings[1];
        this.bannerLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this
        // binding has a single clickable view.
        this.onClickListener = new ViewClickListener(this, 1);
        // Queues the first full bind, and bit 0x4 is what attaches the click listener in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the initial -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. In executeBindings, 4 covers both the item update (mask
            // 0x5) and the listener (mask 0x4).
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than infoItem and viewModel, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((org.kp.m.coverageandcosts.viewmodel.InfoBannerItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfoItem(@Nullable InfoBannerItemState InfoItem) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 also
        // sees the new item.
        this.mInfoItem = InfoItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is never tested in executeBindings, because the view model is only read when
            // the title is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a setter that runs at the same time
            // marks the binding again for the next pass instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoItemButtonText, infoItemName, infoItemContentDescription, infoItemDescription;
        int infoItemStartEndMarginRes, infoItemBottomMarginRes, infoItemBannerBackgroundRes, infoItemBannerImageResourceId;
        InfoBannerItemState infoItem = this.mInfoItem;
        // Initialize parameters
        infoItemButtonText = null;
        infoItemStartEndMarginRes = 0;
        infoItemBottomMarginRes = 0;
        infoItemBannerBackgroundRes = 0;
        infoItemName = null;
        infoItemContentDescription = null;
        infoItemDescription = null;
        infoItemBannerImageResourceId = 0;
        // Mask 0x5 means the item bit or the full-rebind bit. With a null item the defaults stay,
        // and the null texts and zero resource ids are still pushed into the views below.
        if ((dirtyFlags & 0x5) != 0) {
            if (infoItem != null) {
                infoItemButtonText = infoItem.getButtonText();
                infoItemStartEndMarginRes = infoItem.getStartEndMarginRes();
                infoItemBottomMarginRes = infoItem.getBottomMarginRes();
                infoItemBannerBackgroundRes = infoItem.bannerBackgroundResource();
                infoItemName = infoItem.getName();
                // The content description needs a Context, which is taken from the root view.
                infoItemContentDescription = infoItem.imageContentDescription(getRoot().getContext());
                infoItemDescription = infoItem.getDescription();
                infoItemBannerImageResourceId = infoItem.bannerImageResource();
            }
        }

        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, infoItemButtonText);
            // The description goes through the shared text helper with both extra arguments null
            // and both boolean options false.
            ViewBindingsKt.setClickEventOnText(
                    this.messageTextView,
                    infoItemDescription,
                    null,
                    null,
                    false,
                    false);
            TextViewBindingAdapter.setText(this.actionTextView, infoItemName);
            ViewBindingsKt.setLayoutStartEndMargin(this.iconImageView, infoItemStartEndMarginRes);
            ViewBindingsKt.setLayoutBottomMargin(this.iconImageView, infoItemBottomMarginRes);
            ViewBindingsKt.setImageSrc(this.iconImageView, infoItemBannerImageResourceId);
            ViewBindingsKt.setBackgroundDrawable(this.bannerLayout, infoItemBannerBackgroundRes);
            // Guards the content-description call by API level 4.
            if (getBuildSdkInt() >= 4) {
                this.iconImageView.setContentDescription(infoItemContentDescription);
            }
        }
        // Only a full rebind attaches the listener. Later item or view-model changes do not need
        // to touch it, because the callback reads both fields when it fires.
        if ((dirtyFlags & 0x4) != 0) {
            this.titleTextView.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel viewModel = this.mViewModel;
        org.kp.m.coverageandcosts.viewmodel.InfoBannerItemState infoItem = this.mInfoItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // With no view model set, the click is dropped. A null item is still passed on when a view
        // model exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemSelected(infoItem);
        }
    }

}
