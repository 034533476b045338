/*
 * Holds typed references to the views of the care-team row layout, including two nested bindings,
 * and inflates R.layout.item_care_team into this binding. A caller gets an instance from either
 * static inflate overload and then passes a CareTeamViewModel to setViewModel. A concrete subclass
 * implements that setter, and getViewModel returns whatever sits in the mViewModel field. The
 * constructor assigns every view reference once, and none of them can be reassigned after that.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState;

public abstract class CareTeamItemBinding3 extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final View divider;

  public final ImageView avatarImage;

  /**
   * Binding objects for nested sections of the row; callers reach those inner views through these
   * instead of searching the root view.
   */
  public final CareTeamItemBinding6 photoItemBinding;

  public final TextView nameText;

  public final TextView specialtyText;

  public final ImageView iconImage;

  public final TextView addressText;

  public final TextView distanceText;

  public final CareTeamItemBinding memberItemBinding;

  /**
   * Public and mutable; getViewModel returns exactly this field, so it reads null until a view
   * model has been stored.
   */
  public CareTeamViewModel mViewModel;

  public EnterpriseBookingCareTeamFeatureItemState mState;

  public CareTeamItemBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, View divider, ImageView avatarImage,
      CareTeamItemBinding6 photoItemBinding, TextView nameText, TextView specialtyText,
      ImageView iconImage, TextView addressText, TextView distanceText,
      CareTeamItemBinding memberItemBinding) {
    // The superclass keeps the binding component and root view; _localFieldCount sizes the array
    // of observable-field listeners it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.photoItemBinding = photoItemBinding;
    this.nameText = nameText;
    this.specialtyText = specialtyText;
    this.iconImage = iconImage;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.memberItemBinding = memberItemBinding;
  }

  public abstract void setViewModel(@Nullable CareTeamViewModel viewModel);

  @Nullable public CareTeamViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static CareTeamItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point, using DataBindingUtil's default component; with attachToRoot false, root
    // only supplies layout parameters and the caller must add getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CareTeamItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the care-team row layout, attaching it to root when attachToRoot is
    // true, binds it and returns it typed as this class.
    return ViewDataBinding.<CareTeamItemBinding3>inflateInternal(inflater, R.layout.item_care_team, root, attachToRoot, component);
  }
}
