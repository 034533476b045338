/*
 * Fills the date and header text views of a coverage row from a CoverageItemState. setCoverageItem
 * raises bit 0 of dirtyFlags and asks for a rebind, and invalidateAll resets the flags to bit 1,
 * which stands for a full rebind. executeBindings later takes and clears the flags under the lock.
 * If either bit is set, it copies the item's date and header into the views, using null for both
 * when no item is set.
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
import org.kp.m.login.R;
import org.kp.m.login.pemdashboard.viewmodel.CoverageItemState;

@SuppressWarnings("unused")
public class CoverageItemBindingImpl extends CoverageItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the icon's id to slot 3 of the bindings array, which the constructor casts to iconView;
     * the other three views fill slots 0 to 2.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.pem_coverage_icon, 3);
    }
    public long dirtyFlags;

    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root             The root View of the inflated layout.
     */
    @SuppressWarnings("UnusedDeclaration")
    public CoverageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the length of the bindings array; the delegate constructor reads indices
        // 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public CoverageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll, a few lines below, replaces it with 2.
        dirtyFlags = -1L;
        dateText.setTag(null);
        rootLayout.setTag(null);
        headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (dirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the value is neither cast nor stored.
        if (BR.coverageItem != variableId) {
            return false;
        }
        setCoverageItem((CoverageItemState) variable);
        return true;
    }

    public void setCoverageItem(@Nullable CoverageItemState item) {
        coverageItem = item;
        synchronized (this) {
            // OR keeps a pending full-rebind bit, so after construction the flags go from 2 to 3
            // here. executeBindings then reads 3 & 3 = 3 and binds.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.coverageItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        String date;
        String header;
        long flags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a bit raised by a setter on another
            // thread either lands in this pass or stays set for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CoverageItemState coverageItemState = coverageItem;
        // bit 0: coverageItem changed, bit 1: full rebind
        if ((flags & 3) == 0) {
            return;
        }
        if (coverageItemState != null) {
            date = coverageItemState.getDate();
            header = coverageItemState.getHeader();
        } else {
            header = null;
            date = null;
        }
        if ((flags & 3) == 0) {
            return;
        }
        ViewBindingsKt.setTextOrEmpty(dateText, date);
        ViewBindingsKt.setTextOrEmpty(headerText, header);
    }
}
