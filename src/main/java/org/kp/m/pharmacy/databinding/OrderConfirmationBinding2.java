/*
 * Binds an auto-refill banner. It copies the title, message, button text, colour and background
 * from an AutoRefillBannerItemState onto its views, passes the view model and item state to an
 * included phone-number layout, and sends two clicks to the view model. The item-state and
 * view-model setters OR a bit into dirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the lock and updates only the views tied to the bits that were set. The
 * included binding is invalidated, rebound and given the lifecycle owner together with this one,
 * and its pending work counts toward hasPendingBindings.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AutoRefillBannerItemState;

/**
 * Handles clicks for its own views through the ClickHandler callback it implements.
 */
public class OrderConfirmationBinding2 extends AutoRefillBannerBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final View.OnClickListener closeBannerListener;
    // Dirty bits: 1 included layout, 2 item state, 4 view model, 8 full rebind.
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener turnOnAutoRefillListener;

    static {
        // The included layout sits inside the root view (slot 0) and is placed in slot 5 of the
        // six-entry view array that mapBindings fills.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"include_add_mobile_phone_numder_order_confirmation"}, new int[]{5}, new int[]{R.layout.include_add_mobile_phone_numder_order_confirmation});
        VIEWS_WITH_IDS = null;
    }

    public OrderConfirmationBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings gathers six views into slots 0 to 5, which the other constructor unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    public OrderConfirmationBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the count of observed fields, and field 0 is the included binding handled by
        // onFieldChange. Slots 3, 1, 2 and 4 are the title, message, close image and button.
        super(dataBindingComponent, view, 1, (OrderConfirmationEditBinding) objArr[5], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[1], (ImageView) objArr[2], (AppCompatButton) objArr[4]);
        // -1 marks every bit dirty until invalidateAll narrows it to the full-rebind bit.
        this.dirtyFlags = -1;
        // Registers the included binding as a child of this one.
        setContainedBinding(this.bannerLayout);
        // Clears the tags that mapBindings used to find the views, now that the views are
        // captured.
        this.title.setTag(null);
        this.message.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(view);
        // Id 1 matches the close-banner branch in _internalCallbackOnClick and id 2 the turn-on
        // branch. Both listeners are attached only when the full-rebind bit is set.
        this.closeBannerListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        this.turnOnAutoRefillListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean isNull;
        // isNull is true when a view model is set, so each branch calls the view model only then.
        // A click before setViewModel does nothing.
        if (i == 1) {
            org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel orderConfirmationViewModel = this.viewModel;
            isNull = orderConfirmationViewModel != null;
            if (isNull) {
                orderConfirmationViewModel.onCloseAutoRefillBanner();
            }
        } else if (i == 2) {
            org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel orderConfirmationViewModel2 = this.viewModel;
            isNull = orderConfirmationViewModel2 != null;
            if (isNull) {
                orderConfirmationViewModel2.onAutoRefillTurnOnClick();
            }
        }
    }

    /**
     * A change id other than BR._all is declined with false. A whole-object change marks bit 1,
     * which on its own only makes executeBindings rebind the included layout.
     */
    public final boolean onIncludeChanged(OrderConfirmationEditBinding orderConfirmationEditBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        AutoRefillBannerItemState autoRefillBannerItemState;
        long j;
        Drawable drawable;
        int i;
        int i2;
        String str;
        String str2;
        String str3;
        boolean z;
        // Reading and clearing the bits under the lock means a setter that runs during binding
        // keeps its bit for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AutoRefillBannerItemState autoRefillBannerItemState2 = this.itemState;
        OrderConfirmationViewModel orderConfirmationViewModel = this.viewModel;
        int i3 = 0;
        // 10 is bits 2 and 8, meaning an item-state change or a full rebind. For example, after
        // setItemState alone j is 2. 10 & 2 is nonzero, so the banner content is refreshed. 12 & 2
        // and 8 & 2 are zero, so the view model is not pushed again and the listeners are not
        // reattached.
        if ((10 & j) != 0) {
            if (autoRefillBannerItemState2 != null) {
                str2 = autoRefillBannerItemState2.getButtonText();
                str = autoRefillBannerItemState2.getSubTitle();
                int saveBackground = autoRefillBannerItemState2.getSaveBackground();
                z = autoRefillBannerItemState2.isMobileNumberLayoutVisible();
                i2 = autoRefillBannerItemState2.getSaveButtonTextColor();
                str3 = autoRefillBannerItemState2.getTitle();
                autoRefillBannerItemState = autoRefillBannerItemState2;
                i = saveBackground;
            } else {
                autoRefillBannerItemState = autoRefillBannerItemState2;
                i2 = 0;
                str2 = null;
                str = null;
                str3 = null;
                z = false;
                i = 0;
            }
            // The resource ids are resolved into a drawable and a colour using the root view's
            // context.
            drawable = ContextCompat.getDrawable(getRoot().getContext(), i);
            i3 = ContextCompat.getColor(getRoot().getContext(), i2);
        } else {
            autoRefillBannerItemState = autoRefillBannerItemState2;
            str2 = null;
            str = null;
            str3 = null;
            z = false;
            drawable = null;
        }
        // 12 is bits 4 and 8: the included layout gets the view model after a view-model change or
        // a full rebind.
        if ((j & 12) != 0) {
            this.bannerLayout.setViewModel(orderConfirmationViewModel);
        }
        if ((10 & j) != 0) {
            // The included phone-number layout is shown only when the item state asks for it.
            ViewBindingsKt.setVisibleOrGone(this.bannerLayout.getRoot(), z);
            this.bannerLayout.setItemState(autoRefillBannerItemState);
            PharmacyBindingAdapters.textOrContentUnavailable(this.message, str);
            ViewBindingsKt.setVisibleOrGone(this.message, str);
            PharmacyBindingAdapters.textOrContentUnavailable(this.title, str3);
            this.button.setTextColor(i3);
            ViewBindingAdapter.setBackground(this.button, drawable);
            PharmacyBindingAdapters.textOrContentUnavailable(this.button, str2);
            // Content descriptions repeat the displayed strings, on SDK level 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.title.setContentDescription(str3);
                this.message.setContentDescription(str);
                this.button.setContentDescription(str2);
            }
        }
        if ((8 & j) != 0) {
            this.imageView.setOnClickListener(this.closeBannerListener);
            this.button.setOnClickListener(this.turnOnAutoRefillListener);
        }
        // Runs the included binding's pending updates after this one's, so it sees the values just
        // set on it.
        ViewDataBinding.executeBindingsOn(this.bannerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        return this.bannerLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit, which
            // every mask in executeBindings includes.
            this.dirtyFlags = 8;
        }
        this.bannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0, the included binding, is observed.
        if (i != 0) {
            return false;
        }
        return onIncludeChanged((OrderConfirmationEditBinding) obj, i2);
    }

    /**
     * Stores the state, marks bit 2, notifies observers of BR.itemState and schedules a rebind.
     * The views change only when executeBindings runs.
     */
    public void setItemState(@Nullable AutoRefillBannerItemState autoRefillBannerItemState) {
        this.itemState = autoRefillBannerItemState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes under the same lifecycle.
        this.bannerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true only for the itemState and viewModel ids, and false for any other id so the
        // caller knows the variable was not taken.
        if (BR.itemState == i) {
            setItemState((AutoRefillBannerItemState) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((OrderConfirmationViewModel) obj);
        }
        return true;
    }

    /**
     * Marks bit 4, which in executeBindings only pushes the view model into the included layout.
     * The click handlers read this.viewModel at click time.
     */
    public void setViewModel(@Nullable OrderConfirmationViewModel orderConfirmationViewModel) {
        this.viewModel = orderConfirmationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
