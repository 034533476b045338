/*
 * Binds a reminder's end date row. The shown text is not read from the item state directly: the
 * view model computes it from the current EndDateItemState. For that reason a change to either
 * variable triggers a new label. The setters record the change in dirtyFlags and request a rebind.
 * executeBindings calls the view model's label method with whatever item state is set, and writes
 * the result into the end date text view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.EndDateItemState;

public class ReminderEndDateBinding extends EndDateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // These three views have ids but no binding expression; they land in slots 2, 3 and 4 of
        // the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.down_arrow_imageview, 2);
        sViewsWithIds.put(R.id.end_date_imageview, 3);
        sViewsWithIds.put(R.id.divider_bottom_view, 4);
    }

    /**
     * Bit 0x1 is the item state, 0x2 the view model and 0x4 a full invalidation; the constructor's
     * invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1;

    public ReminderEndDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ReminderEndDateBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The root ConstraintLayout in slot 0 goes to the parent class instead of a local field.
        super(bindingComponent, root, 0
                , (View) objects[4]
                , (AppCompatImageView) objects[2]
                , (ConstraintLayout) objects[0]
                , (AppCompatImageView) objects[3]
                , (AppCompatTextView) objects[1]
        );
        this.clearIcon.setTag(null);
        endDateText.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout uses the variable ids endDateItemState and reminderViewModel instead of
        // generic names, so callers must pass those ids.
        if (BR.endDateItemState == variableId) {
            setItemstate((EndDateItemState) variable);
        } else if (BR.reminderViewModel == variableId) {
            setViewmodel((ReminderFrequencyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemstate(@Nullable EndDateItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.endDateItemState);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable ReminderFrequencyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reminderViewModel);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EndDateItemState itemState = this.itemState;
        ReminderFrequencyViewModel viewModel = this.viewModel;

        String viewModelGetEndDateItemStateLabelFromItemState = null;

        // Mask 0x7: any of the item state, view model or full invalidation bits causes a
        // recompute.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // The item state goes to the view model even when it is null. With no view model
                // the label stays null; for example, if only setItemstate has run, the flags are
                // 0x1 and the text is cleared.
                viewModelGetEndDateItemStateLabelFromItemState = viewModel.getEndDateItemStateLabel(itemState);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.endDateText, viewModelGetEndDateItemStateLabelFromItemState);
        }
    }
}
