/*
 * Abstract binding for the activity_member_access_blocker layout: seven final view fields, namely
 * the go-to button, title, description, error icon, root and sub-root layouts and scroll view,
 * plus the MemberAccessBlockerViewModel variable. Subclasses must implement setViewModel, which is
 * where a change of view model is recorded; the static inflate methods build the binding from the
 * layout id.
 */
package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;
import org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerViewModel;

public abstract class MemberAccessBlockerBinding extends ViewDataBinding {
  @NonNull
  public final Button goToButton;

  @NonNull
  public final TextView memberAccessBlockerDescription;

  @NonNull
  public final ImageView memberAccessBlockerErrorIcon;

  @NonNull
  public final ConstraintLayout memberAccessBlockerRootlayout;

  @NonNull
  public final ConstraintLayout memberAccessBlockerSubroot;

  @NonNull
  public final TextView memberAccessBlockerTitle;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Current view model; its view-state LiveData is read on each bind, and it stays null until
   * setViewModel runs.
   */
  public MemberAccessBlockerViewModel mViewModel;

  /**
   * Stores the views handed in by the subclass, which locates them in the inflated layout before
   * calling here.
   */
  public MemberAccessBlockerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goToButton, TextView memberAccessBlockerDescription,
      ImageView memberAccessBlockerErrorIcon, ConstraintLayout memberAccessBlockerRootlayout,
      ConstraintLayout memberAccessBlockerSubroot, TextView memberAccessBlockerTitle,
      ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToButton = goToButton;
    this.memberAccessBlockerDescription = memberAccessBlockerDescription;
    this.memberAccessBlockerErrorIcon = memberAccessBlockerErrorIcon;
    this.memberAccessBlockerRootlayout = memberAccessBlockerRootlayout;
    this.memberAccessBlockerSubroot = memberAccessBlockerSubroot;
    this.memberAccessBlockerTitle = memberAccessBlockerTitle;
    this.scrollview = scrollview;
  }

  /**
   * Abstract so that the concrete binding can both store the model and flag it for rebinding.
   */
  public abstract void setViewModel(@Nullable MemberAccessBlockerViewModel viewModel);

  @NonNull
  public static MemberAccessBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberAccessBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberAccessBlockerBinding>inflateInternal(inflater, R.layout.activity_member_access_blocker, root, attachToRoot, component);
  }
}
