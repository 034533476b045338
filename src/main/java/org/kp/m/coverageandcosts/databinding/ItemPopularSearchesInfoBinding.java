/*
 * Gives the popular-searches row its description text and info icon, along with a search item
 * state and a CostForCareServicesViewModel. The static inflate methods load
 * item_popular_searches_info, and the concrete class implements setViewModel.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;

public abstract class ItemPopularSearchesInfoBinding extends ViewDataBinding {
  public final AppCompatTextView descriptionTextview;

  public final ImageView infoIcon;

  /**
   * Named mViewModelBase although it holds a SearchItemState; no setter for it is declared here.
   */
  public SearchItemState mViewModelBase;

  public CostForCareServicesViewModel mViewModel;

  public ItemPopularSearchesInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView descriptionTextview, ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextview = descriptionTextview;
    this.infoIcon = infoIcon;
  }

  public abstract void setViewModel(@Nullable CostForCareServicesViewModel viewModel);

  @NonNull
  public static ItemPopularSearchesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularSearchesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<ItemPopularSearchesInfoBinding>inflateInternal(inflater, R.layout.item_popular_searches_info, root, attachToRoot, component);
  }
}
