/*
 * Holds the views of the care-team card on the how-can-we-help screen: an action button, top and
 * bottom dividers, title and subtitle, an icon, two text lines, and two nested bindings for proxy
 * information and help options. A caller inflates R.layout.item_how_can_we_help_care_team through
 * either static overload, then hands a HowCanWeHelpYouViewModel to the abstract setViewModel.
 * getViewModel returns the stored mViewModel field, and the item state sits in the public mState
 * field.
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
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState;

public abstract class HowCanWeHelpCareTeamBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Nested bindings, so the proxy section's views and the help options' views are reached through
   * these objects rather than found on the root.
   */
  public final ProxyInfoBinding proxyInfo;

  public final HowCanWeHelpYouBinding5 helpOptions;

  /**
   * Public fields; getViewModel returns mViewModel as it stands, null until a view model is
   * stored.
   */
  public HowCanWeHelpYouViewModel mViewModel;

  public HowCanWeHelpYouCareTeamFeatureItemState mState;

  public HowCanWeHelpCareTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, View topDivider, View bottomDivider,
      TextView titleText, TextView subtitleText, ImageView iconImage, TextView firstText,
      TextView secondText, ProxyInfoBinding proxyInfo, HowCanWeHelpYouBinding5 helpOptions) {
    // The superclass keeps the component and root; the ten view and binding references below are
    // final and fixed for the life of this object.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.proxyInfo = proxyInfo;
    this.helpOptions = helpOptions;
  }

  public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static HowCanWeHelpCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; a caller that passes attachToRoot false must add
    // the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowCanWeHelpCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the care-team card layout, attaching it to root only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<HowCanWeHelpCareTeamBinding>inflateInternal(inflater, R.layout.item_how_can_we_help_care_team, root, attachToRoot, component);
  }
}
