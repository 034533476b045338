/*
 * Abstract data-binding class for the item_landing_screen_bottom_entry_row layout, with one
 * TextView and two variables, a BottomEntryItemState and a LandingScreenViewModel. Each variable
 * is set through its own abstract setter that the concrete subclass implements. The inflate
 * overloads create instances through ViewDataBinding.inflateInternal.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomEntryItemState;

public abstract class ItemLandingScreenBottomEntryRowBinding extends ViewDataBinding {
  public final TextView entryTextView;

  /**
   * Both variables start null because the constructor leaves them unset.
   */
  public BottomEntryItemState mItemState;

  public LandingScreenViewModel mViewModel;

  public ItemLandingScreenBottomEntryRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView entryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entryTextView = entryTextView;
  }

  public abstract void setItemState(@Nullable BottomEntryItemState itemState);

  /**
   * Takes null as well; item state and view model are separate variables, each with its own
   * setter.
   */
  public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);

  @NonNull
  public static ItemLandingScreenBottomEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLandingScreenBottomEntryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the generated subclass from this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_screen_bottom_entry_row, root, attachToRoot, component);
  }
}
