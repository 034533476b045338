/*
 * Binds a single date label in the reminder history list to a date item state. inflate reads the
 * item_date_view layout and hands back this binding; setItemState is implemented by a subclass,
 * which is where the state reaches dateView.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.DateViewItemState;

public abstract class DateViewBinding extends ViewDataBinding {

    public final AppCompatTextView dateView;

    public DateViewItemState mItemState;

    public DateViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
    }

    public abstract void setItemState(@Nullable DateViewItemState dateViewItemState);
  /**
   * Uses the default binding component; with attachToRoot false, root only lends its layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateViewBinding>inflateInternal(inflater, R.layout.item_date_view, root, attachToRoot, component);
  }
}
