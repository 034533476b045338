/*
 * Binds a checkout mail error banner. The item state supplies the title, the message, the link
 * text and whether the link shows, plus the icon's accessibility text; the view model is used only
 * when the link is clicked. The setters set bits in mDirtyFlags (1 item state, 2 view model, 4
 * full refresh). executeBindings takes and clears those bits under the lock, then updates only the
 * views whose inputs changed. The click listener is built once in the constructor and attached on
 * a full refresh; it routes to _internalCallbackOnClick, which reads the view model and item state
 * current at click time.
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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MailErrorBannerItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class CheckoutErrorBannerBinding3 extends CheckoutMailErrorBannerBinding implements ClickCallback.ClickHandler {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout mcv1;
    /**
     * Created after the view fields are assigned and before invalidateAll, so the first binding
     * pass can attach it. Its source id 1 comes back as sourceId, which the handler does not read.
     */
    public final View.OnClickListener mCallback2;

    public CheckoutErrorBannerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, with the root layout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CheckoutErrorBannerBinding3(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4]);

        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);

        this.actionText.setTag(null);
        this.mcv1 = (ConstraintLayout) bindings[0];
        this.mcv1.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickCallback(this, 1);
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
            setItemState((MailErrorBannerItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckoutFlowViewModel CheckoutFlowViewModel) {
        this.viewModel = CheckoutFlowViewModel;
        synchronized (this) {
            // executeBindings never tests bit 2 alone, because the view model is read only at
            // click time. Flags 2 by themselves give 2 & 5 = 0 and 2 & 4 = 0, so no view is
            // touched.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setItemState(@Nullable MailErrorBannerItemState itemState) {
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
        final MailErrorBannerItemState itemState = this.itemState;


        boolean linkContiner = false;
        String linkContent = null;
        String errorADA = null;
        String errorContent = null;
        String title = null;

        // Mask 5 is the item-state bit or the refresh bit. A null item state leaves the link flag
        // false and all four strings null, and those values are still pushed to the views.
        if ((dirtyFlags & 5L) != 0) {
            if (itemState != null) {
                linkContiner = itemState.getShouldLinkVisible();
                linkContent = itemState.getLinkContent();
                errorADA = itemState.getErrorADA();
                errorContent = itemState.getErrorContent();
                title = itemState.getTitle();
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.messageText, errorContent);
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, title);
            PharmacyBindingAdapters.textOrContentUnavailable(this.actionText, linkContent);
            ViewBindingsKt.setVisibleOrGone(this.actionText, linkContiner);
            // View.setContentDescription was added in API level 4, so this check keeps both calls
            // behind that level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(errorADA);
                this.actionText.setContentDescription(linkContent);
            }
        }
        // The listener never changes, so it is attached only on a full refresh such as the one at
        // construction. A later item-state update gives 1 & 4 = 0 and skips this block.
        if ((dirtyFlags & 4L) != 0) {
            this.actionText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        MailErrorBannerItemState itemState = this.itemState;
        CheckoutFlowViewModel viewModel = this.viewModel;

        boolean hasViewModel = viewModel != null;
        boolean hasItemState = itemState != null;
        // If either is null, for example on a click before setViewModel, the click has no effect.
        if (hasViewModel && hasItemState) {
            viewModel.onCheckoutErrorBannerAction(itemState.getCheckoutErrorBannerType());
        }
    }
}
