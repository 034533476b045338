/*
 * Shows a completed item's description in the title view and its button text and content
 * description on the button. Button clicks go to the view model's onDataItemClick with the current
 * item. setGmwItem raises dirty bit 1, setViewModel raises bit 2, and invalidateAll sets bit 4 for
 * a full rebind. executeBindings refreshes the texts when bit 1 or 4 is set and attaches the click
 * listener only on bit 4. The item and model live in the inherited mCompletedItem and mViewModel
 * fields.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.login.BR;
import org.kp.m.login.generated.callback.OnClickListener;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWCompletedItemState;

public class GmwButtonBinding extends ItemPemCompletedGmwBinding implements OnClickListener.Listener {
    public static final SparseIntArray viewsWithIds = null;
    public static final IncludedLayouts includedLayouts = null;
    public final View.OnClickListener clickCallback;
    public long dirtyFlags;

    @SuppressWarnings("UnusedDeclaration")
    public GmwButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the container at 0, the title at 1 and the button at 2, as the
        // next constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public GmwButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        dirtyFlags = -1L;
        this.button.setTag(null);
        container.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // This single listener is attached once, on the full rebind. Its id 1 comes back to
        // _internalCallbackOnClick, which does not use it.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (dirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes the gmwItem and viewModel ids to their setters; any other id returns false and stores
     * nothing.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.gmwItem == i) {
            setGmwItem((GMWCompletedItemState) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((PemDashboardViewModel) obj);
        }
        return true;
    }

    public void setGmwItem(@Nullable GMWCompletedItemState item) {
        mCompletedItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.gmwItem);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PemDashboardViewModel pemDashboardViewModel) {
        mViewModel = pemDashboardViewModel;
        synchronized (this) {
            // With only this bit set, 2 & 5 and 2 & 4 are both 0, so executeBindings changes no
            // view; the model is read only when the button is clicked.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void executeBindings() {
        String description;
        String buttonText;
        String buttonContentDescription;
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GMWCompletedItemState itemState = mCompletedItem;
        // bit 0: gmwItem changed, bit 2: full rebind
        if ((flags & 5) != 0) {
            if (itemState != null) {
                description = itemState.getDescription();
                buttonText = itemState.getButtonText();
                buttonContentDescription = itemState.getButtonContentDescription();
            } else {
                // With no item, all three values stay null and are passed to the views as null.
                buttonContentDescription = null;
                buttonText = null;
                description = null;
            }
            if ((flags & 5) != 0) {
                // The content description is set only when getBuildSdkInt reports at least 4.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.button.setContentDescription(buttonContentDescription);
                }
                TextViewBindingAdapter.setText(this.button, buttonText);
                ViewBindingsKt.setTextOrEmpty(titleText, description);
            }
        }
        if ((flags & 4) != 0) {
            this.button.setOnClickListener(clickCallback);
        }
    }

    public final void _internalCallbackOnClick(int i, View view) {
        PemDashboardViewModel pemDashboardViewModel = mViewModel;
        if (pemDashboardViewModel != null) {
            // Runs whenever a model is set, even if no item has been set, in which case null is
            // passed.
            pemDashboardViewModel.onDataItemClick(mCompletedItem);
        }
    }
}
