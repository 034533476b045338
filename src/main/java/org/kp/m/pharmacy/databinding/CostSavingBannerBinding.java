/*
 * Binds a cost-saving banner's item state and checkout view model to a title, a description, a
 * button and an info image in its layout. Each setter stores its value, ORs its dirty bit under
 * the object lock and requests a rebind. executeBindings takes and clears those bits, then pushes
 * the item-state strings through PharmacyBindingAdapters.textOrContentUnavailable. The button
 * listener is installed only on a full invalidation. A button click goes through ClickCallback to
 * _internalCallbackOnClick, which forwards the banner type to the view model only when both
 * variables are set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CostSavingBannerType;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SaveCostBannerItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class CostSavingBannerBinding extends ItemCheckoutSaveCostBannerBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Maps the info image view's id to index 4 of the bindings array, the slot the second
        // constructor casts to ImageView.
        sViewsWithIds.put(R.id.info_imageView, 4);
    }

    // listeners
    public final View.OnClickListener mCallback;
    // dirty bits: 0x1 item state, 0x2 view model, 0x4 invalidate all
    public long mDirtyFlags = -1;

    public CostSavingBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CostSavingBannerBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slot order is 4 image, 2 description, 0 container, 1 title and 3 button; the 0 means no
        // observable local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (AppCompatButton) bindings[3]);
        this.bannerTitle.setTag(null);
        this.bannerContainer.setTag(null);
        this.bannerDescription.setTag(null);
        this.bannerButton.setTag(null);
        setRootTag(root);

        // listeners
        mCallback = new ClickCallback(this, 1);
        // Runs last, so the first executeBindings sees 0x4 and both fills the text and attaches
        // the click listener.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1 or 0x2 bits, but 0x4 alone still passes both
            // the 0x5 and 0x4 masks in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((SaveCostBannerItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared under one lock, so a setter call made while the views are
            // being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bannerDescriptionitemState = null;
        String bannerButtonTextitemState = null;
        String bannerTitleitemState = null;
        String bannerTitleADAitemState = null;
        SaveCostBannerItemState itemState = mItemState;
        // 0x5 is item state (0x1) or full invalidation (0x4); a view model change alone (0x2)
        // updates no view, because the view model is read only when the button is clicked.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item state all four strings stay null and are still handed to the
            // adapter below.
            if (itemState != null) {
                bannerDescriptionitemState = itemState.getBannerDescription();
                bannerButtonTextitemState = itemState.getBannerButtonText();
                bannerTitleitemState = itemState.getBannerTitle();
                bannerTitleADAitemState = itemState.getBannerTitleADA();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.bannerTitle, bannerTitleitemState);
            PharmacyBindingAdapters.textOrContentUnavailable(this.bannerDescription, bannerDescriptionitemState);
            PharmacyBindingAdapters.textOrContentUnavailable(this.bannerButton, bannerButtonTextitemState);
            // The title's content description is set only when the build SDK value is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.bannerTitle.setContentDescription(bannerTitleADAitemState);
            }
        }
        // The same mCallback object is reused and reads mItemState and mViewModel at click time,
        // so later setter calls need no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerButton.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelNonNullDyiVNd = false;
        boolean itemStateNonNullDynJxV = false;
        SaveCostBannerItemState itemState = mItemState;
        CostSavingBannerType itemStateBannerType = null;
        CheckoutFlowViewModel viewModel = mViewModel;

        viewModelNonNullDyiVNd = (viewModel) != (null);
        itemStateNonNullDynJxV = (itemState) != (null);
        // A click is ignored when either the view model or the item state is null.
        if ((viewModelNonNullDyiVNd) && (itemStateNonNullDynJxV)) {

            itemStateBannerType = itemState.getCostSavingBannerType();

            // The root view's context is passed along with the banner type taken from the current
            // item state.
            viewModel.clickOnCostSavingBanner(getRoot().getContext(), itemStateBannerType);
        }
    }

    /**
     * Sets bit 0x2, which triggers a rebind pass that changes no view, since no mask in
     * executeBindings tests 0x2 alone.
     */
    public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setItemState(@Nullable SaveCostBannerItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * No observable fields are registered here, so there is never a field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
