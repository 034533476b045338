/*
 * Binds a care gaps to-do list row: title and action label come from a CareGapsActionItemState,
 * the divider is shown only when the item is completed, and the label view's visibility follows
 * the label text. setTodoListUiModel stores the state, sets a dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock and rewrites all four view properties when the
 * state bit or full-rebind bit is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsActionItemState;

public class TodoListItemBinding extends ItemTodoListHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Pending-change bits read by executeBindings; reads and writes are synchronized on this
     * binding.
     */
    public long mDirtyFlags = -1L;

    public TodoListItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots, with no includes and no id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, TodoListItemBinding.INCLUDES,
                TodoListItemBinding.VIEWS_WITH_IDS));
    }

    public TodoListItemBinding(final DataBindingComponent bindingComponent, final View root,
                                final Object[] array) {
        // Slots are 0 root, 1 title, 2 count, 3 divider; each tag is cleared after mapping.
        super(bindingComponent, root, 0, (View) array[3], (TextView) array[1], (TextView) array[2]);
        rootLayout = (ConstraintLayout) array[0];
        rootLayout.setTag(null);
        dividerView.setTag(null);
        titleText.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean completed = false;
        // The local countText below shadows the countText view field, which is why the view is
        // reached through this.countText.
        final CareGapsActionItemState todoListUiModel = this.itemState;
        String title = null;
        String countText = null;
        // 0x1: model changed, 0x2: full rebind
        final long changedFlags = mDirtyFlags & 0x3L;
        if (changedFlags != 0L) {
            if (todoListUiModel != null) {
                completed = todoListUiModel.isCompleted();
                title = todoListUiModel.title();
                countText = todoListUiModel.actionLabel();
            }
        } else {
            countText = null;
        }
        if (changedFlags != 0L) {
            // A null item state leaves completed false and both strings null, so the divider is
            // hidden and null is passed as both texts.
            ViewBindingsKt.setVisibleOrGone(this.dividerView, completed);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.countText, countText);
            // This overload of setVisibleOrGone takes the label string, so the label's text and
            // its visibility update in the same pass.
            ViewBindingsKt.setVisibleOrGone(this.countText, countText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is the full-rebind flag and falls inside the 0x3 mask, so the first
            // pass binds the row.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setTodoListUiModel(@Nullable final CareGapsActionItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Only id 273 is handled; the setter it calls is named setTodoListUiModel although it
        // writes the itemState field.
        boolean handled = true;
        if (273 == variableId) {
            this.setTodoListUiModel((CareGapsActionItemState) value);
        } else {
            handled = false;
        }
        return handled;
    }
}
