/*
 * Abstract binding for a care-team list row with name, photo and specialty views. Its
 * EnterpriseBookingCareTeamFeatureItemState and CareTeamViewModel are set through the two abstract
 * setters, and it declares no inflate method.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState;

public abstract class CareTeamItemBinding6 extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView specialtyText;

  public EnterpriseBookingCareTeamFeatureItemState state;

  public CareTeamViewModel viewModel;

  /**
   * specialtyText comes before photoImage here, unlike the field order; views are matched by
   * position.
   */
  public CareTeamItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView specialtyText, ImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.photoImage = photoImage;
    this.specialtyText = specialtyText;
  }

  public abstract void setState(@Nullable EnterpriseBookingCareTeamFeatureItemState state);

  public abstract void setViewModel(@Nullable CareTeamViewModel viewModel);
}
