/*
 * Declares the binding for one profile list row. It holds a container, a title, an icon and a
 * trailing arrow, plus slots for the hub view model and the row's item state. Rows are created
 * through the static inflate methods, while a subclass supplies the views and implements the two
 * setters. The three-argument inflate adds the default binding component and hands off to the
 * four-argument form, which inflates item_gmw_profile.
 */
package org.kp.m.gmw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.R;
import org.kp.m.gmw.viewmodel.GmwHubViewModel;
import org.kp.m.gmw.viewmodel.itemstate.GmwHubViewState;

public abstract class ItemGmwProfileBinding extends ViewDataBinding {
  public final ConstraintLayout itemLayout;
  public final TextView profileTitleText;
  public final ImageView profileIcon;
  public final ImageView profileRightArrow;
  public GmwHubViewModel mGmwViewModel;
  /**
   * Both slots are public and non-final, start null and hold whatever the setters last stored.
   */
  public GmwHubViewState mItemState;

  public ItemGmwProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, TextView profileTitleText, ImageView profileIcon, ImageView profileRightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.profileTitleText = profileTitleText;
    this.profileIcon = profileIcon;
    this.profileRightArrow = profileRightArrow;
  }

  public abstract void setGmwViewModel(@Nullable GmwHubViewModel gmwViewModel);

  public abstract void setItemState(@Nullable GmwHubViewState itemState);

  @NonNull
  public static ItemGmwProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers inflate a row without supplying a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGmwProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_gmw_profile, and the result is typed as this binding class.
    return ViewDataBinding.<ItemGmwProfileBinding>inflateInternal(inflater, R.layout.item_gmw_profile, root, attachToRoot, component);
  }
}
