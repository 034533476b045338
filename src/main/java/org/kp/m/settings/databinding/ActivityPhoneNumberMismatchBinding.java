/*
 * Declares the typed holder for the phone-number-mismatch screen, whose only bound view is a
 * RecyclerView. Instances come from the inflate methods, which inflate
 * R.layout.activity_phone_number_mismatch and cast the result. The type declares no data
 * variables.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;

public abstract class ActivityPhoneNumberMismatchBinding extends ViewDataBinding {
  @NonNull public final RecyclerView recyclerView;

  public ActivityPhoneNumberMismatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityPhoneNumberMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumberMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are also added to root.
    return (ActivityPhoneNumberMismatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_number_mismatch, root, attachToRoot, component);
  }
}
