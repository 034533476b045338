/*
 * Binds an order card's title link, status icon, status text and detail text to an orderstatuslist
 * OrderStatusItemState. Clicks on the title open details through an OrderStatusListViewModel. Each
 * setter sets a dirty bit and requests a rebind. executeBindings clears the bits under the lock,
 * attaches the listener on a full refresh (0x4) and writes item values when 0x1 or 0x4 is set. The
 * click handler reads the current item and view model, so a view-model change alone (0x2) updates
 * no view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.R;

public class OrderStatusListItemBinding extends OrderStatusCardBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The divider has an id but no binding tag, so mapBindings stores it at index 5 and its
        // tag is never cleared.
        viewsWithIds.put(R.id.order_status_divider_view, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public OrderStatusListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root at 0, four tagged views at 1 to 4 and the divider at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public OrderStatusListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both checks in executeBindings, so assigning it still refreshes
                // values and the listener.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false; the cast needs the orderstatuslist item type, not the
        // order-details type with the same simple name.
        if (org.kp.m.pharmacy.BR.orderStatusItemState == variableId) {
            setOrderStatusItemState((org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusItemState) variable);
        }
        else if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderStatusItemState(@Nullable org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusItemState OrderStatusItemState) {
        // Stores into mItemState, which executeBindings and the click handler read, and ORs in bit
        // 0x1.
        this.mItemState = OrderStatusItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.orderStatusItemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusItemState itemState = mItemState;
        java.lang.String itemStateSubTitle = null;
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateTitleAda = null;
        java.lang.String itemStateLinkTextAda = null;
        java.lang.String itemStateSubTitleAda = null;
        int itemStateStatusIndicator = 0;
        java.lang.String itemStateLinkText = null;

        // Mask 0x5 is the item bit plus full refresh; a new view model alone skips the item reads.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every string null and the indicator 0, and these are still
                // written below.
                if (itemState != null) {
                    // read itemState.subTitle
                    itemStateSubTitle = itemState.getSubTitle();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.titleAda
                    itemStateTitleAda = itemState.getTitleAda();
                    // read itemState.linkTextAda
                    itemStateLinkTextAda = itemState.getLinkTextAda();
                    // read itemState.subTitleAda
                    itemStateSubTitleAda = itemState.getSubTitleAda();
                    // read itemState.statusIndicator
                    itemStateStatusIndicator = itemState.getStatusIndicator();
                    // read itemState.linkText
                    itemStateLinkText = itemState.getLinkText();
                }
        }
        // The listener pass and the values pass are independent, so their order does not change
        // the result.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText shows the item's linkText, while detailText shows its title.
            TextViewBindingAdapter.setText(this.titleText, itemStateLinkText);
            ViewBindingsKt.setImageResource(this.statusIcon, itemStateStatusIndicator);
            TextViewBindingAdapter.setText(this.statusText, itemStateSubTitle);
            // Visibility of statusText is passed the subTitle string itself rather than a boolean.
            ViewBindingsKt.setVisibleOrGone(this.statusText, itemStateSubTitle);
            TextViewBindingAdapter.setText(this.detailText, itemStateTitle);
            // On API 4 and above, the Ada strings become content descriptions for accessibility
            // services.
            if(getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(itemStateLinkTextAda);
                this.statusText.setContentDescription(itemStateSubTitleAda);
                this.detailText.setContentDescription(itemStateTitleAda);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState
        org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusItemState itemState = mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel viewModel = mViewModel;



        itemStateJavaLangObjectNull = (itemState) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both must be non-null because the order number and status come from the item; otherwise
        // the click is ignored, whatever the sourceId.
        if ((viewModelJavaLangObjectNull)&&(itemStateJavaLangObjectNull)) {

            viewModel.onOrderDetailsClicked(itemState.getOrderNumber(), itemState.getDigitalOrderStatus());
        }
    }
    // callbacks
    public final View.OnClickListener mCallback5;
}
