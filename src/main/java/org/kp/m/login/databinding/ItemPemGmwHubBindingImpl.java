/*
 * Binds a GMW hub card to a GMWHubItemState and sends taps on the whole card to a
 * PemDashboardViewModel. Setters record a dirty bit and request a rebind. executeBindings swaps
 * out the bits under the lock, reads the item, and fills the two headings, the progress text, the
 * progress bar and the visibility of a view group. The one-time pass also marks the title as an
 * accessibility heading and attaches the card's click listener. The view model is used only when a
 * click arrives, never to draw.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.login.BR;
import org.kp.m.login.generated.callback.ActivityClickListener;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWHubItemState;

public class ItemPemGmwHubBindingImpl extends ItemPemGmwHubBinding implements ActivityClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so every view is found through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor, with this binding as the callback and source id 1, and set
     * on the container during the one-time pass.
     */
    public final View.OnClickListener mCallback;
    // bit 0: gmwHubItem, bit 1: viewModel, bit 2: one-time bindings
    public long mDirtyFlags = -1L;

    public ItemPemGmwHubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the container, 1 the title, 2 the sub header, 3 the progress detail, 4
        // the progress bar and 5 the group.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // connecting xml ids and variables
    public ItemPemGmwHubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor's parameter order, not the slot order: slot
        // 2 goes to the sub header before slot 1 goes to the title.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]
                , (TextView) bindings[3], (ProgressBar) bindings[4], (ConstraintLayout) bindings[0]
                , (Group) bindings[5]);

        // The tags used by mapBindings for lookup are cleared once each view is held in a field.
        this.subHeaderView.setTag(null);
        this.headerView.setTag(null);
        this.progressDetailView.setTag(null);
        this.progressBar.setTag(null);
        this.containerLayout.setTag(null);
        this.groupView.setTag(null);
        setRootTag(root);
        // Listeners to handle callback
        mCallback = new ActivityClickListener(this, 1);
        // Sets only the one-time bit, replacing the initial -1, and schedules the first bind even
        // if no variable is ever set.
        invalidateAll();
    }

    /**
     * The source id and the view are ignored because there is one listener. Without a view model
     * the tap does nothing, but a null item is forwarded unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Localize variables for thread safety.
        GMWHubItemState gmwHubItem_ = this.gmwHubItem;
        // viewModel
        PemDashboardViewModel viewModel = this.viewModel;
        // Does viewModel exist
        boolean viewModelDoesSomething = (viewModel != null);
        if (viewModelDoesSomething) {
            // Calls viewModel method action up to the viewModel
            viewModel.onDataItemClick(gmwHubItem_);

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The swap under the lock keeps any bit set by a setter after this point for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GMWHubItemState gmwHubItem_ = this.gmwHubItem;
        // These defaults apply for a null item: no texts, progress 0 of 0, and a false
        // close-button flag.
        int gmwHubItemCurrentProgress = 0;
        String gmwHubItemSubHeaderText = null;
        int gmwHubItemMaxProgress = 0;
        String gmwHubItemProgressDetail = null;
        String gmwHubItemHeaderText = null;
        boolean gmwHubItemIsCloseButtonVisible = false;
        Integer[] gmwHubItemProgressText = null;
        int gmwHubItemIsCloseButtonVisibleViewGMWHubItemIsCloseButtonVisibleFalse = 0;
        // Mask 0x5 covers the item bit and the one-time bit; a change to the view model alone
        // (0x2) skips everything.
        if ((dirtyFlags & 0x5L) != 0) {
            if (gmwHubItem_ != null) {
                // The given data object
                gmwHubItemCurrentProgress = gmwHubItem_.getCurrentProgress();
                gmwHubItemSubHeaderText = gmwHubItem_.getSubHeaderText();
                gmwHubItemMaxProgress = gmwHubItem_.getMaxProgress();
                gmwHubItemProgressDetail = gmwHubItem_.getProgressDetail();
                gmwHubItemHeaderText = gmwHubItem_.getHeaderText();
                gmwHubItemIsCloseButtonVisible = gmwHubItem_.getCloseButtonVisibility();
                gmwHubItemProgressText = gmwHubItem_.getProgressText();
            }

            // The flag becomes 1 or 0, and the group call below compares it with 0. If the close
            // button is visible, the flag is 1 and the group is hidden. If it is not visible, or
            // the item is null, the flag is 0 and setVisibleOrGone receives true.
            gmwHubItemIsCloseButtonVisibleViewGMWHubItemIsCloseButtonVisibleFalse = gmwHubItemIsCloseButtonVisible
                    ? 0x1 : 0x0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // populating view with text message (string) from data object
            TextViewBindingAdapter.setText(this.subHeaderView, gmwHubItemSubHeaderText);
            TextViewBindingAdapter.setText(this.headerView, gmwHubItemHeaderText);
            ViewBindingsKt.setFormattedTextOrEmpty(this.progressDetailView, null, gmwHubItemProgressDetail, null, gmwHubItemProgressText);
            // loading progress bar with max and value
            this.progressBar.setMax(gmwHubItemMaxProgress);
            // Progress comes after max because ProgressBar clamps progress to the current max.
            this.progressBar.setProgress(gmwHubItemCurrentProgress);
            // the group is shown only while the close button is not visible
            ViewBindingsKt.setVisibleOrGone(this.groupView, (gmwHubItemIsCloseButtonVisibleViewGMWHubItemIsCloseButtonVisibleFalse) == 0);
        }
        // This runs only on the one-time bit, which invalidateAll sets, so the heading flag and
        // the listener are not redone when the item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // bind accessibility header
            ViewBindingsKt.enableAccessibilityHeader(this.headerView, true);
            // attach the click callback once
            this.containerLayout.setOnClickListener(mCallback);
        }

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // This assigns rather than ORs; the one-time bit alone also passes the 0x5 check, so
            // the item is rebound too.
            mDirtyFlags = 0x4L;
        }

        // request rebinding to launch executeBindings in main thread
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the view model bit that executeBindings
            // ignores.
            return mDirtyFlags != 0;
        }
    }

    /**
     * No observable fields are registered, so this never reports a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returning false tells the caller this layout has no such variable; a value of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.gmwHubItem == variableId) {
            setGmwHubItem((GMWHubItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PemDashboardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setGmwHubItem(@Nullable GMWHubItemState gmwHubItem) {
        // update ui property with dirty flag
        this.gmwHubItem = gmwHubItem;
        // The field is written first and the bit second, so the rebind that follows reads the new
        // item.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // triggers data binding framework to run the code with the new changes to update the UI.
        notifyPropertyChanged(BR.gmwHubItem);

        // request rebinding a variable
        super.requestRebind();
    }

    /**
     * The view model bit starts a rebind pass that changes no views, since no mask in
     * executeBindings includes 0x2.
     */
    public void setViewModel(@Nullable PemDashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


}
