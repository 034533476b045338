/*
 * Binds an OrderStatusErrorItemState to an order error row with a title, a status icon, a drawable
 * background on the root layout and an action link text. Clicks on the link go to
 * OrderDetailsViewModel.launchPaymentWebViewTopLink. The state's background value is a drawable
 * resource id, resolved through the root view's context whenever the state changes. Each setter
 * sets a dirty bit and requests a rebind. executeBindings clears the bits under the lock, rewrites
 * the visuals when the state or a full invalidation is pending, and attaches the click listener
 * only on the full pass.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusErrorItemState;

public class OrderErrorItemBindingImpl extends OrderDetailsErrorBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener paymentLinkListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 is the error item state, 0x2 the view model and 0x4 a full invalidation. The
     * initial -1 is replaced by 0x4 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is the error description text, found by its id because no expression binds it,
        // which is why mapBindings is asked for five slots.
        sViewsWithIds.put(R.id.error_desc_textview, 4);
    }

    public OrderErrorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root layout, 1 the status icon, 2 and 3 the title and action texts, and
        // 4 the description text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OrderErrorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);

        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it.
        paymentLinkListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String errorTitle = null;
        int iconBg = 0;
        java.lang.String errorLinkText = null;
        int errorIcon = 0;
        Drawable errorFlowDrawable = null;
        OrderStatusErrorItemState errorItemState = this.itemState;

        // 0x5 matches the item-state bit or the full-invalidation bit. For example, flags 0x2 from
        // setViewModel give 0x2 & 0x5 = 0, so nothing is read again.
        if ((dirtyFlags & 0x5L) != 0) {
            if (errorItemState != null) {
                // read model.linkText
                errorLinkText = errorItemState.getLinkText();
                // read model.errorHeaderTitle
                errorTitle = errorItemState.getErrorHeaderTitle();
                // read model.background
                iconBg = errorItemState.getBackground();
                // The icon, like the background, is an int resource id; both stay 0 when the state
                // is null.
                errorIcon = errorItemState.getErrorIcon();
            }

            // The drawable is looked up inside the same block, so it is resolved again only when
            // the state changes or everything is invalidated.
            errorFlowDrawable = ContextCompat.getDrawable(getRoot().getContext(), iconBg);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, errorTitle);
            ViewBindingsKt.setImageSrc(this.statusIcon, errorIcon);
            ViewBindingAdapter.setBackground(this.rootLayout, errorFlowDrawable);
            TextViewBindingAdapter.setText(this.actionText, errorLinkText);
            // The link text is also passed to setVisibleOrGone, so the action view's visibility is
            // decided from the same string as its text.
            ViewBindingsKt.setVisibleOrGone(this.actionText, errorLinkText);
        }
        // Only a full pass carries 0x4, so the click listener is attached once after construction
        // or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionText.setOnClickListener(this.paymentLinkListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The errorItemState variable is stored in the inherited itemState field by
        // setErrorItemState.
        if (BR.errorItemState == variableId) {
            setErrorItemState((OrderStatusErrorItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setErrorItemState(@Nullable OrderStatusErrorItemState resource) {
        this.itemState = resource;
        synchronized (this) {
            // Bit 0x1 is in the 0x5 mask, so a new error state rewrites every view in the first
            // block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorItemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable OrderDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is tested by no mask in executeBindings; the view model is read only when
            // the link is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field notifications never mark this binding dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OrderDetailsViewModel viewModel = this.viewModel;

        // The view model is read into a local once, so it cannot become null between the check and
        // the call; with none set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.launchPaymentWebViewTopLink();
        }
    }

}
