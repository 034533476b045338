/*
 * Declares the image action button and the title of a message category list item, plus the
 * itemState and viewModel variables, and inflates item_message_category. The three-argument
 * inflate supplies the default binding component and hands off to the four-argument form.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.categories.viewmodel.CategoryViewModel;
import org.kp.m.messages.categories.viewmodel.itemstate.CategoryItemState;

public abstract class MessageCategoryItemBinding extends ViewDataBinding {
  public final ImageButton actionButton;

  public final TextView titleTextview;

  /**
   * Holds the category item state variable. This class only declares it.
   */
  public CategoryItemState mItemState;

  public CategoryViewModel mViewModel;

  /**
   * The parameters take the title first and then the action button, the reverse of the field
   * order, so implementations must pass the views in this order.
   */
  public MessageCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextview, ImageButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleTextview = titleTextview;
  }

  @NonNull
  public static MessageCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageCategoryItemBinding>inflateInternal(inflater, R.layout.item_message_category, root, attachToRoot, component);
  }
}
