/*
 * Binds a single button that leads to the cart. Its text and content description come from
 * GoToCartButtonState, and its click listener comes from the caller. Each setter sets its own
 * dirty bit and requests a rebind. executeBindings rewrites the text only for view-state changes
 * and re-attaches the listener only for click changes. invalidateAll's bit covers both.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.medicationlist.viewmodel.GoToCartButtonState;

public class GoToCartButtonBinding extends ViewStateButtonBinding {
  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public long mDirtyFlags;

  public GoToCartButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There is a single view: the button is both the root and slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public GoToCartButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[0]);
    this.mDirtyFlags = -1L;
    this.actionButton.setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    GoToCartButtonState viewState = this.mViewState;
    View.OnClickListener clickListener = this.mClick;
    // Mask 5 is bit 1 (viewState) plus bit 4 (invalidateAll), and mask 6 is bit 2 (click) plus bit
    // 4. For example, setClick alone gives flags 2: 2 & 5 = 0 keeps the text, and 2 & 6 = 2
    // re-attaches the listener.
    long viewStateDirty = dirtyFlags & 5L;
    String buttonTextGoToCartAda = null;
    String buttonTextGoToCart = null;
    if (viewStateDirty != 0L) {
      // A null state leaves both strings null, and those nulls are then written to the button.
      if (viewState != null) {
        buttonTextGoToCartAda = viewState.getButtonTextGoToCartAda();
        buttonTextGoToCart = viewState.getButtonTextGoToCart();
      }
    }

    long clickDirty = dirtyFlags & 6L;
    if (viewStateDirty != 0L) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.actionButton.setContentDescription(buttonTextGoToCartAda);
      }

      TextViewBindingAdapter.setText(this.actionButton, buttonTextGoToCart);
    }

    if (clickDirty != 0L) {
      // The current listener, null included, replaces whatever listener the button had before.
      this.actionButton.setOnClickListener(clickListener);
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
      // Only bit 4 is set. It lies in both masks, so the next pass writes the text and the
      // listener.
      this.mDirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener clickListener) {
    this.mClick = clickListener;
    synchronized (this) {
      // Bit 2 lies only in mask 6, so the button text is left untouched.
      this.mDirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The two declared ids go to their setters. Any other id returns false, and a value of the
    // wrong type throws ClassCastException.
    if (BR.viewState == variableId) {
      this.setViewState((GoToCartButtonState) variable);
    } else {
      if (BR.click != variableId) {
        return false;
      }

      this.setClick((View.OnClickListener) variable);
    }

    return true;
  }

  @Override
  public void setViewState(@Nullable GoToCartButtonState viewState) {
    this.mViewState = viewState;
    synchronized (this) {
      // Bit 1 lies only in mask 5, so the listener is not re-attached.
      this.mDirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }
}
