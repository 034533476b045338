/*
 * Abstract binding for the reset filters row of the medication list filter. It holds one text view
 * plus a ResetFiltersItemState and the FilterMedListViewModel. Instances come from inflating
 * item_state_reset_filters_view, and subclasses implement setItemState and setViewModel.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel;
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ResetFiltersItemState;

public abstract class ResetFiltersViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView resetFiltersText;

  /**
   * Public fields: direct writes bypass the abstract setters and whatever the subclass does in
   * them.
   */
  public ResetFiltersItemState mItemState;

  public FilterMedListViewModel mViewModel;

  public ResetFiltersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView resetFiltersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetFiltersText = resetFiltersText;
  }

  @NonNull
  public static ResetFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if this layout id is bound to a subclass of this type.
    return (ResetFiltersViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_state_reset_filters_view, root, attachToRoot, component);
  }

  /**
   * Both setters accept null; how null is shown is left to the subclass.
   */
  public abstract void setItemState(@Nullable ResetFiltersItemState itemState);

  public abstract void setViewModel(@Nullable FilterMedListViewModel viewModel);
}
