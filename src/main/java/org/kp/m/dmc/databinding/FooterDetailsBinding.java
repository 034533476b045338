/*
 * Abstract binding for the footer details item. It holds the layout's body and title TextViews, an
 * image button, and the FrontCardItemState and DmcFrontCardViewModel that a subclass binds into
 * them. Inflation goes through inflateInternal on the item_footer_details layout, using the
 * default binding component unless one is given.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState;

public abstract class FooterDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerBodyView;

  @NonNull
  public final AppCompatImageButton footerButton;

  @NonNull
  public final TextView footerTitleView;

  public FrontCardItemState itemState;

  public DmcFrontCardViewModel viewModel;

  /**
   * Views arrive as body, title, then button, not in field order; a subclass passing them
   * positionally must follow this order.
   */
  public FooterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerBodyView, TextView footerTitleView, AppCompatImageButton footerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerBodyView = footerBodyView;
    this.footerButton = footerButton;
    this.footerTitleView = footerTitleView;
  }

  @NonNull
  public static FooterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterDetailsBinding>inflateInternal(inflater, R.layout.item_footer_details, root, attachToRoot, component);
  }
}
