/*
 * Binds a find-by-Rx card. Ten views looked up by id, from the drug image and copay texts to the
 * cart button, plus a tagged title text, are handed to the superclass as fields. The only binding
 * work is marking that title as an accessibility heading. setVariable accepts an itemState and a
 * view model, and the view model is kept in a field. executeBindings reads neither and acts only
 * on bit 4, which invalidateAll sets during construction.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel;
import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.FindByRxItemState;

public class FindByRxItemBinding2 extends FindByRxBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags;
    public final CardView mboundView0;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each untagged view to its slot in the twelve-slot binding array. Slot 0 is the card
        // root and slot 1 the tagged title, so slots 2 to 11 come from this table. Their positions
        // must match the casts passed to the superclass below.
        sViewsWithIds.put(R.id.drug_imageview, 2);
        sViewsWithIds.put(R.id.go_to_prescription_details_imageview, 3);
        sViewsWithIds.put(R.id.user_name_textview, 4);
        sViewsWithIds.put(R.id.last_refilled_date_textview, 5);
        sViewsWithIds.put(R.id.last_copay_title_textview, 6);
        sViewsWithIds.put(R.id.refills_remaining_textview, 7);
        sViewsWithIds.put(R.id.last_copay_textview, 8);
        sViewsWithIds.put(R.id.how_copay_calculated_content_textview, 9);
        sViewsWithIds.put(R.id.seperator_view, 10);
        sViewsWithIds.put(R.id.add_to_or_remove_from_shopping_cart_button, 11);
    }

    public FindByRxItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public FindByRxItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 11, the cart button,
        // goes first and slot 4 goes last.
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[11], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatImageButton) bindings[3], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (View) bindings[10], (AppCompatTextView) bindings[4]);
        // All bits are set during construction; invalidateAll then narrows them to the full-rebind
        // bit 4.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock so a concurrent invalidateAll is not lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 4 triggers work, and no setter in this class sets a dirty bit, so the heading
        // flag is applied on full rebinds only.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingsKt.enableAccessibilityHeader(this.titleText, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit this binding reacts to; setting it and requesting a rebind
            // reapplies the heading flag on the next pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItemState(@Nullable FindByRxItemState findByRxItemState) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The itemState id is checked before viewModel; an id that matches neither returns false.
        if (BR.itemState == variableId) {
            setItemState((FindByRxItemState) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((OrderByRxViewModel) variable);
        }
        return true;
    }

    public void setViewModel(@Nullable OrderByRxViewModel orderByRxViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // does not read it.
        this.mViewModel = orderByRxViewModel;
    }
}
