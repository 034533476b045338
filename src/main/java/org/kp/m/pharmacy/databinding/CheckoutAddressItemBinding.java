/*
 * Binds one mail-order address row to a MailOrderItemState and sends a tap on the manage-address
 * text to CheckoutFlowViewModel. Setters store the item state or view model, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * lock, then pushes item-state values into the views. Bit 0x1 means the item state changed, 0x2
 * the view model changed and 0x4 a full refresh. Only 0x1 and 0x4 update views, because the view
 * model is read only when the click fires; the click listener is created once and attached only on
 * a full refresh.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MailOrderItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class CheckoutAddressItemBinding extends CheckoutMailAddressItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // divider_view has no bound expression, so it is found by id and placed in slot 8 of the
        // 9-slot bindings array that the constructor indexes.
        sViewsWithIds.put(R.id.divider_view, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group noAddressErrorGroup;
    // listeners
    @Nullable
    public final View.OnClickListener manageAddressClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4. It is
     * read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public CheckoutAddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a 9-element array (indices 0 to 8); the next
        // constructor casts each position to a concrete view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CheckoutAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no observable local fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[3], (View) bindings[8], (TextView) bindings[1],
                (TextView) bindings[6]);
        // Views captured through their binding tags have those tags cleared, and setRootTag then
        // tags the root so the binding can be found from it.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.addressLine1Text.setTag(null);
        this.addressLine2Text.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noAddressErrorGroup = (Group) bindings[7];
        this.noAddressErrorGroup.setTag(null);
        setRootTag(root);
        // listeners
        manageAddressClickListener = new ClickCallback(this, 1);
        // Schedules the first bind pass, so a new binding attaches its click listener and fills
        // its item-state views even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone is enough, because executeBindings treats it as
            // covering every bound view and the listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variable ids this layout declares; any other id is ignored
        // and yields false.
        if (BR.itemState == variableId) {
            setItemState((MailOrderItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable MailOrderItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings refresh every item-state view but leaves the
            // click listener untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CheckoutFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers no view update: executeBindings never tests it, since the view
            // model is read only inside the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits for another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateDefaultAddressBadgeTextADA = null;
        boolean itemStateNoAddressErrorVisibility = false;
        java.lang.String itemStateDefaultAddressBadgeText = null;
        java.lang.String itemStateAddress = null;
        java.lang.String itemStateNoAddressErrorText = null;
        java.lang.String itemStateNoAddressErrorTextADA = null;
        int itemStateAddressErrorStatusIcon = 0;
        MailOrderItemState itemState = this.itemState;
        boolean itemStateIsDefaultBadgeVisible = false;
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateManageDeliveryAddressButton = null;
        boolean itemStateAddressVisibility = false;

        // 0x5 is item state (0x1) or full refresh (0x4). When itemState is null the defaults stay
        // in place: every text is null, every visibility argument is false and the icon resource
        // is 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.defaultAddressBadgeTextADA
                    itemStateDefaultAddressBadgeTextADA = itemState.getDefaultAddressBadgeTextADA();
                    // read itemState.noAddressErrorVisibility
                    itemStateNoAddressErrorVisibility = itemState.getNoAddressErrorVisibility();
                    // read itemState.defaultAddressBadgeText
                    itemStateDefaultAddressBadgeText = itemState.getDefaultAddressBadgeText();
                    // read itemState.address
                    itemStateAddress = itemState.getAddress();
                    // read itemState.noAddressErrorText
                    itemStateNoAddressErrorText = itemState.getNoAddressErrorText();
                    // read itemState.noAddressErrorTextADA
                    itemStateNoAddressErrorTextADA = itemState.getNoAddressErrorTextADA();
                    // read itemState.isDefaultBadgeVisible
                    itemStateIsDefaultBadgeVisible = itemState.isDefaultBadgeVisible();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.manageDeliveryAddressButton
                    itemStateManageDeliveryAddressButton = itemState.getManageDeliveryAddressButton();
                    // read itemState.addressVisibility
                    itemStateAddressVisibility = itemState.getAddressVisibility();
                    // read itemState.addressErrorStatusIcon
                    itemStateAddressErrorStatusIcon = itemState.getAddressErrorStatusIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setImageResource(this.iconImage, itemStateAddressErrorStatusIcon);
            // titleText shows the no-address error text and gets its ADA string as content
            // description below; addressLine2Text carries the default-address badge text together
            // with the badge ADA string.
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateNoAddressErrorText);
            TextViewBindingAdapter.setText(this.addressLine1Text, itemStateAddress);
            ViewBindingsKt.setVisibleOrGone(this.addressLine1Text, itemStateAddressVisibility);
            PharmacyBindingAdapters.textOrContentUnavailable(this.addressLine2Text, itemStateDefaultAddressBadgeText);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.addressLine2Text, itemStateDefaultAddressBadgeTextADA);
            ViewBindingsKt.setVisibleOrGone(this.addressLine2Text, itemStateIsDefaultBadgeVisible);
            TextViewBindingAdapter.setText(this.nameText, itemStateTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(this.phoneText, itemStateManageDeliveryAddressButton);
            ViewBindingsKt.setVisibleOrGone(this.noAddressErrorGroup, itemStateNoAddressErrorVisibility);
        // setContentDescription exists from API level 4, so older builds skip it.
        if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(itemStateNoAddressErrorTextADA);
            }
        }
        // Only a full refresh attaches the listener; it is a single final object, so later
        // item-state changes never need to reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.phoneText.setOnClickListener(manageAddressClickListener);
        }
    }

    // listener methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CheckoutFlowViewModel viewModel = this.viewModel;

        // The view model is read once into a local, so a concurrent setViewModel cannot change it
        // between the null check and the call. With no view model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.launchSelectAddressScreen();
        }
    }
}
