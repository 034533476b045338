/*
 * Base binding for one row of the logs list: it holds the title text view, the LogsViewModel and
 * the LogsItemState for that row. The static inflate helpers inflate item_all_logs, and the
 * three-argument form uses the default binding component. The subclass implements the setters; the
 * getters return the stored fields, null until set.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;
import org.kp.m.devtools.logs.viewmodel.LogsItemState;
import org.kp.m.devtools.logs.viewmodel.LogsViewModel;

public abstract class ItemAllLogsBinding extends ViewDataBinding {

    public final AppCompatTextView titleTextview;
    public LogsViewModel viewModel;
    /**
     * Reached through getItemState and setItemState although the field is named item, matching the
     * itemState binding variable.
     */
    public LogsItemState item;

    public ItemAllLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView titleTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextview = titleTextview;
    }

    @Deprecated
    @NonNull
    public static ItemAllLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untyped, and inflateInternal returns the binding already
        // typed for this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_all_logs, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAllLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemState(@Nullable LogsItemState item);

    public abstract void setViewModel(@Nullable LogsViewModel viewModel);

  @Nullable
  public LogsViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public LogsItemState getItemState() {
    return item;
  }
}
