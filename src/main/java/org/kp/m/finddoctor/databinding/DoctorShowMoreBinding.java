/*
 * Abstract binding for a "show more" row on the provider detail screen: one text view between a
 * top and a bottom divider. It declares no setters, so its ShowMoreItemState and
 * ProviderDetailViewModel are plain public fields; the inflate pair loads item_doctor_show_more.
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
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ShowMoreItemState;

public abstract class DoctorShowMoreBinding extends ViewDataBinding {

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView showMoreText;

  @NonNull
  public final View topDivider;

  public ShowMoreItemState itemState;

  public ProviderDetailViewModel viewModel;

  /**
   * bottomDivider comes first and topDivider third, and both are plain Views, so swapping them
   * compiles but exchanges which divider each field holds.
   */
  public DoctorShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, AppCompatTextView showMoreText, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.showMoreText = showMoreText;
    this.topDivider = topDivider;
  }

  @NonNull
  public static DoctorShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoctorShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoctorShowMoreBinding>inflateInternal(inflater, R.layout.item_doctor_show_more, root, attachToRoot, component);
  }
}
