/*
 * Declares the bound views of an info row with three text lines, two images, a footer and a
 * divider. It also holds the two values bound to that row: a CoverageAndCostsBillPayItemState and
 * the CoverageAndCostsViewModel. Concrete subclasses implement the two setters and refresh the
 * views from these values.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class CoverageInfoItemBinding extends ViewDataBinding {
  /**
   * The row's state; it is null until setInfoItem assigns it.
   */
  public CoverageAndCostsBillPayItemState mInfoItem;

  /**
   * The shared screen view model; it is null until setViewModel assigns it.
   */
  public CoverageAndCostsViewModel mViewModel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView infoItemImageView2;

  @NonNull
  public final ImageView infoItemImageView3;

  @NonNull
  public final TextView infoItemSubtitleTextview;

  @NonNull
  public final TextView infoItemTextView;

  @NonNull
  public final TextView infoItemValueTextView;

  @NonNull
  public final TextView tvCoverageInfoFooter;

  /**
   * The parameters arrive in a different order from the field declarations, but each is assigned
   * to the field of the same name.
   */
  public CoverageInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoItemTextView, TextView infoItemValueTextView, ImageView infoItemImageView2,
      TextView infoItemSubtitleTextview, ImageView infoItemImageView3,
      TextView tvCoverageInfoFooter, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoItemTextView = infoItemTextView;
    this.infoItemValueTextView = infoItemValueTextView;
    this.infoItemImageView2 = infoItemImageView2;
    this.infoItemSubtitleTextview = infoItemSubtitleTextview;
    this.infoItemImageView3 = infoItemImageView3;
    this.tvCoverageInfoFooter = tvCoverageInfoFooter;
    this.dividerView = dividerView;
  }

  /**
   * Implementations store the item and schedule a rebind. Null is allowed.
   */
  public abstract void setInfoItem(@Nullable CoverageAndCostsBillPayItemState infoItem);

  /**
   * Implementations store the view model. Null is allowed.
   */
  public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
