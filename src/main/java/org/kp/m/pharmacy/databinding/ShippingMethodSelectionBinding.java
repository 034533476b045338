/*
 * Binds the shipping-method selection block to a TitleItemState and sends proceed taps from either
 * of two included sections to CheckoutFlowViewModel.switchDeliveryMethod. The same item state is
 * pushed into both included sections, and its indicator flags decide which divider is visible. In
 * mDirtyFlags, 0x1 and 0x2 stand for the two included layouts, 0x4 for item state, 0x8 for view
 * model and 0x10 for a full refresh. View updates use mask 0x14 and the listeners 0x10, while the
 * view model is read only when a tap arrives. Each pass ends by running both included bindings
 * after they have received the new state.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.ShippingMethodType;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.TitleItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class ShippingMethodSelectionBinding extends CheckoutScreenTitleItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Root index 0 includes two layouts: include_mail_order_type_layout at binding slot 4 and
        // include_pickup_type_layout at slot 5.
        sIncludes.setIncludes(0,
                new String[]{"include_mail_order_type_layout", "include_pickup_type_layout"},
                new int[]{4, 5},
                new int[]{R.layout.include_mail_order_type_layout, R.layout.include_pickup_type_layout});
        // The views at slots 6 and 7 have no bound expressions, so they are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_address_view, 6);
        sViewsWithIds.put(R.id.method_selection_indicator_imageview, 7);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener pickupClickListener;
    @Nullable
    public final View.OnClickListener mailOrderClickListener;
    public long mDirtyFlags = -1L;

    public ShippingMethodSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ShippingMethodSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, one per included layout, matching the two
        // cases of onFieldChange.
        super(bindingComponent, root, 2,
                (View) bindings[6], (TextView) bindings[1], (View) bindings[7],
                (CheckoutProceedBinding2) bindings[5], (View) bindings[3], (CheckoutProceedBinding) bindings[4],
                (View) bindings[2]);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both included bindings are registered as contained, so their rebind requests go through
        // this binding.
        setContainedBinding(this.infoSection);
        this.bottomDivider.setTag(null);
        setContainedBinding(this.includedSection);
        this.endDivider.setTag(null);
        setRootTag(root);
        // listeners
        pickupClickListener = new ClickCallback(this, 2);
        mailOrderClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh also invalidates both included sections, so all three bind in the
            // next pass.
            mDirtyFlags = 16;
        }
        includedSection.invalidateAll();
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included section counts as pending here.
        if (includedSection.hasPendingBindings()) {
            return true;
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((TitleItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable TitleItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x4 refreshes the title, both dividers and the item state of both sections.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CheckoutFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in no view mask; the new view model is used only when the next tap is
            // handled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both sections get the same lifecycle owner, so any LiveData they bind is observed under
        // it.
        includedSection.setLifecycleOwner(lifecycleOwner);
        infoSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePickupTypeLayout((CheckoutProceedBinding) object, fieldId);
            case 1 :
                return onChangeMailOrderTypeLayout((CheckoutProceedBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePickupTypeLayout(CheckoutProceedBinding ViewRoot, int fieldId) {
        // Only a whole-object change of the included binding marks this one dirty; returning true
        // asks the base binding for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeMailOrderTypeLayout(CheckoutProceedBinding2 ViewRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset under the lock, so setter calls during this pass set bits for a later
            // pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        boolean itemStateIndicatorPickup = false;
        java.lang.String itemStateShippingIconContentDescription = null;
        java.lang.String itemStateTitle = null;
        boolean itemStateIndicatorShipping = false;
        TitleItemState itemState = this.itemState;

        // 0x14 is item state or full refresh. With a null item state the title is null and both
        // dividers get false.
        if ((dirtyFlags & 0x14L) != 0) {
                if (itemState != null) {
                    // read itemState.indicatorPickup
                    itemStateIndicatorPickup = itemState.getIndicatorPickup();
                    // read itemState.shippingIconContentDescription
                    itemStateShippingIconContentDescription = itemState.getShippingIconContentDescription();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.indicatorShipping
                    itemStateIndicatorShipping = itemState.getIndicatorShipping();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, itemStateTitle);
            this.infoSection.setItemState(itemState);
            // bottomDivider follows indicatorPickup and endDivider follows indicatorShipping; both
            // get shippingIconContentDescription below.
            ViewBindingsKt.setVisibleOrGone(this.bottomDivider, itemStateIndicatorPickup);
            this.includedSection.setItemState(itemState);
            ViewBindingsKt.setVisibleOrGone(this.endDivider, itemStateIndicatorShipping);
        // setContentDescription needs API level 4.
        if (getBuildSdkInt() >= 4) {
                this.bottomDivider.setContentDescription(itemStateShippingIconContentDescription);
                this.endDivider.setContentDescription(itemStateShippingIconContentDescription);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The pickup listener (id 2) goes on infoSection and the mail-order listener (id 1) on
            // includedSection. Both are set only on a full refresh, since the listener objects are
            // final.
            this.infoSection.setOnProceedClick(pickupClickListener);
            this.includedSection.setOnProceedClick(mailOrderClickListener);
        }
        // Runs after both sections have received the item state, so they bind it in this pass.
        executeBindingsOn(includedSection);
        executeBindingsOn(infoSection);
    }

    // listener methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both branches copy viewModel and itemState into locals and act only when both are
        // non-null; otherwise the tap is dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // itemState
                TitleItemState itemState = this.itemState;
                // itemState.pickupMethodType
                ShippingMethodType itemStatePickupMethodType = null;
                // viewModel
                CheckoutFlowViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // itemState != null
                boolean itemStateJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemStateJavaLangObjectNull = (itemState) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (itemStateJavaLangObjectNull) {

                        // Example: a tap on infoSection's proceed control arrives as id 2, reads
                        // pickupMethodType and asks the view model to switch to it, passing the
                        // root view's context.
                        itemStatePickupMethodType = itemState.getPickupMethodType();

                        viewModel.switchDeliveryMethod(getRoot().getContext(), itemStatePickupMethodType);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CheckoutFlowViewModel viewModel = this.viewModel;
                // itemState.mailMethodType
                ShippingMethodType itemStateMailMethodType = null;
                // itemState
                TitleItemState itemState = this.itemState;
                // itemState != null
                boolean itemStateJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemStateJavaLangObjectNull1 = (itemState) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (itemStateJavaLangObjectNull1) {

                        // Id 1, from includedSection's proceed control, passes mailMethodType
                        // instead.
                        itemStateMailMethodType = itemState.getMailMethodType();

                        viewModel.switchDeliveryMethod(getRoot().getContext(), itemStateMailMethodType);
                    }
                }
                break;
            }
        }
    }
}
