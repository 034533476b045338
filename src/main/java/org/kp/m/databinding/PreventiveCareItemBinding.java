/*
 * Fills a preventive care header row with a title and subtitle from its item state, handing each
 * text view to helpers that set the text and its visibility. setItemState sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and rewrites both
 * texts when bit 0x1 or the full rebind bit 0x4 is set. The view model is stored but takes no part
 * in binding.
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
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoHeaderItemState;

public class PreventiveCareItemBinding extends YourHealthInfoHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public PreventiveCareItemBinding(@Nullable DataBindingComponent rootBindingComponent, @NonNull View root) {
        this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 3,
                PreventiveCareItemBinding.includedLayouts, PreventiveCareItemBinding.viewsWithIds));
    }

    public PreventiveCareItemBinding(DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed; of the three mapped slots, slot 0 is the
        // root layout, and slots 2 and 1 go to the base class's two text views.
        super(rootBindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings located these views by their tags, and the tags are cleared once the views
        // are held in fields.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x5 mask used in executeBindings, so a full rebind rewrites
            // both texts.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnCondition = true;
        if (136 == variableId) {
            setItemState((YourHealthInfoHeaderItemState) variable);
        } else if (282 == variableId) {
            setViewModel((PreventiveCareViewModel) variable);
        } else {
            returnCondition = false;
        }
        return returnCondition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    public void setItemState(@Nullable YourHealthInfoHeaderItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PreventiveCareViewModel viewModel) {
        // Stores the value only: it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing together under the lock keeps a bit set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = null;
        final YourHealthInfoHeaderItemState itemState = this.itemState;
        String title = null;
        // When itemState is null both strings stay null, and each helper receives null for its
        // view.
        if ((dirtyFlags & 0x5L) != 0 && itemState != null) {
            subtitle = itemState.getDescription();
            title = itemState.getTitle();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setTextOrEmpty(this.titleText, title);
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, title);
            ViewBindingsKt.setTextOrEmpty(this.subtitleText, subtitle);
            ViewBindingsKt.setVisibleWithTextOrGone(this.subtitleText, subtitle);
        }
    }

}
