/*
 * Holds the views of the item_enterprise_booking_denied_msg layout and two binding variables: a
 * DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel item state and a HomeViewModel.
 * The views are a container, an icon, an image, title, message and footer text, and three
 * AppCompatTextView buttons. The constructor stores the views it is given, and the static inflate
 * methods build an instance from the layout through ViewDataBinding.inflateInternal. The class is
 * abstract, so applying the variables to the views happens in a subclass.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItemEnterpriseBookingDeniedMsgBinding extends ViewDataBinding {
    /**
     * View references filled once by the constructor and never reassigned. The three buttons are
     * typed as text views, not Button.
     */
    public final View container;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final ImageView image;
    public final TextView messageText;
    public final AppCompatTextView primaryButton;
    public final AppCompatTextView secondaryButton;
    public final AppCompatTextView tertiaryButton;
    public final TextView footerText;
    /**
     * Item shown by this row and the view model that receives its actions. This class never
     * assigns either field.
     */
    public DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel mItemState;
    public HomeViewModel mViewModel;

    public ItemEnterpriseBookingDeniedMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View container, AppCompatImageView icon, TextView titleText, ImageView image, TextView messageText,
            AppCompatTextView primaryButton, AppCompatTextView secondaryButton, AppCompatTextView tertiaryButton,
            TextView footerText) {
        // _localFieldCount tells ViewDataBinding how many observable fields this layout tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.image = image;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footerText = footerText;
    }

    /**
     * Falls back to the default DataBindingComponent, which may be null when the app never set
     * one.
     */
    @NonNull
    public static ItemEnterpriseBookingDeniedMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_enterprise_booking_denied_msg. With attachToParent false the new root is
     * returned unattached, and parent only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static ItemEnterpriseBookingDeniedMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding
                .<ItemEnterpriseBookingDeniedMsgBinding>inflateInternal(inflater, R.layout.item_enterprise_booking_denied_msg, parent,
                  attachToParent, component);
    }

}
