/*
 * Binds one day row of a reminder-frequency list: a DayFrequencyTypeItemState supplies the checked
 * state, the visible text and the accessibility label of a checked text view. setItemState sets
 * bit 1 and requests a rebind, invalidateAll sets bit 4, and executeBindings rebinds the row when
 * either bit is set. Setting the view model only stores it.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.itemstate.DayFrequencyTypeItemState;

public class ReminderFrequencyDayItemBinding extends DayFrequencyTypeItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        sIncludes = null;
        // divider_bottom_view has an id but no binding expression, so it is found by id and placed
        // in slot 2 of the 3-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_bottom_view, 2);
    }

    public ReminderFrequencyDayItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ReminderFrequencyDayItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root layout, slot 1 is the day check box and slot 2 is the bottom divider;
        // the localfield count of 0 leaves nothing to observe.
        super(dataBindingComponent, view, 0, (AppCompatCheckedTextView) objArr[1], (View) objArr[2]);
        dirtyFlags = -1;
        dayCheckBox.setTag(null);
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long j;
        String dayCBLabel;
        String dayContentDescriptionLabel;
        boolean isDayChecked;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        DayFrequencyTypeItemState dayFrequencyTypeItemState = itemState;
        String dayLabel = null;
        isDayChecked = false;
        // With a dirty mask and a non-null state, the inner block exits to the swap below.
        // Otherwise the labels stay null, the swap is skipped and the box ends up unchecked.
        first:
        {
            second:
            {
                if ((j & 5) != 0 && dayFrequencyTypeItemState != null) {
                    dayLabel = dayFrequencyTypeItemState.getDay();
                    // getDay becomes the visible text and setDayItemAdaLabel becomes the content
                    // description. For example, a day "Mon" is shown as "Mon" and is spoken
                    // through its accessibility label.
                    dayCBLabel = dayFrequencyTypeItemState.setDayItemAdaLabel();
                    isDayChecked = dayFrequencyTypeItemState.getChecked();
                    dayContentDescriptionLabel = dayLabel;
                    break second;
                }
                dayCBLabel = null;
                break first;
            }
            // Swaps the two values so that dayLabel holds the accessibility label and dayCBLabel
            // holds the day text.
            dayLabel = dayCBLabel;
            dayCBLabel = dayContentDescriptionLabel;
        }
        // Mask 5 is bits 1 and 4: a new item state or a full rebind.
        if ((j & 5) != 0) {
            dayCheckBox.setChecked(isDayChecked);
            TextViewBindingAdapter.setText(dayCheckBox, dayCBLabel);
            // The content description is applied only when getBuildSdkInt reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                dayCheckBox.setContentDescription(dayLabel);
            }
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any other bits, because a full rebind covers the item-state
            // bit.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setItemState(@Nullable DayFrequencyTypeItemState dayFrequencyTypeItemState) {
        itemState = dayFrequencyTypeItemState;
        synchronized (this) {
            long j = dirtyFlags;
            dirtyFlags = j | 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (BR.itemState == variableId) {
            setItemState((DayFrequencyTypeItemState) obj);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((DayFrequencyViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable DayFrequencyViewModel dayFrequencyViewModel) {
        viewModel = dayFrequencyViewModel;
    }
}
