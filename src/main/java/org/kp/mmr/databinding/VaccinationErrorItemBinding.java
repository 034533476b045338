/*
 * Base binding for the vaccination error item. Inflating R.layout.item_vaccination_error returns a
 * subclass that receives the title, subtitle, icon and retry button when it is constructed. The
 * error item state and the vaccination record view model are held in plain fields for that
 * subclass to bind.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel;
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordErrorItemState;

public abstract class VaccinationErrorItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;
  public final Button retryButton;

  /**
   * No setter for this field or for mViewmodel is declared in this class.
   */
  public VaccinationRecordErrorItemState mItemState;

  public VaccinationRecordViewModel mViewmodel;

  public VaccinationErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ImageView icon, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.retryButton = retryButton;
  }

  @NonNull
  public static VaccinationErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VaccinationErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to inflateInternal unchanged, together with this
    // item's layout id.
    return ViewDataBinding.<VaccinationErrorItemBinding>inflateInternal(inflater, R.layout.item_vaccination_error, root, attachToRoot, component);
  }
}
