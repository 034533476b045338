/*
 * Holds an icon image view and a title text view with no bound variables, and its constructor only
 * stores both views and passes the root and local field count to ViewDataBinding.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView titleText;

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
