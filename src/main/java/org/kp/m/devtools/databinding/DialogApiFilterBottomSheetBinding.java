/*
 * Exposes the five text views of the API filter dialog layout as typed fields and holds an
 * ApiLogFilter listener variable. setListener is abstract, so storing the listener is left to a
 * subclass, and getListener returns mListener as it stands. Both inflate overloads inflate the
 * layout with no parent and without attaching it.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;

public abstract class DialogApiFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterAllTextView;

  @NonNull
  public final TextView filterApplyTextView;

  @NonNull
  public final TextView filterClearTextView;

  @NonNull
  public final TextView filterSearchTextView;

  @NonNull
  public final TextView filterTitleTextView;

  /**
   * Null until assigned, since nothing in this class gives it a value.
   */
  public org.kp.m.devtools.apilog.all.view.ApiLogFilter mListener;

  public DialogApiFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterAllTextView, TextView filterApplyTextView,
      TextView filterClearTextView, TextView filterSearchTextView, TextView filterTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAllTextView = filterAllTextView;
    this.filterApplyTextView = filterApplyTextView;
    this.filterClearTextView = filterClearTextView;
    this.filterSearchTextView = filterSearchTextView;
    this.filterTitleTextView = filterTitleTextView;
  }

  public abstract void setListener(
      @Nullable org.kp.m.devtools.apilog.all.view.ApiLogFilter listener);

  @NonNull
  public static DialogApiFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApiFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a window or view itself.
    return ViewDataBinding.<DialogApiFilterBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_api_filter_bottom_sheet, null, false, component);
  }

  @Nullable
  public org.kp.m.devtools.apilog.all.view.ApiLogFilter getListener() {
    return mListener;
  }
}
