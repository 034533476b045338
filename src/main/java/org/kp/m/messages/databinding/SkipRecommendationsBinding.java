/*
 * Declares the base binding for the skip-recommendations list item,
 * R.layout.item_skip_recommendations. It holds the single skip text view, a
 * SkipRecommendationsItemState and a RecommendationsViewModel. Callers inflate it through the
 * static overloads, which differ only in whether the default binding component is supplied for
 * them.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel;
import org.kp.m.messages.recommendations.viewmodel.itemstate.SkipRecommendationsItemState;

public abstract class SkipRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView skipTextView;

  public SkipRecommendationsItemState mItemState;

  /**
   * Both variables start null, and the item state and the view model are set independently.
   */
  public RecommendationsViewModel mViewModel;

  public SkipRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView skipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipTextView = skipTextView;
  }

  @NonNull
  public static SkipRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkipRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true, following
    // LayoutInflater's rule.
    return ViewDataBinding.<SkipRecommendationsBinding>inflateInternal(inflater, R.layout.item_skip_recommendations, root, attachToRoot, component);
  }
}
