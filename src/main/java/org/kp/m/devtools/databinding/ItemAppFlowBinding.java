/*
 * Base binding for one app-flow row, holding the icon, name and description views together with
 * the AppFlowViewModel and AppFlowItemState for the row. The inflate helpers inflate
 * item_app_flow, and the three-argument form uses the default binding component. The subclass
 * implements the setters, and the getters return the stored fields, which stay null until set.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;
import org.kp.m.devtools.appflow.viewmodel.AppFlowItemState;
import org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel;

public abstract class ItemAppFlowBinding extends ViewDataBinding {

    public final ImageView appIcon;
    public final TextView nameTextview;
    public final TextView descriptionTextview;
    public AppFlowViewModel viewModel;
    public AppFlowItemState item;

    public ItemAppFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView appIcon, TextView nameTextview,
                              TextView descriptionTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.nameTextview = nameTextview;
        this.descriptionTextview = descriptionTextview;
    }

    @Deprecated
    @NonNull
    public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untyped, and inflateInternal returns the binding already
        // typed for this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_flow, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the subclass decides how a new item is stored and when the row is rebound.
     */
    public abstract void setItem(@Nullable AppFlowItemState item);

    public abstract void setViewModel(@Nullable AppFlowViewModel viewModel);

  @Nullable
  public AppFlowItemState getItem() {
    return item;
  }

  @Nullable
  public AppFlowViewModel getViewModel() {
    return viewModel;
  }
}
