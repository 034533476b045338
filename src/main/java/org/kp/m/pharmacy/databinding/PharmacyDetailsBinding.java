/*
 * Binds a PharmacyPickUpSectionItemState to a checkout pickup card: headers, address, hours, a
 * default-pharmacy badge, an error status icon and note, and a choose-pharmacy action. Each setter
 * records a bit in mDirtyFlags (0x1 item state, 0x2 view model, 0x4 full invalidate) and requests
 * a rebind. executeBindings snapshots those bits and reads every item state value. It then uses
 * two local-only bits, 0x8 and 0x10, to decide whether the hours text is non-null and non-empty,
 * and pushes all values into the views. The click listener is attached only on a full invalidate,
 * and a tap calls the view model with false.
 */
package org.kp.m.pharmacy.databinding;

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
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PharmacyPickUpSectionItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class PharmacyDetailsBinding extends CheckoutPickupItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.divider_view to slot 12, so mapBindings places that view in bindings[12] even
     * though this class never binds it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final Group mboundView1;
    public final Group mboundView5;
    /**
     * This is the only click callback, with id 1 and attached to actionText, so the handler does
     * not switch on the id.
     */
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.divider_view, 12);
    }

    public PharmacyDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirteen slots, indexes 0 to 12, and every index cast in the next constructor
        // must fall in this range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PharmacyDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[7], (View) bindings[12],
                (TextView) bindings[9], (TextView) bindings[8], (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[11]);

        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // mboundView1 is read from slot 3 and mboundView5 from slot 5. Each is a Group shown or
        // hidden by its own flag below.
        this.mboundView1 = (Group) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        this.iconView.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((PharmacyPickUpSectionItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable PharmacyPickUpSectionItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so the card refreshes only when setItemState is called
     * again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means that setter calls made during this pass set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemStateDefaultPharmacyBadgeTextADA = null;
        java.lang.String itemStateDefaultPharmacyBadgeText = null;
        java.lang.String itemStatePharmacyHour = null;
        int addressErrorIvStatusBadge = 0;
        java.lang.String itemStateHoursHeader = null;
        java.lang.String itemStateChoosePharmacyButton = null;
        java.lang.String itemStatePharmacyAddress = null;
        java.lang.String itemStateNoPharmacyErrorText = null;
        java.lang.String itemStateNoPharmacyErrorTextADA = null;
        java.lang.String itemStateAddressHeader = null;
        boolean addressVisibility = false;
        PharmacyPickUpSectionItemState itemState = this.itemState;
        boolean itemStateDefaultBadgeVisible = false;
        java.lang.String itemStateTitle = null;
        boolean pharmacyErrorVisibility = false;
        boolean itemStatePharmacyHourJavaLangObjectNull = false;
        boolean itemStatePharmacyHourNotEmpty = false;
        boolean itemStatePharmacyHourEmptyItemStatePharmacyHourNull = false;

        // A null item state leaves the strings null, the flags false and the icon id 0, and these
        // defaults are still applied to the views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.hoursHeader
                    itemStateHoursHeader = itemState.getHoursHeader();
                    // read itemState.defaultPharmacyBadgeText
                    itemStateDefaultPharmacyBadgeText = itemState.getDefaultPharmacyBadgeText();
                    // read itemState.addressVisibility
                    addressVisibility = itemState.getAddressVisibility();
                    // read itemState.addressErrorStatusIcon
                    addressErrorIvStatusBadge = itemState.getAddressErrorStatusIcon();
                    // read itemState.choosePharmacyButton
                    itemStateChoosePharmacyButton = itemState.getChoosePharmacyButton();
                    // read itemState.addressHeader
                    itemStateAddressHeader = itemState.getAddressHeader();
                    // read itemState.pharmacyErrorVisibility
                    pharmacyErrorVisibility = itemState.getPharmacyErrorVisibility();
                    // read itemState.pharmacyAddress
                    itemStatePharmacyAddress = itemState.getPharmacyAddress();
                    // read itemState.defaultBadgeVisible
                    itemStateDefaultBadgeVisible = itemState.isDefaultBadgeVisible();
                    // read itemState.noPharmacyErrorTextADA
                    itemStateNoPharmacyErrorTextADA = itemState.getNoPharmacyErrorTextADA();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.noPharmacyErrorText
                    itemStateNoPharmacyErrorText = itemState.getNoPharmacyErrorText();
                    // read itemState.pharmacyHour
                    itemStatePharmacyHour = itemState.getPharmacyHour();
                    // read itemState.defaultPharmacyBadgeTextADA
                    itemStateDefaultPharmacyBadgeTextADA = itemState.getDefaultPharmacyBadgeTextADA();
                }

                // read itemState.pharmacyHour != null
                itemStatePharmacyHourJavaLangObjectNull = (itemStatePharmacyHour) != (null);
                // Bits 0x8 and 0x10 live only in this local copy and record which branch of the
                // hours null check applies. They are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemStatePharmacyHourJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // This runs only when 0x10 was set, meaning the hours text is non-null. Otherwise the
        // not-empty flag keeps its false default.
        if ((dirtyFlags & 0x10L) != 0) {
            // read !itemState.pharmacyHour.isEmpty()
            itemStatePharmacyHourNotEmpty = !(itemStatePharmacyHour != null ? itemStatePharmacyHour.isEmpty() : false);
        }

        // The hours header is shown only when the hours text is non-null and non-empty. Null sets
        // 0x8 and gives false. An empty string sets 0x10, but isEmpty is true, so it also gives
        // false. "abc" gives true.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (itemState.pharmacyHour != null) && (!itemState.pharmacyHour.isEmpty())
            itemStatePharmacyHourEmptyItemStatePharmacyHourNull = itemStatePharmacyHourJavaLangObjectNull ? itemStatePharmacyHourNotEmpty : false;

            TextViewBindingAdapter.setText(primaryText, itemStateAddressHeader);
            PharmacyBindingAdapters.adaOrContentUnavailable(secondaryText, itemStateDefaultPharmacyBadgeTextADA);
            // The badge text view gets its accessibility label, its visibility and its text, in
            // that order, from three separate item state values.
            ViewBindingsKt.setVisibleOrGone(secondaryText, itemStateDefaultBadgeVisible);
            PharmacyBindingAdapters.textOrContentUnavailable(secondaryText, itemStateDefaultPharmacyBadgeText);
            TextViewBindingAdapter.setText(amountText, itemStatePharmacyAddress);
            // The footer receives the raw hours string, while the hours header above uses the
            // non-null, non-empty result computed earlier.
            ViewBindingsKt.setVisibleWithTextOrGone(footerText, itemStatePharmacyHour);
            TextViewBindingAdapter.setText(detailText, itemStateHoursHeader);
            ViewBindingsKt.setVisibleOrGone(detailText, itemStatePharmacyHourEmptyItemStatePharmacyHourNull);
            // The error group and the address group take separate flags, so both can be visible at
            // once or both hidden.
            ViewBindingsKt.setVisibleOrGone(this.mboundView1, pharmacyErrorVisibility);
            ViewBindingsKt.setVisibleOrGone(this.mboundView5, addressVisibility);
            // read itemState.addressErrorStatusIcon
            ViewBindingsKt.setImageResource(iconView, addressErrorIvStatusBadge);
            PharmacyBindingAdapters.textOrContentUnavailable(noteText, itemStateNoPharmacyErrorText);
            TextViewBindingAdapter.setText(this.statusText, itemStateTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(actionText, itemStateChoosePharmacyButton);
            // The SDK level check guards this call. The error note's accessibility label comes
            // from its own ADA string, not from the visible text.
            if (ViewDataBinding.getBuildSdkInt()>= 4) {
                noteText.setContentDescription(itemStateNoPharmacyErrorTextADA);
            }
        }
        // The action text listener is attached only on a full bind, because it reads the view
        // model at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            actionText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CheckoutFlowViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Every tap calls this with false, and a tap made before the view model is set is
            // ignored.
            viewModel.launchPharmacyLocator(false);
        }
    }
}
