/*
 * Abstract binding for the item_subscriber_proxy row. It holds the alert count text, action image,
 * name text and initial text, plus the two variables the row is bound to: the list view model and
 * one proxy item model. A subclass supplies the views and fills the variables through its setters.
 * Both inflate overloads return the binding created for the layout.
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
import org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel;
import org.kp.m.mmr.proxylist.viewmodel.itemstates.SubscriberProxyItemModel;

public abstract class SubscriberProxyItemBinding extends ViewDataBinding {
  public final TextView alertCountText;

  public final ImageView actionImage;

  public final TextView nameText;

  public final TextView initialText;

  /**
   * Set by the subclass setter and read at click time to route clicks.
   */
  public MedicalRecordProxyListViewModel mViewModel;

  /**
   * The row's data. Its getters feed every bound view property in the subclass.
   */
  public SubscriberProxyItemModel mSubscriberProxyModel;

  /**
   * The four views are passed in by the subclass in the order of these parameters, not in slot
   * order.
   */
  public SubscriberProxyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertCountText, ImageView actionImage, TextView nameText, TextView initialText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertCountText = alertCountText;
    this.actionImage = actionImage;
    this.nameText = nameText;
    this.initialText = initialText;
  }

  @NonNull
  public static SubscriberProxyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object; passing a DataBindingComponent instance is fine.
   */
  @Deprecated
  @NonNull
  public static SubscriberProxyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_subscriber_proxy and returns its binding.
    return ViewDataBinding.<SubscriberProxyItemBinding>inflateInternal(inflater, R.layout.item_subscriber_proxy, root, attachToRoot, component);
  }
}
