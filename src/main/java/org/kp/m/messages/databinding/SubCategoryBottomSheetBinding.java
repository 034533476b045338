/*
 * Abstract binding for a subcategory bottom sheet, holding a close button, a RecyclerView list and
 * the subcategory view model. Subclasses implement setViewModel, and getViewModel returns the
 * stored field. Static inflate methods build the binding from the
 * fragment_message_sub_category_bottomsheet layout, the short form using the default component.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.R;
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel;

public abstract class SubCategoryBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;
  @NonNull
  public final RecyclerView subCategoryList;
  public SubCategoryViewModel mViewModel;

  public SubCategoryBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeButton, RecyclerView subCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.subCategoryList = subCategoryList;
  }

  public abstract void setViewModel(@Nullable SubCategoryViewModel viewModel);

  @Nullable
  public SubCategoryViewModel getViewModel() {
    // Returns null until a view model has been stored in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static SubCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout inflates to this binding type. The component argument may be
    // null.
    return (SubCategoryBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_message_sub_category_bottomsheet, root, attachToRoot, component);
  }
}
