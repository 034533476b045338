/*
 * Binds a pharmacy notifications banner row on the landing screen: two icons, a title, a subtitle
 * and an action button, fed by a banner item state and the landing screen view model. inflate
 * reads item_get_refill_reminders_banner_row and returns this binding. The two setters are
 * implemented by a subclass, which decides how state and model reach the views.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyNotificationsBannerItemState;

public abstract class RefillRemindersBannerRowBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatImageView bannerIconView;

    public final AppCompatButton actionButton;

    /**
     * Both slots stay null until set; being public, they can also be read directly by callers.
     */
    public PharmacyNotificationsBannerItemState mItemState;
    public LandingScreenViewModel mViewModel;

    public RefillRemindersBannerRowBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView iconView, AppCompatTextView titleView,
        AppCompatTextView subtitleView, AppCompatImageView bannerIconView,
        AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bannerIconView = bannerIconView;
        this.actionButton = actionButton;
    }

    public abstract void setItemState(@Nullable PharmacyNotificationsBannerItemState pharmacyNotificationsBannerItemState);

    public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component; attachToRoot true adds the banner to root, false
   * only borrows root's layout parameters.
   */
  @NonNull
  public static RefillRemindersBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, which it passes straight to inflateInternal with
   * the same layout.
   */
  @Deprecated
  @NonNull
  public static RefillRemindersBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefillRemindersBannerRowBinding>inflateInternal(inflater, R.layout.item_get_refill_reminders_banner_row, root, attachToRoot, component);
  }
}
