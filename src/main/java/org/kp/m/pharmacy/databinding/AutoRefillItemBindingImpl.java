/*
 * Binds one estimated-shipping row. An EstimatedShippingSubItemState supplies title, subtitle and
 * detail strings, and executeBindings pushes them into three text views; the detail goes through a
 * pharmacy helper that handles missing content. setItemState marks bit 1 dirty and requests a
 * rebind. executeBindings then copies and clears the flags under the lock, and writes text only
 * when bit 1 or the full-rebind bit 4 is set. setViewModel stores the view model without marking
 * any bit.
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
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.EstimatedShippingSubItemState;

public class AutoRefillItemBindingImpl extends AutorefillShippingInfoItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final ConstraintLayout container;

    // Bit 1: item state changed, bit 4: full rebind.
    public long dirtyFlags = -1L;

    static {
        // Views with no binding expression are found by id. The divider and the warning icon fill
        // slots 4 and 5 of the bindings array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.standard_divider_view, 4);
        viewIds.put(R.id.warning_imageView, 5);
    }

    public AutoRefillItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: index 0 is the root container, 1 to 3 are the bound text views,
        // and 4 to 5 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public AutoRefillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (View) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3]);

        // The tag used to find each bound view during mapping is cleared once the view is held in
        // a field.
        titleText.setTag(null);

        container = (ConstraintLayout) bindings[0];
        container.setTag(null);

        subtitleText.setTag(null);

        detailText.setTag(null);

        setRootTag(root);
        // This sets the full-rebind bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone already forces every binding.
            dirtyFlags = 4;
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        if (BR.itemState == variableId) {
            setItemState((EstimatedShippingSubItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SetUpAutoRefillViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setItemState(@Nullable EstimatedShippingSubItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // Bit 1 is the only bit the item state ever sets. executeBindings tests it through
            // mask 5.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // sets bits for the next pass and they are not lost.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        EstimatedShippingSubItemState itemState = this.itemState;

        String detailInfo = null;
        String titleInfo = null;
        String subTitleInfo = null;
        // Mask 5 is bit 1 or bit 4. For example, after setItemState the flags are 1, and 1 & 5 =
        // 1, so the strings are read. With a null state the strings stay null and the views are
        // cleared.
        if ( ((dirtyFlagsCopy & 5) != 0) && (itemState != null)) {
            detailInfo = itemState.getShippingInfoText();
            titleInfo = itemState.getSubItemsTextViewValue();
            subTitleInfo = itemState.getSubItemsTextView();
        }

        if ((dirtyFlagsCopy & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleInfo);
            TextViewBindingAdapter.setText(this.subtitleText, subTitleInfo);
            // The detail string goes through the pharmacy helper rather than plain setText, so a
            // null detail is handed to that helper.
            PharmacyBindingAdapters.textOrContentUnavailable(this.detailText, detailInfo);
        }
    }
}
