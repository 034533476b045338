/*
 * Binds a checkout error banner row from a MultipleErrorBannerItemState and sends taps on its two
 * links to CheckoutFlowViewModel.errorBannerClick. Each rebind writes the error text, title and
 * both link texts, using each string as its view's content description too. It hides the bottom
 * link when the item has no bottom banner type. The top link passes getErrorBannerType and the
 * bottom link passes getErrorBannerTypeBottom, both read at tap time. The item state and view
 * model setters only mark dirty bits and request a rebind; executeBindings applies them in one
 * pass.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.ErrorBannerType;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MultipleErrorBannerItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class ItemCheckoutScreenMultipleErrorBannerBinding extends ItemCheckoutMultipleErrorBannerBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The error icon and bottom barrier carry no bindings, so they are found by id at indices 5
     * and 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.error_field_imageview, 5);
        sViewsWithIds.put(R.id.bottom_barrier, 6);
    }

    /**
     * mCallback1 serves linkText and mCallback2 serves titleText; their ids 1 and 2 pick the
     * branch in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new item state, 0x2 a new view model and 0x4 a full invalidation; 0x10 or
     * 0x8 is added during binding to record whether the bottom type was non-null or null.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mRootView;

    public ItemCheckoutScreenMultipleErrorBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four text views at 1 to 4, the icon at 5 and the barrier
        // at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemCheckoutScreenMultipleErrorBannerBinding(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[6], (TextView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[1]);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.linkText.setTag(null);
        this.closeText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.itemState == variableId) {
            setItemState((MultipleErrorBannerItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckoutFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable MultipleErrorBannerItemState ItemState) {

        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CheckoutFlowViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model bit lies outside the 0x5 mask, so a new view model changes no view;
            // the callbacks read it at tap time.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultipleErrorBannerItemState itemState = this.itemState;
        String itemStateLinkContentBottom = null;
        String itemStateErrorContent = null;
        String itemStateTitle = null;
        String itemStateLinkContentTop = null;
        ErrorBannerType itemStateErrorBannerTypeBottom = null;
        boolean itemStateErrorBannerTypeBottomJavaLangObjectNull = false;
        int titleTextVISIBLETitleTextGONE = 0;

        // Mask 0x5 covers a new item state or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                itemStateLinkContentBottom = itemState.getLinkContentBottom();
                itemStateErrorContent = itemState.getErrorContent();
                itemStateTitle = itemState.getTitle();
                itemStateErrorBannerTypeBottom = itemState.getErrorBannerTypeBottom();
                itemStateLinkContentTop = itemState.getLinkContentTop();
            }


            // A non-null bottom banner type is the only thing that makes the bottom link visible.
            itemStateErrorBannerTypeBottomJavaLangObjectNull = (itemStateErrorBannerTypeBottom) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemStateErrorBannerTypeBottomJavaLangObjectNull ? 0x10L : 0x8L;
            }

            // Example: a state whose getErrorBannerTypeBottom returns null gives GONE, and a null
            // item state also gives GONE because the type stays null.
            titleTextVISIBLETitleTextGONE = itemStateErrorBannerTypeBottomJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            PharmacyBindingAdapters.textOrContentUnavailable(this.messageText, itemStateErrorContent);
            // Visibility is set before the text; titleText shows linkContentBottom and closeText
            // shows the title.
            this.titleText.setVisibility(titleTextVISIBLETitleTextGONE);
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateLinkContentBottom);
            PharmacyBindingAdapters.textOrContentUnavailable(this.linkText, itemStateLinkContentTop);
            PharmacyBindingAdapters.textOrContentUnavailable(this.closeText, itemStateTitle);
            // The same strings are reused as content descriptions, set only when getBuildSdkInt()
            // reports at least 4.
            if(getBuildSdkInt() >= 4) {
                this.messageText.setContentDescription(itemStateErrorContent);
                this.titleText.setContentDescription(itemStateLinkContentBottom);
                this.linkText.setContentDescription(itemStateLinkContentTop);
                this.closeText.setContentDescription(itemStateTitle);
            }
        }
        // Listeners are attached only on a full invalidation because they fetch the view model and
        // item state themselves.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback2);
            this.linkText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CheckoutFlowViewModel viewModel = this.viewModel;
                // itemState != null
                boolean itemStateJavaLangObjectNull1 = false;
                // itemState
                MultipleErrorBannerItemState itemState = this.itemState;
                // itemState.getErrorBannerType()
                ErrorBannerType itemStateErrorBannerType = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemStateJavaLangObjectNull1 = (itemState) != (null);
                // Both the view model and the item state must be set; otherwise the tap is
                // ignored.
                if (viewModelJavaLangObjectNull && itemStateJavaLangObjectNull1) {



                    // The type is read at tap time, so it comes from whatever item state is stored
                    // when the tap happens.
                    itemStateErrorBannerType = itemState.getErrorBannerType();

                    viewModel.errorBannerClick(itemStateErrorBannerType);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CheckoutFlowViewModel viewModel = this.viewModel;
                // itemState != null
                boolean itemStateJavaLangObjectNull1 = false;
                // itemState
                MultipleErrorBannerItemState itemState = this.itemState;
                // itemState.getErrorBannerTypeBottom()
                ErrorBannerType itemStateErrorBannerTypeBottom = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemStateJavaLangObjectNull1 = (itemState) != (null);
                if (viewModelJavaLangObjectNull && itemStateJavaLangObjectNull1) {



                    // Reads the bottom type at tap time; this link is visible only when that type
                    // was non-null at the last bind.
                    itemStateErrorBannerTypeBottom = itemState.getErrorBannerTypeBottom();

                    viewModel.errorBannerClick(itemStateErrorBannerTypeBottom);
                }
                break;
            }
        }
    }

}
