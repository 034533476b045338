/*
 * Binds a reminder start date row: a StartDateItemState supplies the label shown in the date text
 * view. setItemstate sets bit 1 of mDirtyFlags and requests a rebind, and invalidateAll sets bit
 * 4. executeBindings copies the label across when either bit is set. The view model passed through
 * setVariable is stored in its field, but nothing in this binding pass reads it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.StartDateItemState;

public class ReminderStartDateBinding2 extends ReminderStartDateBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * The down arrow, the start date image and the bottom divider carry no binding tag, so they
     * are found by id and placed in slots 3, 2 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.down_arrow_imageview, 3);
        sViewsWithIds.put(R.id.start_date_imageview, 2);
        sViewsWithIds.put(R.id.divider_bottom_view, 4);
    }

    public ReminderStartDateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, with the root layout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ReminderStartDateBinding2(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1]);

        this.calendarIcon.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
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
        // The variable ids are the lowercase viewmodel and itemstate; any other id returns false
        // and changes nothing.
        if (BR.viewmodel == variableId) {
            setViewmodel((ReminderFrequencyViewModel) variable);
        } else if (BR.itemstate == variableId) {
            setItemstate((StartDateItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ReminderFrequencyViewModel ReminderFrequencyViewModel) {
        this.viewmodel = ReminderFrequencyViewModel;
    }

    @Override
    public void setItemstate(@Nullable StartDateItemState itemState) {
        this.itemstate = itemState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemstate);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final StartDateItemState itemState = this.itemstate;


        String startDateItemStateLiteral = null;

        // Mask 5 is the item-state bit or the refresh bit. After setItemstate, the flags are 1 and
        // 1 & 5 = 1, so the label is re-read. A null state sends null text to the date view.
        if ((dirtyFlags & 5L) != 0) {
            if (itemState != null) {
                // read itemState.startItemStateTodayLabel
                startDateItemStateLiteral = itemState.getStartItemStateTodayLabel();
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, startDateItemStateLiteral);
        }
    }
}
