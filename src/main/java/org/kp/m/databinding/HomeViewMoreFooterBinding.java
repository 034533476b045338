/*
 * Abstract binding for the home view-more footer. It holds the viewMoreButton and a footerView,
 * both fixed at construction, plus public ViewMoreUiModel and HomeViewModel fields that this class
 * never assigns. The three-argument inflate supplies DataBindingUtil's default component to the
 * four-argument overload, which inflates R.layout.item_home_view_more_footer with
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeViewMoreFooterBinding extends ViewDataBinding {
  public final AppCompatButton viewMoreButton;

  public final View footerView;

  public DashboardUiModel.ViewMoreUiModel itemState;

  public HomeViewModel viewModel;

  public HomeViewMoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewMoreButton, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewMoreButton = viewMoreButton;
    this.footerView = footerView;
  }

  @NonNull
  public static HomeViewMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeViewMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return (HomeViewMoreFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_view_more_footer, root, attachToRoot, component);
  }
}
