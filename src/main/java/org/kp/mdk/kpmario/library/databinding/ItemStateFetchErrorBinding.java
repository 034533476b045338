/*
 * Declares the fetch-error layout's action button, helper text view and message view. Its
 * variables are a click handler and a StateResourceProvider. The click handler is set and read
 * through setViewModel and getViewModel, so the variable named viewModel holds an
 * ActionClickListener kept in mClickHandler. Inflation goes through
 * ViewDataBinding.inflateInternal with the fetch-error layout id.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.core.ActionClickListener;
import org.kp.mdk.kpmario.library.core.StateResourceProvider;

public abstract class ItemStateFetchErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final TextView messageView;

  /**
   * Returned by getViewModel; the subclass's click callback reads it when a click arrives.
   */
  public ActionClickListener mClickHandler;

  /**
   * Supplies the resource ids that set each view's visibility in the subclass's binding pass.
   */
  public StateResourceProvider mState;

  public ItemStateFetchErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView helperTextView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.helperTextView = helperTextView;
    this.messageView = messageView;
  }

  public abstract void setViewModel(@Nullable ActionClickListener clickHandler);

  @Nullable
  public ActionClickListener getViewModel() {
    return mClickHandler;
  }

  public abstract void setState(@Nullable StateResourceProvider state);

  @Nullable
  public StateResourceProvider getState() {
    return mState;
  }

  @NonNull
  public static ItemStateFetchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStateFetchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fetch-error layout and returns its binding, typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_state_fetch_error, root, attachToRoot, component);
  }
}
