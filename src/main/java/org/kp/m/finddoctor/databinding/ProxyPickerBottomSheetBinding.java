/*
 * Binds the proxy picker bottom sheet, with an action button, title, divider, RecyclerView list
 * and two Guidelines. It carries three variables: proxyPicker, common and viewModel, each with an
 * abstract setter. Unlike the other bindings, these fields have no m prefix and no getters, so
 * callers read them directly. inflate resolves fragment_proxy_picker_bottom_sheet_eb.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.ProxyPicker;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel;

public abstract class ProxyPickerBottomSheetBinding extends ViewDataBinding {

  /**
   * The field holds whatever the concrete setter stores, so it stays null until that setter
   * assigns it.
   */
  public ProxyPicker proxyPicker;

  public abstract void setProxyPicker(@Nullable ProxyPicker proxyPicker);

  public EnterpriseBookingCommon common;

  public abstract void setCommon(@Nullable EnterpriseBookingCommon common);

  public EnterpriseBookingViewModel viewModel;

  public abstract void setViewModel(@Nullable EnterpriseBookingViewModel viewModel);

  /**
   * The constructor assigns the views in the order the layout passes them; the two Guideline
   * arguments are distinguished only by position.
   */
  public ProxyPickerBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, Guideline guideline, TextView titleView,
      View divider, RecyclerView list, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.titleView = titleView;
    this.divider = divider;
    this.list = list;
    this.bottomGuideline = bottomGuideline;
  }

  public final AppCompatButton actionButton;

  /**
   * Guidelines are invisible layout anchors, so guideline and bottomGuideline set positions but
   * show nothing.
   */
  public final Guideline guideline;

  public final TextView titleView;

  public final View divider;

  /**
   * The proxies are listed through this RecyclerView, and its adapter is supplied outside this
   * class.
   */
  public final RecyclerView list;

  public final Guideline bottomGuideline;

  @NonNull
  public static ProxyPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads inflate the same
    // bottom-sheet layout.
    return inflate(inflater, __root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProxyPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    // The cast assumes the layout yields this binding type; a different binding would make Java
    // throw ClassCastException.
    return (ProxyPickerBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxy_picker_bottom_sheet_eb, __root, attachToRoot, __bindingComponent);
  }
}
