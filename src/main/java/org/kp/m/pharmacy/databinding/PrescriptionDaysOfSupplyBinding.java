/*
 * Binds one days-of-supply option row from an AmountOptionsItemState. Days of supply, estimated
 * copay and quantity go into text views, selection and visibility drive a radio button, and a
 * bordered background marks the row. Setters OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, adds its own branch bits to pick the border,
 * and updates the views. A click on the row passes the current item state to
 * PrescriptionDetailViewModel.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsItemState;

public class PrescriptionDaysOfSupplyBinding extends PrescriptionAmountOptionsBinding implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts and no views mapped by id alone; all six views are found
     * through their tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener daysOfSupplyClickListener;
    /**
     * Bit 1 means itemState was set, 2 means viewModel was set and 4 means a full rebind was
     * requested. Bits 8, 16, 32 and 64 are only added to the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public PrescriptionDaysOfSupplyBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View charge) {
        this(dataBindingComponent, charge, mapBindings(dataBindingComponent, charge, 6, sIncludes, sViewsWithIds));
    }

    public PrescriptionDaysOfSupplyBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Localfield count 0 means no observed fields, which is why onFieldChange always returns
        // false; the objArr indices must match the slots mapBindings filled.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (View) objArr[1], (TextView) objArr[4], (AppCompatRadioButton) objArr[3], (TextView) objArr[2], (TextView) objArr[5]);
        dirtyFlags = -1;
        optionRootLayout.setTag(null);
        divider.setTag(null);
        amountText.setTag(null);
        optionRadioButton.setTag(null);
        priceText.setTag(null);
        descriptionText.setTag(null);
        setRootTag(view);
        // Id 1 is the only click callback, so _internalCallbackOnClick does not check callbackId.
        daysOfSupplyClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        AmountOptionsItemState state = itemState;
        PrescriptionDetailViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.onDaysOfSupplyClick(state);
        }
    }

    @Override
    public void executeBindings() {
        String price;
        String desc;
        String amountText;
        boolean checked;
        boolean amountVisible;
        String contentUnavailCd;
        boolean hideRadioButton;
        long flags;
        Drawable borderDrawable;
        synchronized (this) {
            // The flags are snapshotted and cleared inside the lock, so setters that run mid-bind
            // set bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // A null state leaves the texts null and amountVisible false, so the radio button is
        // hidden and the background is cleared.
        AmountOptionsItemState itemState = this.itemState;
        price = null;
        desc = null;
        amountText = null;
        checked = false;
        amountVisible = false;
        contentUnavailCd = null;
        hideRadioButton = false;
        borderDrawable = null;

        // Mask 5 is bits 1 and 4: a new item state or a full rebind.
        long itemStateProps = flags & 5;
        if (itemStateProps != 0) {
            if (itemState != null) {
                price = itemState.getDaysOfSupply();
                amountText = itemState.getEstimatedCopay();
                amountVisible = itemState.isRadioButtonVisible();
                contentUnavailCd = itemState.getDaysOfSupplyADA();
                desc = itemState.getQuantity();
                checked = itemState.isSelected();
            }

            if ((flags & 32) != 0) {
                if (checked) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            // A hidden radio button adds bit 64 and a visible one adds bit 32; only bit 32 leads
            // to loading a border drawable.
            hideRadioButton = !amountVisible;
            if ((flags & 5) != 0) {
                if (hideRadioButton) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
        }

        if ((flags & 32) != 0) {
            // For example, a visible and selected option gets rectangle_blue_thick_border, and a
            // visible but unselected one gets rectangle_blue_border.
            borderDrawable = AppCompatResources.getDrawable(divider.getContext()
                    , checked ? R.drawable.rectangle_blue_thick_border : R.drawable.rectangle_blue_border
            );
        }

        Drawable borderDrawableAfterHiding = null;
        if ((flags & 5) != 0) {
            // A hidden radio button clears the divider background even when the item is selected.
            if (hideRadioButton) {
                borderDrawableAfterHiding = null;
            } else {
                borderDrawableAfterHiding = borderDrawable;
            }
        }

        if ((flags & 4) != 0) {
            // The row's click listener is attached only on a full rebind (bit 4).
            optionRootLayout.setOnClickListener(daysOfSupplyClickListener);
        }

        if (itemStateProps != 0) {
            ViewBindingAdapter.setBackground(divider, borderDrawableAfterHiding);
            // The local amountText holds the estimated copay; this.amountText is the view that
            // shows it, or is hidden when the text is empty.
            ViewBindingsKt.setVisibleWithTextOrGone(this.amountText, amountText);
            CompoundButtonBindingAdapter.setChecked(optionRadioButton, checked);
            ViewBindingsKt.setVisibleOrGone(optionRadioButton, amountVisible);
            PharmacyBindingAdapters.textOrContentUnavailable(priceText, price);
            ViewBindingsKt.setVisibleWithTextOrGone(descriptionText, desc);
            // The accessibility text for the price view is applied only when getBuildSdkInt
            // reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                priceText.setContentDescription(contentUnavailCd);
            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any other bits, because a full rebind covers them.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int id) {
        return false;
    }


    @Override
    public void setItemState(@Nullable AmountOptionsItemState charge) {
        itemState = charge;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int id, @Nullable Object obj) {
        if (BR.itemState == id) {
            setItemState((AmountOptionsItemState) obj);
        } else if (BR.viewModel != id) {
            return false;
        } else {
            setViewModel((PrescriptionDetailViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel prescriptionDetailViewModel) {
        viewModel = prescriptionDetailViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
