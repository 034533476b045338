/*
 * Abstract binding for the item_home_sub_header_with_icon_item layout, exposing a title text view,
 * a ConstraintLayout and an icon view. Its only variable is a SubHeaderWithIconUiModel; unlike the
 * other home rows, it declares no view model field. Instances come from inflate, which passes the
 * layout id to ViewDataBinding.inflateInternal and returns the binding typed as this class.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeSubHeaderWithIconItemBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.TextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final android.widget.ImageView iconView;
    // variables
    public org.kp.m.dashboard.viewmodel.DashboardUiModel.SubHeaderWithIconUiModel mItemState;

    public HomeSubHeaderWithIconItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.layout = layout;
        this.iconView = iconView;
    }
    @NonNull
    public static org.kp.m.databinding.HomeSubHeaderWithIconItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root may be null when the view is added later.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static org.kp.m.databinding.HomeSubHeaderWithIconItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Forwards a possibly null component and the fixed layout id to inflateInternal.
        return androidx.databinding.ViewDataBinding.<org.kp.m.databinding.HomeSubHeaderWithIconItemBinding>inflateInternal(inflater, org.kp.app.R.layout.item_home_sub_header_with_icon_item, root, attachToRoot, bindingComponent);
    }
}
