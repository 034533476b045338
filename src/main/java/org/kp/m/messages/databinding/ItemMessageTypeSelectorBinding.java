/*
 * Abstract binding for one message-type row, holding its five views plus the item state and view
 * model. Both inflate methods inflate R.layout.item_message_type_selector through inflateInternal
 * and return the resulting binding typed as this class. Subclasses pass the views in constructor
 * order and decide how mItemState and mViewModel reach the views.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel;
import org.kp.m.messages.messagetypeselector.viewmodel.itemstate.MessageTypeItemState;

public abstract class ItemMessageTypeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextIconView;

  @NonNull
  public final TextView messageTypeDescriptionView;

  @NonNull
  public final AppCompatImageView messageTypeIconView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView messageTypeNameView;

  /**
   * Public and mutable, so subclass setters can assign it before scheduling a rebind.
   */
  public MessageTypeItemState mItemState;

  public MessageTypeViewModel mViewModel;

  public ItemMessageTypeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView nextIconView, TextView messageTypeDescriptionView,
      AppCompatImageView messageTypeIconView, CardView cardView, TextView messageTypeNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextIconView = nextIconView;
    this.messageTypeDescriptionView = messageTypeDescriptionView;
    this.messageTypeIconView = messageTypeIconView;
    this.cardView = cardView;
    this.messageTypeNameView = messageTypeNameView;
  }

  @NonNull
  public static ItemMessageTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root. This deprecated form also
    // accepts an explicit component object.
    return ViewDataBinding.<ItemMessageTypeSelectorBinding>inflateInternal(inflater, R.layout.item_message_type_selector, root, attachToRoot, component);
  }
}
