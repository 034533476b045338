/*
 * Base binding for the three-tier choice plan card. Inflating R.layout.item_three_tier_choice_plan
 * returns a subclass that holds the more/less button, header, icon and disclaimer views. A
 * subclass must implement setViewmodel. In ThreeTierChoiceItemCardBinding, the view model and the
 * three-tier item state together decide what the header and disclaimer show.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordThreeTierItemState;

public abstract class ThreeTierChoiceItemBinding extends ViewDataBinding {
  public final TextView disclaimer;
  public final ImageView icon;
  public final TextView moreLessButton;
  public MedicalRecordItemsListViewModel mViewmodel;

  public final TextView header;

  /**
   * Unlike the view model, this state has no abstract setter; ThreeTierChoiceItemCardBinding adds
   * setThreeTierItemState for it.
   */
  public MedicalRecordThreeTierItemState mThreeTierItemState;

  public ThreeTierChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreLessButton, TextView header, ImageView icon, TextView disclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLessButton = moreLessButton;
    this.header = header;
    this.icon = icon;
    this.disclaimer = disclaimer;
  }

  /**
   * ThreeTierChoiceItemCardBinding implements this by storing the model, marking bit 0x2 and
   * requesting a rebind.
   */
  public abstract void setViewmodel(@Nullable MedicalRecordItemsListViewModel viewmodel);

  @NonNull
  public static ThreeTierChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeTierChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeTierChoiceItemBinding>inflateInternal(inflater, R.layout.item_three_tier_choice_plan, root, attachToRoot, component);
  }
}
