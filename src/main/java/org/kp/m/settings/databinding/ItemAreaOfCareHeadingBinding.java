/*
 * Binds the item_area_of_care_heading layout, holding its title and subtitle text views plus slots
 * for a HeadingItemState and the AreaOfCareViewModel. Instances come from inflate, and a subclass
 * implements both abstract setters to bind the heading's data.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.areaofcare.viewmodel.itemstate.HeadingItemState;

public abstract class ItemAreaOfCareHeadingBinding extends ViewDataBinding {


    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Plain public fields; assigning them directly runs no code here, and only the abstract
     * setters give a subclass a chance to react to new values.
     */
    public HeadingItemState itemState;
    public AreaOfCareViewModel viewModel;

    public ItemAreaOfCareHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView

            , TextView subtitleView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItemState(@Nullable HeadingItemState itemState);

    @NonNull
    public static ItemAreaOfCareHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAreaOfCareHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_area_of_care_heading through ViewDataBinding.inflateInternal with the
        // caller's root and attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_area_of_care_heading, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable AreaOfCareViewModel viewModel);
}
