/*
 * Base binding for one API log row, holding the share icon, the status, tag, timestamp and URL
 * value views with their label views, plus the ApiLogViewModel and ApiLogItemState for the row.
 * The subclass fills these views in from the inflated layout and implements the two setters. The
 * getters only return the stored fields, which are null until set. inflate uses item_api_log, and
 * the three-argument form takes the default binding component.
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
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogItemState;
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel;

public abstract class ItemApiLogBinding extends ViewDataBinding {

    /**
     * The subclass attaches the share listener here, while the whole row gets the item-click
     * listener.
     */
    public final ImageView shareIcon;
    public final TextView statusLabelTextview;
    public final TextView statusTextview;
    public final TextView tagTextview;
    public final TextView tagLabelTextview;
    public final TextView timeStampLabelTextview;
    public final TextView timeStampTextview;
    public final TextView urlLabelTextview;
    public final TextView urlTextview;
    public ApiLogViewModel viewModel;
    /**
     * Row data for the bind; its ApiLogInfo id is what both click handlers pass to the view model.
     */
    public ApiLogItemState item;

    public ItemApiLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView shareIcon, TextView statusLabelTextview, TextView statusTextview,
                             TextView tagTextview, TextView tagLabelTextview, TextView timeStampLabelTextview, TextView timeStampTextview,
                             TextView urlLabelTextview, TextView urlTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareIcon = shareIcon;
        this.statusLabelTextview = statusLabelTextview;
        this.statusTextview = statusTextview;
        this.tagTextview = tagTextview;
        this.tagLabelTextview = tagLabelTextview;
        this.timeStampLabelTextview = timeStampLabelTextview;
        this.timeStampTextview = timeStampTextview;
        this.urlLabelTextview = urlLabelTextview;
        this.urlTextview = urlTextview;
    }

    @Deprecated
    @NonNull
    public static ItemApiLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untyped, and inflateInternal returns the binding already
        // typed for this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_api_log, root, attachToRoot, component);
    }

    @NonNull
    public static ItemApiLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable ApiLogViewModel viewModel);

    /**
     * Abstract, so the subclass decides how the item is stored and when the row is rebound.
     */
    public abstract void setItem(@Nullable ApiLogItemState item);


  @Nullable
  public ApiLogViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public ApiLogItemState getItem() {
    return item;
  }
}
