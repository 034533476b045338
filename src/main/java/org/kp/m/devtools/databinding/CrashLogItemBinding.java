/*
 * Binds one row of the item_crash_log layout. It exposes the share icon, the date text and the log
 * name text, plus two variables, a CrashLogItemState and a CrashLogViewModel, which subclasses
 * store through the abstract setters. Rows are created with inflate, which resolves the layout
 * through the data binding library and returns the matching concrete binding.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;
import org.kp.m.devtools.crashlog.viewmodel.CrashLogItemState;
import org.kp.m.devtools.crashlog.viewmodel.CrashLogViewModel;

public abstract class CrashLogItemBinding extends ViewDataBinding {
  public final ImageView shareIcon;

  public final TextView dateTextView;

  public final TextView logNameTextView;

  /**
   * Written by CrashLogItemBindingImpl.setItem, which also sets a dirty bit and requests a rebind,
   * and read back through getItem.
   */
  public CrashLogItemState item;

  public CrashLogViewModel viewModel;

  public CrashLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareIcon, TextView dateTextView, TextView logNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIcon = shareIcon;
    this.dateTextView = dateTextView;
    this.logNameTextView = logNameTextView;
  }

  public abstract void setItem(@Nullable CrashLogItemState item);

  public abstract void setViewModel(@Nullable CrashLogViewModel viewModel);

  @NonNull
  public static CrashLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CrashLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, as a RecyclerView row needs, root only supplies layout params
    // and the row is not added to it.
    return ViewDataBinding.<CrashLogItemBinding>inflateInternal(inflater, R.layout.item_crash_log, root, attachToRoot, component);
  }

  @Nullable
  public CrashLogItemState getItem() {
    return item;
  }

  @Nullable
  public CrashLogViewModel getViewModel() {
    return viewModel;
  }
}
