/*
 * Fills a coverage info row from its CoverageInfoItemState and forwards row taps to the
 * CoverageInfoViewModel. Each setter records its input as a bit in mDirtyFlags (1 for the item
 * state, 2 for the view model) and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock, then copies icon, title, subtitle and content description onto the
 * views when bit 1 or bit 4 is set. Bit 4 comes from invalidateAll, whose pass also attaches
 * mCallback1 as the row's click listener.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoItemState;
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class ItemCoverageInfoBindingImpl extends ItemCoverageInfoBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block puts the divider's id here, which places the divider in slot 4 of the
     * mapped bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public ItemCoverageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 views; the other constructor reads slots 0 to 4 from the returned
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemCoverageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the divider, 1 the icon, 3 the subtitle and 2 the title. Slot 0, the root
        // ConstraintLayout, is kept below as mboundView0.
        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.iconImage.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        // Created before invalidateAll so the first executeBindings pass has a listener to attach.
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both fields are copied to locals once, so the null checks and the call below use the
        // same pair of objects.
        CoverageInfoItemState itemState = this.mItemState;
        CoverageInfoViewModel viewModel = this.mViewModel;
        boolean hasViewModel;
        if (viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        boolean hasItemState;
        if (itemState != null) {
            hasItemState = true;
        } else {
            hasItemState = false;
        }

        // The tap is ignored unless both the model and the row state are set. The title passed on
        // is resolved with the root view's context.
        if (hasViewModel & hasItemState) {
            viewModel.onClick(itemState, itemState.getTitleTextOrTitleRes(this.getRoot().getContext()), itemState.getTargetUrlOrDefault());
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CoverageInfoItemState itemState = this.mItemState;
        // Mask 5 is bits 1 and 4, so a new item state or invalidateAll refreshes the views, but a
        // new view model alone does not. The model is only read on click. For example, flags of 2
        // give 5 & 2 = 0, so no view is touched.
        long itemStateDirty = 5L & dirtyFlags;
        String contentDescription;
        String titleTextOrTitleRes;
        int iconRes;
        String subTitleTextOrSubTitleRes;
        // A dirty but null state takes the else branch, giving null texts and icon 0, so setting a
        // null state blanks the row.
        if (itemStateDirty != 0L && itemState != null) {
            contentDescription = itemState.getContentDescription(this.getRoot().getContext());
            titleTextOrTitleRes = itemState.getTitleTextOrTitleRes(this.getRoot().getContext());
            iconRes = itemState.getIconRes();
            subTitleTextOrSubTitleRes = itemState.getSubTitleTextOrSubTitleRes(this.getRoot().getContext());
        } else {
            contentDescription = null;
            iconRes = 0;
            subTitleTextOrSubTitleRes = null;
            titleTextOrTitleRes = null;
        }

        if (itemStateDirty != 0L) {
            ViewBindingsKt.setBackgroundDrawable(this.iconImage, iconRes);
            TextViewBindingAdapter.setText(this.subtitleText, subTitleTextOrSubTitleRes);
            TextViewBindingAdapter.setText(this.titleText, titleTextOrTitleRes);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescription);
            }
        }

        // Only invalidateAll sets bit 4, so the listener is attached on the first pass and after
        // full invalidations, not on each item change.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value rather than ORing it, which drops bits 1 and 2. Bit 4 alone
            // still passes the 5 mask, so every view is rebound anyway.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never mark this binding dirty.
        return false;
    }

    public void setItemState(@Nullable CoverageInfoItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees this change.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.itemState == variableId) {
            this.setItemState((CoverageInfoItemState) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((CoverageInfoViewModel) variable);
        } else {
            // Any other variable id is reported as unhandled and nothing is stored.
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable CoverageInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverage_info_divider_line, 4);
    }
}
