/*
 * Abstract binding for the item_home_header_with_left_icon layout, exposing a title text view and
 * a left image button. It carries a HomeViewModel and a HeaderWithLeftAlignedIconUiModel as
 * variables. Callers get instances from inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal, and the constructor only keeps the two views.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeHeaderWithLeftIconBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.TextView titleText;
    public final android.widget.ImageButton leftIconButton;
    // variables
    public org.kp.m.dashboard.viewmodel.HomeViewModel mViewModel;
    public org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderWithLeftAlignedIconUiModel mItemState;

    public HomeHeaderWithLeftIconBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageButton leftIconButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftIconButton = leftIconButton;
    }
    @NonNull
    public static org.kp.m.databinding.HomeHeaderWithLeftIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. root may be null when the caller attaches the
        // view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static org.kp.m.databinding.HomeHeaderWithLeftIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Accepts a null binding component and forwards every argument to inflateInternal
        // unchanged.
        return androidx.databinding.ViewDataBinding.<org.kp.m.databinding.HomeHeaderWithLeftIconBinding>inflateInternal(inflater, org.kp.app.R.layout.item_home_header_with_left_icon, root, attachToRoot, bindingComponent);
    }
}
