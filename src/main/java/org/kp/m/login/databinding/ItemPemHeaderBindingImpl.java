/*
 * Binds a header row from a HeaderItemState. The text comes from the item or from its header
 * type's title resource, the icon visibility comes from the item, and an accessibility heading
 * flag is set once. The item setter records bit 0 and requests a rebind. executeBindings clears
 * the bits under the lock and reapplies the text and icon whenever the item bit or the one-time
 * bit is set. setViewModel only stores its reference.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.login.BR;
import org.kp.m.login.pemdashboard.view.PEMBindingAdapters;
import org.kp.m.login.pemdashboard.view.viewholders.HeaderType;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.HeaderItemState;

/**
 * Databinding class for pem header
 */
public class ItemPemHeaderBindingImpl extends ItemPemHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // bit 0: headerItem, bit 2: one-time bindings
    public long mDirtyFlags = -1L;
    /**
     * The layout root is kept here because the base class declares no field for it.
     */
    public final ConstraintLayout rootLayout;

    public ItemPemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the icon and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // connecting xml ids and variables
    public ItemPemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title and slot 1 the icon, matching the base constructor's parameter
        // order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
        this.headerTextView.setTag(null);
        this.headerIconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the one-time bit, so the first pass runs even if no header
        // is ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderItemState headerItem_ = this.headerItem;
        // These defaults apply for a null item or a null type: icon flag false, resource id 0 and
        // no text.
        boolean isIconVisible = false;
        @Nullable HeaderType type = null;
        String headerItemHeaderText = null;
        int id = 0;
        // Mask 0x5 is the item bit plus the one-time bit. After only setHeaderItem the flags are
        // 0x1, so the text and icon update but the heading flag is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            if (headerItem_ != null) {
                // The given data object
                isIconVisible = headerItem_.getHeaderIconVisibility();
                type = headerItem_.getHeaderType();
                headerItemHeaderText = headerItem_.getHeaderText();
            }

            // title resource of the header type, if any
            if (type != null) {
                id = type.getTitleRes();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // bind accessibility header
            ViewBindingsKt.enableAccessibilityHeader(this.headerTextView, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Gets both the resource id and the item's text; with a null item the id is 0 and the
            // text is null.
            PEMBindingAdapters.setTextOrResource(this.headerTextView, id, headerItemHeaderText);
            ViewBindingsKt.setVisibleOrGone(this.headerIconView, isIconVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending item bit, but the one-time bit alone still passes both
            // 0x5 checks.
            mDirtyFlags = 0x4L;
        }

        // request rebinding to launch executeBindings in main thread
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both variable ids are accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.headerItem == variableId) {
            setHeaderItem((HeaderItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PemDashboardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHeaderItem(@Nullable HeaderItemState headerItem) {
        // update ui property with dirty flag
        this.headerItem = headerItem;
        // The header is stored before the bit is set, so the scheduled pass reads the new value.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // triggers data binding framework to run the code with the new changes to update the UI.
        notifyPropertyChanged(BR.headerItem);

        // request rebinding a variable
        super.requestRebind();
    }

    /**
     * Sets no dirty bit and requests no rebind; executeBindings does not read viewModel.
     */
    public void setViewModel(@Nullable PemDashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
