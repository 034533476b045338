/*
 * Base binding for a location list screen. It holds a divider, a RecyclerView, title and subtitle
 * text views and a LocatorFilterViewModel field, with the views set once by the constructor. It
 * declares no inflate helper, and subclasses supply setLocationViewModel.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LocationListBinding extends ViewDataBinding {
  public org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel mLocationViewModel;

  public final View divider;

  public final RecyclerView locationList;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the four views stay fixed for the
   * binding's lifetime.
   */
  public LocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView locationList, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.locationList = locationList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * This is the only abstract member; each concrete binding decides how the view model reaches the
   * views.
   */
  public abstract void setLocationViewModel(@Nullable
      org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel locationViewModel);
}
