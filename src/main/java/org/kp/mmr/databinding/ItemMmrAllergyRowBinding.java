/*
 * Declares the three text views and two variables of an allergy row, and inflates its layout. Both
 * inflate overloads end in inflateInternal with R.layout.item_mmr_allergry_row; the three-argument
 * form supplies the default binding component. The result is the concrete subclass returned under
 * this type. View fields are fixed in the constructor, while the variable fields are public and
 * stay null until the subclass setters assign them.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel;
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsAllergyItemState;

/**
 * This class is a UI binding class for the allergy row
 */
public abstract class ItemMmrAllergyRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView learnMoreLink;
  @NonNull
  public final TextView reactionText;
  @NonNull
  public final TextView allergyNameText;
  public MMRItemsAllergyItemState mAllergyItemState;
  /**
   * The subclass reads this only when the learn-more link is clicked, at click time, and never
   * during binding.
   */
  public HealthSummaryViewModel mMmrItemsViewModel;

  public ItemMmrAllergyRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView learnMoreLink, TextView reactionText, TextView allergyNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnMoreLink = learnMoreLink;
    this.reactionText = reactionText;
    this.allergyNameText = allergyNameText;
  }

  @NonNull
  public static ItemMmrAllergyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMmrAllergyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMmrAllergyRowBinding>inflateInternal(inflater, R.layout.item_mmr_allergry_row, root, attachToRoot, component);
  }
}
