/*
 * Declares the typed view holder for the confirm-mobile-number screen: eleven final view
 * references, all handed in once through the constructor, plus a mutable TextChannelViewModel
 * slot. Callers get an instance from the static inflate methods, which inflate
 * R.layout.activity_confirm_mobile_number and cast the result. The view model is then supplied
 * through setViewModel, whose body lives in a concrete subclass.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel;
import org.kp.m.widget.KPEditText;

public abstract class ActivityConfirmMobileNumberBinding extends ViewDataBinding {
  @NonNull public final TextView characterCount;
  @NonNull public final Button submitButton;
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final TextView disclaimerText;
  @NonNull public final ImageView errorImage;
  @NonNull public final TextView infoText;
  @NonNull public final RelativeLayout numberLayout;
  @NonNull public final KPEditText mobileNumberInput;
  @NonNull public final TextView mobileNumberHeader;
  @NonNull public final TextView header;
  @NonNull public final TextView screenSubTitle;
  /**
   * Stays null until setViewModel is called, and readers in the subclass null-check it before
   * every use.
   */
  public TextChannelViewModel mViewModel;

  public ActivityConfirmMobileNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView characterCount, Button submitButton,
      ConstraintLayout rootLayout, TextView disclaimerText, ImageView errorImage, TextView infoText,
      RelativeLayout numberLayout, KPEditText mobileNumberInput, TextView mobileNumberHeader,
      TextView header, TextView screenSubTitle) {
    // _localFieldCount tells the base class how many observable fields it may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.characterCount = characterCount;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.disclaimerText = disclaimerText;
    this.errorImage = errorImage;
    this.infoText = infoText;
    this.numberLayout = numberLayout;
    this.mobileNumberInput = mobileNumberInput;
    this.mobileNumberHeader = mobileNumberHeader;
    this.header = header;
    this.screenSubTitle = screenSubTitle;
  }

  public abstract void setViewModel(@Nullable TextChannelViewModel viewModel);

  @NonNull
  public static ActivityConfirmMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding created for this layout id; with
    // attachToRoot true the inflated views are also added to root.
    return (ActivityConfirmMobileNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_confirm_mobile_number, root, attachToRoot, component);
  }
}
