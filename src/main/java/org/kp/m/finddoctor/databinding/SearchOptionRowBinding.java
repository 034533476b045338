/*
 * Holds the single text view of an automatic search suggestion row, together with its view model
 * and its item state kept as the view state, and inflates find_doctor_auto_search_row. A subclass
 * implements both setters, while the getters return the stored fields. Both inflate overloads end
 * in ViewDataBinding.inflateInternal, and the shorter one supplies the default binding component.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.model.SearchOptionItemState;
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel;

public abstract class SearchOptionRowBinding extends ViewDataBinding {

  public SearchOptionViewModel mViewModel;

  /**
   * Holds a SearchOptionItemState, even though its accessors use the name view state.
   */
  public SearchOptionItemState mViewState;

  // views
  @NonNull
  public final TextView searchText;

  public SearchOptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
  }

  /**
   * Abstract, so the subclass decides what setting the view model updates.
   */
  public abstract void setViewModel(@Nullable SearchOptionViewModel ViewModel);

  @Nullable public SearchOptionViewModel getViewModel() { return mViewModel; }
  /**
   * Abstract, so the subclass decides how the item state reaches searchText.
   */
  public abstract void setViewState(@Nullable SearchOptionItemState ViewState);

  @Nullable public SearchOptionItemState getViewState() { return mViewState; }

  @NonNull
  @Deprecated
  public static SearchOptionRowBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast holds only if the layout is bound to this type or a subclass.
    return (SearchOptionRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.find_doctor_auto_search_row, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static SearchOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
