/*
 * Abstract binding for the home COVID-19 care card. It holds the icon, button, title, subtitle and
 * root ConstraintLayout, assigned once at construction, plus public careState and viewModel fields
 * that nothing here writes. The three-argument inflate supplies DataBindingUtil's default
 * component. The four-argument form inflates R.layout.item_home_covid_19_care via
 * ViewDataBinding.inflateInternal and casts the result.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeCovid19CareBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final AppCompatButton button;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final ConstraintLayout root;

  /**
   * Not final, so the bound care state can be replaced after inflation; no abstract setter is
   * declared for it.
   */
  public DashboardUiModel.Covid19CareUiModel careState;

  public HomeViewModel viewModel;

  public HomeCovid19CareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatButton button, AppCompatTextView title,
      AppCompatTextView subtitle, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
    this.root = root;
  }

  @NonNull
  public static HomeCovid19CareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating keeps both overloads on one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeCovid19CareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeCovid19CareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_covid_19_care, root, attachToRoot, component);
  }
}
