/*
 * Binds an address error banner in checkout to an AddressErrorItemState, and forwards a tap on its
 * action text to CheckoutFlowViewModel. The texts, the icon and the rounded background follow the
 * state's alert flag. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, and updates only the views tied to the
 * set bits. The view model is read only when a tap arrives, so setting it redraws nothing.
 */
package org.kp.m.pharmacy.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.AddressErrorItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class CheckoutErrorBannerBinding2 extends CheckoutAddressErrorBannerBinding implements ClickCallback.ClickHandler {
  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  @Nullable
  public final View.OnClickListener errorBannerClickListener;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Bit 1 marks a new itemState, bit 2 a new viewModel and bit 4 a full invalidation. Every read
   * and write of this field sits inside synchronized (this).
   */
  public long mDirtyFlags;

  public CheckoutErrorBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's 5 views into an array. There are no includes and no
    // id-only views, so slots 0 to 4 are the root and the four bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CheckoutErrorBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 3 errorTitle, 2 errorMessage, 1 errorIcon and 4 actionText. The 0 is the
    // number of observable local fields, which is why onFieldChange has nothing to track.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4]);
    // The -1 seed is replaced by invalidateAll at the end of the constructor, which leaves only
    // bit 4 set.
    this.mDirtyFlags = -1L;
    this.errorTitle.setTag((Object) null);
    this.errorMessage.setTag((Object) null);
    this.errorIcon.setTag((Object) null);
    this.actionText.setTag((Object) null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.setRootTag(root);
    this.errorBannerClickListener = new ClickCallback(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    // Each field is read once into a local, so the null check and the call see the same object.
    CheckoutFlowViewModel viewModel = this.viewModel;
    AddressErrorItemState itemState = this.itemState;
    boolean hasViewModel;
    if (viewModel != null) {
      hasViewModel = true;
    } else {
      hasViewModel = false;
    }

    boolean hasItemState;
    if (itemState != null) {
      hasItemState = true;
    } else {
      hasItemState = false;
    }

    // Both must be present, so a tap made before setViewModel or setItemState is dropped.
    if (hasViewModel && hasItemState) {
      viewModel.errorBannerClick(itemState.getErrorBannerType());
    }

  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    AddressErrorItemState itemState = this.itemState;
    // Mask 5 is bit 1 (setItemState) plus bit 4 (invalidateAll). For example, after setItemState
    // alone the flags are 1: 1 & 5 = 1 refreshes texts and drawables, while 1 & 4 = 0 leaves the
    // listener as it is.
    long itemStateDirty = dirtyFlags & 5L;
    boolean alert = false;
    String title = null;
    String linkContent = null;
    String errorContent = null;
    Drawable iconDrawable = null;
    Drawable backgroundDrawable = null;
    if (itemStateDirty != 0L) {
      // With a null itemState the strings stay null and alert stays false, so the non-alert
      // drawables are still chosen.
      if (itemState != null) {
        linkContent = itemState.getLinkContent();
        alert = itemState.getAlert();
        errorContent = itemState.getErrorContent();
        title = itemState.getTitle();
      }

      if (itemStateDirty != 0L) {
        long alertFlags;
        if (alert) {
          dirtyFlags = dirtyFlags | 16L;
          alertFlags = 64L;
        } else {
          dirtyFlags = dirtyFlags | 8L;
          alertFlags = 32L;
        }

        dirtyFlags = dirtyFlags | alertFlags;
      }

      Context rootContext = this.rootLayout.getContext();
      int backgroundRes;
      // alert true selects the red rounded background and the order-status error icon. False
      // selects the white, blue-bordered background and the field alert icon.
      if (alert) {
        backgroundRes = R.drawable.background_rounded_edge_red;
      } else {
        backgroundRes = R.drawable.background_rounded_corner_white_border_blue;
      }

      // AppCompatResources loads the drawable, so vector resources also resolve on older API
      // levels.
      backgroundDrawable = AppCompatResources.getDrawable(rootContext, backgroundRes);
      Context iconContext;
      int iconRes;
      if (alert) {
        iconContext = this.errorIcon.getContext();
        iconRes = R.drawable.ic_order_status_error;
      } else {
        iconContext = this.errorIcon.getContext();
        iconRes = R.drawable.ic_alert_field;
      }

      iconDrawable = AppCompatResources.getDrawable(iconContext, iconRes);
    }

    if ((dirtyFlags & 5L) != 0L) {
      PharmacyBindingAdapters.textOrContentUnavailable(this.errorTitle, errorContent);
      PharmacyBindingAdapters.textOrContentUnavailable(this.errorMessage, title);
      ImageViewBindingAdapter.setImageDrawable(this.errorIcon, iconDrawable);
      PharmacyBindingAdapters.textOrContentUnavailable(this.actionText, linkContent);
      ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
      // setContentDescription exists on View from API level 4, and this check skips it on older
      // builds.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.errorTitle.setContentDescription(errorContent);
        this.errorMessage.setContentDescription(title);
        this.actionText.setContentDescription(linkContent);
      }
    }

    // Only bit 4 attaches the listener, so this happens once after each invalidateAll and not on
    // every state change.
    if ((dirtyFlags & 4L) != 0L) {
      this.actionText.setOnClickListener(this.errorBannerClickListener);
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is still waiting for executeBindings.
      if (this.mDirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flags are replaced with bit 4 alone, not ORed. Bit 4 lies in mask 5, so every view is
      // still refreshed.
      this.mDirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled here.
    return false;
  }

  public void setItemState(@Nullable AddressErrorItemState itemState) {
    this.itemState = itemState;
    synchronized (this) {
      // Bit 1 falls in mask 5, so the next pass rewrites texts, icon and background.
      this.mDirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False is returned for ids this layout does not declare, so the caller can tell the value was
    // not consumed.
    if (BR.itemState == variableId) {
      this.setItemState((AddressErrorItemState) variable);
    } else {
      if (BR.viewModel != variableId) {
        return false;
      }

      this.setViewModel((CheckoutFlowViewModel) variable);
    }

    return true;
  }

  /**
   * Bit 2 matches no mask in executeBindings. The new model is used from the next tap on.
   */
  public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
