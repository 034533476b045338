/*
 * Binds the auto-refill status banner in the medication list: a root constraint layout, a status
 * line, an icon and a details line, all fed from one banner item state. Callers obtain it through
 * inflate, which reads item_medlist_auto_refill_status_banner. How the item state maps onto the
 * views is left to the subclass that implements setItemState.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AutoRefillStatusBannerItemState;

public abstract class MedlistAutoRefillStatusBannerBinding extends ViewDataBinding {

    /**
     * Top-level container of the banner, held alongside its three child views.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView statusTextView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView detailsTextView;

    public AutoRefillStatusBannerItemState mItemState;

    public MedlistAutoRefillStatusBannerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView statusTextView,
        AppCompatImageView iconView, AppCompatTextView detailsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statusTextView = statusTextView;
        this.iconView = iconView;
        this.detailsTextView = detailsTextView;
    }

    public abstract void setItemState(@Nullable AutoRefillStatusBannerItemState autoRefillStatusBannerItemState);

  /**
   * Same as the four-argument form, with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static MedlistAutoRefillStatusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and otherwise follows the usual LayoutInflater rule for
   * root and attachToRoot.
   */
  @Deprecated
  @NonNull
  public static MedlistAutoRefillStatusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedlistAutoRefillStatusBannerBinding>inflateInternal(inflater, R.layout.item_medlist_auto_refill_status_banner, root, attachToRoot, component);
  }
}
