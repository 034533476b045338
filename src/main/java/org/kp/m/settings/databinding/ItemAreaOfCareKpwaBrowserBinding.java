/*
 * Abstract data binding base for the KPWA browser row of the area-of-care list: it holds final
 * references to the row's text views, icon and divider, plus slots for a KpwaBrowserItemState and
 * an AreaOfCareViewModel. Instances come from inflate, which inflates
 * item_area_of_care_kpwa_browser and casts the library's concrete binding to this type. The two
 * abstract setters let that concrete class receive the variables.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.areaofcare.viewmodel.itemstate.KpwaBrowserItemState;

public abstract class ItemAreaOfCareKpwaBrowserBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView iconImage;
    public final TextView descriptionText;
    public final TextView detailText;
    public final View dividerView;
    /**
     * Both variables are public and not final; the abstract setters are the declared way to supply
     * them.
     */
    public KpwaBrowserItemState itemState;
    public AreaOfCareViewModel viewModel;

    /**
     * Each view argument is stored in the field of the same position, so the generated subclass
     * must pass them in this order.
     */
    public ItemAreaOfCareKpwaBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText,
                                               AppCompatImageView iconImage, TextView descriptionText, TextView detailText,
                                               View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ItemAreaOfCareKpwaBrowserBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAreaOfCareKpwaBrowserBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAreaOfCareKpwaBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_area_of_care_kpwa_browser,
                root, attachToRoot, component);
    }

    public abstract void setItemState(@Nullable KpwaBrowserItemState itemState);

    public abstract void setViewModel(@Nullable AreaOfCareViewModel viewModel);
}
