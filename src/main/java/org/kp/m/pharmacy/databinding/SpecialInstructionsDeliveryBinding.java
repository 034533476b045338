/*
 * Binds one delivery-time option row. DeliveryTimingItemState supplies the checked state, a sub
 * text and the selected-time text for a radio button and two text views. A click on the radio
 * button is passed to the view model together with that row's delivery window. Setters mark dirty
 * bits (0x1 item state, 0x2 view model) and request a rebind, and invalidateAll sets 0x4.
 * executeBindings rewrites the views for bit 0x1 or 0x4, attaches the click listener only on a 0x4
 * pass, and the click handler reads the current item state and view model when the click happens.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.specialinstructions.viewmodel.DeliveryTimingItemState;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel;

public class SpecialInstructionsDeliveryBinding extends DeliveryTimeOptionRowBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id and fills slot 4; nothing is bound to it.
        sViewsWithIds.put(R.id.send_by_mail_divider, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // variables
    public final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a new item state, 0x2 a new view model and 0x4 a full refresh. The value stays
     * -1 until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SpecialInstructionsDeliveryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SpecialInstructionsDeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatRadioButton) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[4]
        );
        this.optionRadioButton.setTag((Object) null);
        this.optionTitleTextView.setTag((Object) null);
        this.optionDescriptionTextView.setTag((java.lang.Object)null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickCallback(this, 1);
        // mCallback1 is built before this call, so the 0x4 pass it schedules attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and replaces pending bits. 0x4 both passes the 0x5 view mask and
            // triggers the listener attachment.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the itemState and viewModel ids; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((DeliveryTimingItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SpecialInstructionSDDViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialInstructionSDDViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a new view model alone
            // rewrites no views; it only matters when a click reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable DeliveryTimingItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock so bits set during the pass trigger
            // another.
            mDirtyFlags = 0;
        }
        java.lang.String deliveryTimeTitle = null;
        java.lang.String deliveryTimeSelectedText = null;
        boolean isDeliveryTimeChecked = false;
        DeliveryTimingItemState deliveryTimingItemState = this.itemState;

        // Example: a fresh binding given a checked item state has flags 0x5. Since 0x5 & 0x5 != 0,
        // the radio is checked and both texts are set, and since 0x5 & 0x4 != 0 the listener is
        // attached as well. A later setItemState on its own gives 0x1, which refreshes the views
        // but skips the listener step.
        if ((dirtyFlags & 0x5L) != 0) {

            if (deliveryTimingItemState != null) {
                // read itemState.deliveryTimeSubText
                deliveryTimeTitle = deliveryTimingItemState.getDeliveryTimeSubText();
                // read itemState.checked
                isDeliveryTimeChecked = deliveryTimingItemState.isChecked();
                // read itemState.deliveryTimeSelectedText
                deliveryTimeSelectedText = deliveryTimingItemState.getDeliveryTimeSelectedText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read radioButton.setChecked(boolean)
            CompoundButtonBindingAdapter.setChecked(this.optionRadioButton, isDeliveryTimeChecked);
            // read titleView.setVisibleWithTextOrGone(String)
            ViewBindingsKt.setVisibleWithTextOrGone(this.optionTitleTextView, deliveryTimeTitle);
            // read timeView.setText(String)
            TextViewBindingAdapter.setText(this.optionDescriptionTextView,deliveryTimeSelectedText);
        }
        // Only a full-refresh pass attaches the listener; item-state updates keep the one already
        // set.
        if ((dirtyFlags & 0x4L) != 0) {
            // read radioButton.setOnClickListener(mCallback1)
            this.optionRadioButton.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        DeliveryTimingItemState itemState = this.itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SpecialInstructionSDDViewModel viewModel = this.viewModel;

        // Both fields are copied to locals first, so a setter running at the same time cannot turn
        // either to null between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with either value null does nothing. sourceId is not checked, and this binding
        // creates only callback id 1.
        if (viewModelJavaLangObjectNull && itemState != null) {
            // Passes the delivery window of the item state bound at click time, not the one bound
            // at the last pass.
            viewModel.onDeliveryWindowSelected(itemState.getDeliveryWindow());
        }
    }
}
