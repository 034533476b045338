/*
 * Holds the views of the item_covid_resource_info layout, along with a CovidResourceViewModel and
 * a CovidResourceItemState that callers assign directly to the public fields. The three-argument
 * inflate fills in the default binding component and passes the call to the four-argument form.
 * That form inflates the layout through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel;
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceItemState;

public abstract class CovidResourceInfoBinding extends ViewDataBinding {
    public CovidResourceViewModel viewModel;
    public CovidResourceItemState itemState;
    public final ImageView iconView;
    public final ImageButton actionButton;
    public final TextView titleView;
    public final View dividerView;
    /**
     * View references are final and set once here, while the view model and item state stay null
     * until a caller assigns them.
     */
    public CovidResourceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ImageButton actionButton, TextView titleView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }
    /**
     * When attachToRoot is true the inflated view is added to root; with a null root nothing is
     * attached.
     */
    @NonNull
    public static CovidResourceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CovidResourceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only as long as item_covid_resource_info resolves to a binding of this
        // type.
        return (CovidResourceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_covid_resource_info, root, attachToRoot, bindingComponent);
    }
}
