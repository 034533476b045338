package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsSubTitleItemState;

/**
 * Binding for the care gaps subtitle row. It exposes the title view, and itemState keeps the
 * DynamicCareGapsSubTitleItemState the row is bound to.
 */
public abstract class CareGapsSubtitleBinding extends ViewDataBinding {
  public final TextView title;

  public DynamicCareGapsSubTitleItemState itemState;

  public CareGapsSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static CareGapsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Prefer this overload to the deprecated one that takes
    // an Object component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CareGapsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on this layout mapping to this binding class. attachToRoot with a null root
    // cannot attach.
    return (CareGapsSubtitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_gaps_subtitle, root, attachToRoot, component);
  }
}
