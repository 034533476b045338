/*
 * Binds a medication-list card for ordering by prescription number to a TeenItemState and a
 * MedicationListViewModel. The item state supplies the label, button title, description and
 * accessibility strings, and the description goes through PharmacyBindingAdapters.autoPhoneLink
 * with a string-click listener. A button tap calls onOrderByRxButtonClick and a phone-link tap
 * calls onClickOfOrderByCalling on whatever view model is current. setItemState marks bit 1 and
 * setViewModel bit 2, while bit 4 marks a full invalidate, so mask 5 means new item state or a
 * full refresh. No observable fields are tracked, so onFieldChange always returns false.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.commons.util.StringClickListener;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.generated.callback.ClickStringCallback;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TeenItemState;

public class MedicationOrderByRxBinding extends MedicationListItemBinding2 implements ClickCallback.ClickHandler, ClickStringCallback.ClickStringHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener orderByRxClickListener;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 4.
     */
    public long dirtyFlags = -1;
    public final StringClickListener phoneLinkClickListener;

    static {
        // There are no included layouts. The six bindings are five tagged views at indices 0 to 4
        // and the divider, found by id, at index 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
    }

    public MedicationOrderByRxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MedicationOrderByRxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (View) bindings[5], (AppCompatTextView) bindings[2], (AppCompatButton) bindings[3]
                , (CardView) bindings[0], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1]
        );
        this.textName.setTag(null);
        this.buttonAction.setTag(null);
        this.cardItem.setTag(null);
        this.textDetail.setTag(null);
        this.imageArrow.setTag(null);
        setRootTag(root);
        orderByRxClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        // Id 2 routes taps to _internalCallbackOnClick1, the handler that takes a string argument.
        phoneLinkClickListener = new ClickStringCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String itemStateOrderByRxDescription = null;
        String itemStateLabel = null;
        String itemStateOrderByRxButtonTitle = null;
        String itemStateOrderByRxTitleADA = null;
        String itemStateAlternateGuidanceImageADA = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeenItemState itemState = this.mItemState;

        // With a null item state, all five strings stay null and null is what gets pushed into the
        // texts and descriptions.
        if ((dirtyFlags & 5) != 0) {
            if (itemState != null) {
                itemStateOrderByRxDescription = itemState.getOrderByRxDescription();
                itemStateLabel = itemState.getLabel();
                itemStateOrderByRxButtonTitle = itemState.getOrderByRxButtonTitle();
                itemStateOrderByRxTitleADA = itemState.getOrderByRxTitleADA();
                itemStateAlternateGuidanceImageADA = itemState.getAlternateGuidanceImageADA();
            }
        }

        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.textName, itemStateLabel);
            TextViewBindingAdapter.setText(this.buttonAction, itemStateOrderByRxButtonTitle);
            // Link taps inside the description go to phoneLinkClickListener and from there to
            // _internalCallbackOnClick1.
            PharmacyBindingAdapters.autoPhoneLink(this.textDetail, itemStateOrderByRxDescription, false, phoneLinkClickListener);
            if (getBuildSdkInt() >= 4) {
                this.buttonAction.setContentDescription(itemStateOrderByRxTitleADA);
                this.imageArrow.setContentDescription(itemStateAlternateGuidanceImageADA);
            }
        }
        // The listener object never changes, so it is attached only on a full invalidate (bit 4).
        if ((dirtyFlags & 4) != 0) {
            this.buttonAction.setOnClickListener(orderByRxClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than ORing. Since 4 is part of mask 5, the texts are rebound too.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((TeenItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MedicationListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable TeenItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // Bit 1 is part of mask 5, so new item state refreshes every text and description.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MedicationListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings. Nothing drawn here depends on the view
            // model, and both click handlers read mViewModel only when tapped.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

        // Read at tap time, so a later setViewModel takes effect without a rebind. With a null
        // view model, the tap is ignored.
        MedicationListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onOrderByRxButtonClick();
        }
    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId, String callbackArg) {

        // The tapped string in callbackArg is not used; the tap only triggers the view model call.
        MedicationListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickOfOrderByCalling();
        }
    }
}
