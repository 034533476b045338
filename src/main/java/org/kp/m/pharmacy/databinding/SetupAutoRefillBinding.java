/*
 * Binds the set-up auto refill delivery details section from a
 * SetUpAutoRefillDeliveryDetailsItemState and a SetUpAutoRefillViewModel. The item state supplies
 * three label texts and whether a delivery address is available. That flag chooses the first
 * label's top margin. Both variables are also forwarded to the included detailsHeader binding,
 * which executeBindings runs at the end of every pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach into that included binding, so it stays in step with this one. A
 * click on the first label goes through ClickCallback to _internalCallbackOnClick, which asks the
 * view model to launch the address selection screen with the current availability flag.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillDeliveryDetailsItemState;

public class SetupAutoRefillBinding extends SetupAutoRefillDeliveryDetailsBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total; the include_delivery_address_details layout fills slot 4 inside the
        // root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_delivery_address_details"}, new int[]{4},
                new int[]{R.layout.include_delivery_address_details});
        sViewsWithIds = new SparseIntArray();
        // The divider has no expression, so it gets slot 5 through this id map.
        sViewsWithIds.put(R.id.divider_view, 5);
    }

    // click listener for the delivery address status label
    public final View.OnClickListener mCallback1;
    // 0x1: included binding changed, 0x2: item state changed, 0x4: view model changed, 0x8: full invalidation
    public long mDirtyFlags = -1L;

    public SetupAutoRefillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 the root layout, 1 and 2 and 3 the labels, 4 the included header
        // binding, and 5 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SetupAutoRefillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the count of locally observed fields; slot 0 of those is the included
        // binding handled in onFieldChange. Slot 2 is passed ahead of slot 1 to match the
        // superclass parameter order.
        super(bindingComponent, root, 1
                , (SetupAutoRefillItemBinding2) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[5]
                , (AppCompatTextView) bindings[3]
        );
        // Links the included binding to this one, so its changes can reach this binding's
        // onFieldChange as local field 0.
        setContainedBinding(this.detailsHeader);
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);

        setRootTag(root);
        // Created before invalidateAll, so the full pass that follows can attach it to the first
        // label.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit 0x8 remains, so the first pass binds the labels,
            // pushes both variables to the header and attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        // The included header is invalidated too, so a full rebind reaches every view in the
        // section.
        detailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included header also counts, even when this binding's own bits are
        // clear.
        if (detailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // itemState and viewModel are accepted; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((SetUpAutoRefillDeliveryDetailsItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SetUpAutoRefillViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included header, so its lifecycle-aware bindings follow the
        // same owner.
        detailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included header; changes on any other local field are
                // ignored.
                return onItemFieldChange((SetupAutoRefillItemBinding2) object, fieldId);
        }
        return false;
    }

    public final boolean onItemFieldChange(SetupAutoRefillItemBinding2 ItemBinding, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all is handled: it sets bit 0x1 and returns true,
            // which marks this binding as having a pending pass.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under one lock keeps a concurrent setter's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean itemStateDeliveryAddressAvailable = false;
        String itemStateFooterLabel = null;
        String itemStateDeliveryDetailsHeaderTitle = null;
        float firstLabelAndroidDimensionMVerticalSpacingFirstLabelAndroidDimensionXsVerticalSpacing1 = 0f;
        String itemStateDeliveryAddressStatusLabel = null;
        SetUpAutoRefillDeliveryDetailsItemState itemState = this.mItemState;
        SetUpAutoRefillViewModel viewModel = this.mViewModel;

        // 0xa is the item-state bit 0x2 plus the full bit 0x8; after setItemState the flags are
        // 0x2, and 0x2 & 0xa is non-zero, so all item-derived values are read again.
        if ((dirtyFlags & 0xaL) != 0) {
            if (itemState != null) {
                itemStateFooterLabel = itemState.getFooterLabel();
                itemStateDeliveryAddressStatusLabel = itemState.getDeliveryAddressStatusLabel();
                itemStateDeliveryDetailsHeaderTitle = itemState.getDeliveryDetailsHeaderTitle();
                itemStateDeliveryAddressAvailable = itemState.isDeliveryAddressAvailable();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (itemStateDeliveryAddressAvailable) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // larger top margin when a delivery address is already available
            firstLabelAndroidDimensionMVerticalSpacingFirstLabelAndroidDimensionXsVerticalSpacing1 = (itemStateDeliveryAddressAvailable ? firstLabel.getResources().getDimension(R.dimen.m_vertical_spacing)
                    : firstLabel.getResources().getDimension(R.dimen.xs_vertical_spacing));
        }


        if ((dirtyFlags & 0xaL) != 0) {
            // The item state is forwarded before executeBindingsOn below, so the header binds the
            // new state in this same pass.
            this.detailsHeader.setItemState(itemState);
            ViewBindingsKt.setLayoutMarginTop(this.firstLabel, firstLabelAndroidDimensionMVerticalSpacingFirstLabelAndroidDimensionXsVerticalSpacing1);
            PharmacyBindingAdapters.textOrContentUnavailable(this.firstLabel, itemStateDeliveryAddressStatusLabel);
            PharmacyBindingAdapters.textOrContentUnavailable(this.secondLabel, itemStateDeliveryDetailsHeaderTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(this.thirdLabel, itemStateFooterLabel);
        }
        // 0xc is the view-model bit 0x4 plus the full bit 0x8, so the header gets the view model
        // on either kind of change.
        if ((dirtyFlags & 0xcL) != 0) {
            this.detailsHeader.setViewModel(viewModel);
        }
        // The listener is attached only on full invalidation, because mCallback1 never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstLabel.setOnClickListener(mCallback1);
        }
        // Runs the included header's pending bindings last, after it has received any new item
        // state and view model.
        executeBindingsOn(detailsHeader);
    }

    public void setItemState(@Nullable SetUpAutoRefillDeliveryDetailsItemState viewModel) {
        this.mItemState = viewModel;
        synchronized (this) {
            // Bit 0x2 is ORed in so that a pending full invalidation is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 causes only the header's view model to be updated on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        SetUpAutoRefillDeliveryDetailsItemState currentItemState = this.mItemState;
        // Both fields are copied into locals once, so the checks and the call use the same
        // objects.
        SetUpAutoRefillViewModel currentViewModel = this.mViewModel;
        boolean viewModelNotNull = (currentViewModel) != (null);
        boolean itemStateNotNull = (currentItemState) != (null);
        // A click with either variable unset does nothing; otherwise the current availability flag
        // decides which address screen is launched.
        if (viewModelNotNull && itemStateNotNull) {
            boolean itemStateDeliveryAddressAvailable = currentItemState.isDeliveryAddressAvailable();
            currentViewModel.launchSelectAddressScreen(itemStateDeliveryAddressAvailable);
        }
    }

}
