/*
 * Binds a repeat-frequency item. Its label text and accessibility text come from a
 * RepeatFrequencyReminderItemState, and a click on the root layout calls
 * SetReminderViewModel.onRepeatFrequencyClicked. Setters set bits in dirtyFlags and request a
 * rebind, and executeBindings takes and clears the bits and updates only what their masks select.
 * No observable fields or included layouts are tracked, so changes arrive only through the
 * setters.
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
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.RepeatFrequencyReminderItemState;

public class RepeatFrequencyItemBinding extends SetReminderRepeatFrequencyBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The two images have ids but no expressions, so
        // mapBindings places them at slots 2 and 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.down_arrow_image, 2);
        sViewsWithIds.put(R.id.repeat_frequency_imageview, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View.OnClickListener mOnRepeatFrequencyClickListener;
    /**
     * Bit 0x1 means itemState set, 0x2 viewModel set, and 0x4 full invalidation, which also
     * attaches the row click listener.
     */
    public long dirtyFlags;

    public RepeatFrequencyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RepeatFrequencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange handles
        // no ids.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frequencyTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnRepeatFrequencyClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }


    /**
     * Reads viewModel once into a local, so a concurrent setter cannot null it between the check
     * and the call. A click with no view model is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel
        SetReminderViewModel viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRepeatFrequencyClicked();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((RepeatFrequencyReminderItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SetReminderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 falls inside the 0x5 mask, so the next pass refreshes the label and its
     * accessibility text.
     */
    @Override
    public void setItemState(@Nullable RepeatFrequencyReminderItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is in no mask below; the click handler reads this.viewModel when clicked, so nothing
     * has to be rebound.
     */
    @Override
    public void setViewModel(@Nullable SetReminderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the setters' lock, so a change made during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field itemState
        final RepeatFrequencyReminderItemState itemState = this.itemState;
        java.lang.String label = null;
        java.lang.String labelAda = null;

        // 0x5 covers itemState (0x1) and invalidation (0x4). With itemState null, both strings
        // stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                // read itemState.labelAda
                labelAda = itemState.getLabelAda();
                // read itemState.label
                label = itemState.getLabel();
            }
        }
        // Attached only on full invalidation, because the listener never changes after
        // construction. For example, a setItemState pass has 0x1 & 0x4 = 0 and skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mOnRepeatFrequencyClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.frequencyTextView.setContentDescription(labelAda);
            }
            TextViewBindingAdapter.setText(this.frequencyTextView, label);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x4, which meets both masks, so the text, the description
            // and the listener are all applied.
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

}
