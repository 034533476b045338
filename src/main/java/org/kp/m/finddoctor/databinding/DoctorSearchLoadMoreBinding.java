/*
 * Holds the "load more" row of a doctor search list, made of a text view and a plain view,
 * together with its item state and view model. It inflates item_search_doctor_load_more. Setting
 * the item state is left to a subclass, and the getter returns the stored field. The short inflate
 * overload passes the default component to the deprecated one, which calls
 * ViewDataBinding.inflateInternal.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLoadMoreItemState;

public abstract class DoctorSearchLoadMoreBinding extends ViewDataBinding {

  // variables
  public DoctorSearchLoadMoreItemState mItemState;
  /**
   * Has no setter or getter in this class.
   */
  public DoctorSearchResultViewModel mViewModel;

  // views
  @NonNull
  public final AppCompatTextView loadMoreText;
  @NonNull
  public final View loadMoreView;

  public DoctorSearchLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView loadMoreText, View loadMoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreText = loadMoreText;
    this.loadMoreView = loadMoreView;
  }

  /**
   * Abstract, so the subclass decides how a new item state reaches the two views.
   */
  public abstract void setItemState(@Nullable DoctorSearchLoadMoreItemState ItemState);

  @Nullable public DoctorSearchLoadMoreItemState getItemState() { return mItemState; }

  @NonNull
  @Deprecated
  public static DoctorSearchLoadMoreBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast holds only if the layout is bound to this type or a subclass.
    return (DoctorSearchLoadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_doctor_load_more, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DoctorSearchLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
