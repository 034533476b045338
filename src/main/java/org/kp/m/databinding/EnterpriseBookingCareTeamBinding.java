/*
 * Binds a care-team member card inflated from item_enterprise_booking_care_team. The card has a
 * photo, name, title and subtitle texts, a name button, and divider and spacer views. It also has
 * four nested bindings: two home-state bindings, a care-team card and a home section. It carries a
 * HomeViewModel and an EnterpriseBookingCareTeamMemberUiModel, and neither has a setter here. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the same layout. The shorter one
 * only supplies the default binding component.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class EnterpriseBookingCareTeamBinding extends ViewDataBinding {
    public final AppCompatButton nameButton;
    public final View dividerView;
    public final View spacerView;
    /**
     * roleView, itemState, actionView and footerView are nested bindings for included layouts, not
     * views. itemState is typed CareTeamCardBinding2 here, not as an item state.
     */
    public final HomeStateBinding roleView;
    public final TextView nameView;
    public final ImageView photoImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CareTeamCardBinding2 itemState;
    public final HomeStateBinding2 actionView;
    public final HomeSectionBinding footerView;
    /**
     * Both variable fields are public and nothing here writes them. This class has no setters.
     */
    public HomeViewModel mViewModel;
    public DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel mGapsModel;

    public EnterpriseBookingCareTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton nameButton, View dividerView, View spacerView, HomeStateBinding roleView, TextView nameView, ImageView photoImage, TextView titleView, TextView subtitleView, CareTeamCardBinding2 itemState, HomeStateBinding2 actionView, HomeSectionBinding footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameButton = nameButton;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.roleView = roleView;
        this.nameView = nameView;
        this.photoImage = photoImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemState = itemState;
        this.actionView = actionView;
        this.footerView = footerView;
    }

    @NonNull
    public static EnterpriseBookingCareTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload is deprecated and takes an explicit binding component. The three-argument form
     * passes DataBindingUtil.getDefaultComponent() in its place.
     */
    @NonNull
    @Deprecated
    public static EnterpriseBookingCareTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EnterpriseBookingCareTeamBinding>inflateInternal(inflater, R.layout.item_enterprise_booking_care_team, root, attachToRoot, component);
    }
}
