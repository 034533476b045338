/*
 * Holds typed references to the nine views of the activity_care_away layout and offers static
 * inflate methods that build a binding from that layout id. The constructor receives views that
 * have already been found and stores them in final fields, so callers reach each view through a
 * field instead of looking it up by id. Only views are declared here, with no variable fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;

public abstract class CareAwayActivityBinding extends ViewDataBinding {
  @NonNull
  public final Group cafhContentGroup;

  @NonNull
  public final TextView cafhDescription;

  @NonNull
  public final Button cafhNext;

  @NonNull
  public final ImageView cafhPinIcon;

  @NonNull
  public final ConstraintLayout cafhRootlayout;

  @NonNull
  public final ScrollView cafhScrollview;

  @NonNull
  public final TextView cafhSignout;

  @NonNull
  public final ConstraintLayout cafhSubroot;

  @NonNull
  public final TextView cafhTitle;

  /**
   * Stores each passed view in its final field; the views must already be found in the inflated
   * hierarchy, and _localFieldCount tells the base class how many observable fields it tracks.
   */
  public CareAwayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group cafhContentGroup, TextView cafhDescription, Button cafhNext, ImageView cafhPinIcon,
      ConstraintLayout cafhRootlayout, ScrollView cafhScrollview, TextView cafhSignout,
      ConstraintLayout cafhSubroot, TextView cafhTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cafhContentGroup = cafhContentGroup;
    this.cafhDescription = cafhDescription;
    this.cafhNext = cafhNext;
    this.cafhPinIcon = cafhPinIcon;
    this.cafhRootlayout = cafhRootlayout;
    this.cafhScrollview = cafhScrollview;
    this.cafhSignout = cafhSignout;
    this.cafhSubroot = cafhSubroot;
    this.cafhTitle = cafhTitle;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, then delegates to the
   * four-argument overload.
   */
  @NonNull
  public static CareAwayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CareAwayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity_care_away layout through the data binding library and returns its
    // binding cast to this type; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<CareAwayActivityBinding>inflateInternal(inflater, R.layout.activity_care_away, root, attachToRoot, component);
  }
}
