/*
 * Declares the binding type for one area-of-care dropdown row: a single checked text view plus an
 * AreaOfCareItemState variable. It also provides inflate helpers that resolve the concrete binding
 * from the item_area_of_care_dropdown layout.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState;

public abstract class ItemAreaOfCareDropdownBinding extends ViewDataBinding {
  public final AppCompatCheckedTextView areaOfCareText;

  /**
   * Holds the last item state set on the binding; executeBindings in the implementation reads it
   * for text and color.
   */
  public AreaOfCareItemState mAreaOfCareItemState;

  public ItemAreaOfCareDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckedTextView areaOfCareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaOfCareText = areaOfCareText;
  }

  @NonNull
  public static ItemAreaOfCareDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaOfCareDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout ID, so this cast holds only while
    // item_area_of_care_dropdown binds to this type.
    return (ItemAreaOfCareDropdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_area_of_care_dropdown, root, attachToRoot, component);
  }
}
