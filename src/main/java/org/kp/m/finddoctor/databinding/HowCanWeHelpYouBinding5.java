/*
 * Holds the views of a care-team help section, namely a title, an icon, an options list and a root
 * layout, together with its view model and item state. How these values reach the views is left to
 * a subclass. The constructor passes the root and local field count to ViewDataBinding and stores
 * the views.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState;

public abstract class HowCanWeHelpYouBinding5 extends ViewDataBinding {

  public HowCanWeHelpYouViewModel mViewModel;

  /**
   * Written by a subclass's setState; getState returns it as stored.
   */
  public HowCanWeHelpYouCareTeamFeatureItemState mState;

  // views
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final RecyclerView optionsList;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;

  /**
   * Views arrive title first, then icon, options list and root layout, unlike the field order.
   */
  public HowCanWeHelpYouBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, RecyclerView optionsList,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.optionsList = optionsList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the subclass decides how a new state updates the title and options list.
   */
  public abstract void setState(@Nullable HowCanWeHelpYouCareTeamFeatureItemState State);

  @Nullable public HowCanWeHelpYouCareTeamFeatureItemState getState() { return mState; }
  /**
   * Abstract; getViewModel returns the field as stored.
   */
  public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel);

  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }
}
