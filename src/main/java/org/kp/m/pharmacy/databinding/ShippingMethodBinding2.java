/*
 * Binds one shipping-method choice in checkout. A MailOrderSelectionItemState supplies the text of
 * two views, an accessibility description, the radio button's checked state and whether the bottom
 * divider shows. The radio button and the description text each carry a click callback. Each
 * callback reads the current view model and item state at click time and passes the item's
 * fulfilment type to updateShippingMethod. mDirtyFlags uses bit 1 for the item state, 2 for the
 * view model and 4 for a full refresh, and only bits 1 and 4 change what is displayed.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MailOrderSelectionItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class ShippingMethodBinding2 extends ShippingMethodSelectionBinding2 implements ClickCallback.ClickHandler {

    public static final IncludedLayouts sIncludes = null;
    /**
     * delivery_address_view has no binding tag, so it is found by id and placed in slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout mcv1;
    public final View.OnClickListener mCallback1;
    /**
     * The two callbacks carry source ids 1 and 2 to the same handler, which uses the id to pick a
     * switch branch.
     */
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.delivery_address_view, 5);
    }

    public ShippingMethodBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, with the root layout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ShippingMethodBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[5], (TextView) bindings[3], (RadioButton) bindings[1], (TextView) bindings[2], (View) bindings[4]);

        this.mcv1 = (ConstraintLayout) bindings[0];
        this.mcv1.setTag(null);
        this.methodName.setTag(null);
        this.radioButton.setTag(null);
        this.methodDescription.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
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
        if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        } else if (BR.itemState == variableId) {
            setItemState((MailOrderSelectionItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckoutFlowViewModel CheckoutFlowViewModel) {
        this.viewModel = CheckoutFlowViewModel;
        synchronized (this) {
            // A view model change alone needs no view updates: flags 2 give 2 & 5 = 0 and 2 & 4 =
            // 0, because the view model is read only inside the click handler.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setItemState(@Nullable MailOrderSelectionItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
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
        final MailOrderSelectionItemState itemState = this.itemState;


        boolean shippingSelectionFlag1 = false;
        String shippingSelectionDescriptionContent = null;
        boolean shippingSelectionDescriptionFlag = false;
        String shipingSelectionDescriptionTitleFlag = null;
        String shippingSeleciontDescriptionADAContent = null;

        // Mask 5 is the item-state bit or the refresh bit. A null state leaves all three strings
        // null and both booleans false, so the radio button is set unchecked and false is passed
        // for the divider.
        if ((dirtyFlags & 5L) != 0) {

            if (itemState != null) {
                // read itemState.mailTitleAda
                shippingSeleciontDescriptionADAContent = itemState.getMailTitleAda();
                // read itemState.mailPromiseTime
                shippingSelectionDescriptionContent = itemState.getMailPromiseTime();
                // read itemState.checked
                shippingSelectionFlag1 = itemState.isChecked();
                // read itemState.mailTitle
                shipingSelectionDescriptionTitleFlag = itemState.getMailTitle();
                // read itemState.shouldDisplayDivider
                shippingSelectionDescriptionFlag = itemState.getShouldDisplayDivider();
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            // The getters are paired this way: methodName shows the promise time and
            // methodDescription shows the title.
            TextViewBindingAdapter.setText(this.methodName, shippingSelectionDescriptionContent);
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the value differs
            // from the button's current state.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, shippingSelectionFlag1);
            TextViewBindingAdapter.setText(this.methodDescription, shipingSelectionDescriptionTitleFlag);
            ViewBindingsKt.setVisibleOrGone(this.bottomDivider, shippingSelectionDescriptionFlag);
            // View.setContentDescription was added in API level 4, so this check keeps the call
            // behind that level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.methodDescription.setContentDescription(shippingSeleciontDescriptionADAContent);
            }
        }
        // The callbacks never change, so they are attached only on a full refresh. Item-state
        // updates give 1 & 4 = 0 and skip this block.
        if ((dirtyFlags & 4L) != 0) {
            this.radioButton.setOnClickListener(mCallback1);
            this.methodDescription.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both branches do the same work, and a sourceId other than 1 or 2 does nothing. If the
        // view model or item state is null when the click arrives, the click has no effect.
        switch (sourceId) {
            case 1: {
                MailOrderSelectionItemState itemState = this.itemState;
                CheckoutFlowViewModel viewModel = this.viewModel;
                if (viewModel != null && itemState != null) {
                    viewModel.updateShippingMethod(itemState.getFulfilmentType());
                }
                break;
            }
            case 2: {
                MailOrderSelectionItemState itemState = this.itemState;
                CheckoutFlowViewModel viewModel = this.viewModel;
                if (viewModel != null && itemState != null) {
                    viewModel.updateShippingMethod(itemState.getFulfilmentType());
                }
                break;
            }
        }
    }
}
