/*
 * Abstract binding for the recommendations list header. It holds the header and count text views
 * plus the view model and header item state to bind. Two static inflate methods build it from the
 * item_recommendations_header layout. The three-argument one passes the default binding component
 * to the four-argument one, which casts the result of inflateInternal.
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
import org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationHeaderItemState;

public abstract class RecommendationsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;
  @NonNull
  public final TextView countText;
  /**
   * No setter is declared here, so a concrete binding or caller must fill these fields. They stay
   * null until then.
   */
  public RecommendationsViewModel mViewModel;
  public RecommendationHeaderItemState mItemState;

  public RecommendationsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.countText = countText;
  }

  @NonNull
  public static RecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, but the view is not added to
    // it.
    return (RecommendationsHeaderBinding)inflateInternal(inflater, R.layout.item_recommendations_header, root, attachToRoot, component);
  }
}
