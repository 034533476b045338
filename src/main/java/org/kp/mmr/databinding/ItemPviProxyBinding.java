/*
 * Declares the icon, title and subtitle views and the two variables of a proxy list item, and
 * inflates its layout. Both inflate overloads end in inflateInternal with R.layout.item_pvi_proxy;
 * the three-argument one supplies the default binding component. The result is the concrete
 * subclass returned under this type.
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
import org.kp.m.mmr.pastvisitinfo.viewmodel.PastVisitViewModel;
import org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate.PVIProxyItemUiModel;

/**
 * This class is a UI binding class for the list item's proxy
 */
public abstract class ItemPviProxyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView proxyIcon;
  @NonNull
  public final TextView proxyTitleText;
  @NonNull
  public final TextView proxySubtitleText;
  /**
   * These variable fields are public and non-final, and nothing in this class assigns them. They
   * stay null until they are set from outside.
   */
  public PVIProxyItemUiModel mItemState;
  public PastVisitViewModel mPastVisitInfoViewModel;

  public ItemPviProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView proxyIcon, TextView proxyTitleText, TextView proxySubtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proxyIcon = proxyIcon;
    this.proxyTitleText = proxyTitleText;
    this.proxySubtitleText = proxySubtitleText;
  }

  @NonNull
  public static ItemPviProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPviProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload does the inflation; the non-deprecated one only adds the default
    // component.
    return ViewDataBinding.<ItemPviProxyBinding>inflateInternal(inflater, R.layout.item_pvi_proxy, root, attachToRoot, component);
  }
}
