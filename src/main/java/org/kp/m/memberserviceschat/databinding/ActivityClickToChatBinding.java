/*
 * Holds typed references to the views of the click-to-chat screen and inflates that layout through
 * ViewDataBinding.inflateInternal. A concrete subclass resolves the views and passes them to the
 * constructor, which only stores them. A ClickToChatViewModel is attached afterwards through the
 * abstract setViewModel and read back with getViewModel. Unlike the proxy picker binding, the root
 * CoordinatorLayout is exposed here as a public field, and the included notification card is a
 * nested binding rather than a view.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel;

public abstract class ActivityClickToChatBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView riskMitigationTextView;

  @NonNull
  public final TextView clickToChatSubtitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView chatStatusTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emergencyWarningTextView;

  @NonNull
  public final TextView languageHelpFooter;

  /**
   * Here notificationPreference is a CardWithClickHandlerBinding, unlike the proxy picker's
   * NextProxyButtonBinding. Code shared by both screens cannot treat the two fields as one type.
   */
  @NonNull
  public final CardWithClickHandlerBinding notificationPreference;

  @NonNull
  public final ImageView imageView;

  /**
   * Null until the subclass stores a value in setViewModel; getViewModel returns whatever is here,
   * including null.
   */
  public ClickToChatViewModel mViewModel;

  /**
   * Parameters must arrive in this order because the subclass passes views positionally from its
   * resolved slots; _localFieldCount goes straight to the base class, which sizes its
   * observed-field tracking from it.
   */
  public ActivityClickToChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, TextView riskMitigationTextView,
      TextView clickToChatSubtitleTextView, RecyclerView recyclerView, TextView chatStatusTextView,
      Toolbar toolbar, TextView emergencyWarningTextView, TextView languageHelpFooter,
      CardWithClickHandlerBinding notificationPreference, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.riskMitigationTextView = riskMitigationTextView;
    this.clickToChatSubtitleTextView = clickToChatSubtitleTextView;
    this.recyclerView = recyclerView;
    this.chatStatusTextView = chatStatusTextView;
    this.toolbar = toolbar;
    this.emergencyWarningTextView = emergencyWarningTextView;
    this.languageHelpFooter = languageHelpFooter;
    this.notificationPreference = notificationPreference;
    this.imageView = imageView;
  }

  /**
   * Abstract so the subclass controls how assigning a view model marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ClickToChatViewModel viewModel);

    @Nullable
    public ClickToChatViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static ActivityClickToChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClickToChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself, following LayoutInflater rules.
    return ViewDataBinding.<ActivityClickToChatBinding>inflateInternal(inflater, R.layout.activity_click_to_chat, root, attachToRoot, component);
  }
}
